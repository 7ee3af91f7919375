// Stand-in for Minecraft's GuiGraphics: records what a frame draws; a texture missing from the
// class path is said.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	public final List<String> drawn = new ArrayList<>();

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		boolean found = GuiGraphics.class.getClassLoader().getResource("assets/" + texture.namespace() + "/" + texture.path()) != null;
		drawn.add((found ? "texture " : "missing texture ") + texture + " at " + x + "," + y + " size " + width + "x" + height);
	}

	public int drawString(Font font, String text, int x, int y, int color, boolean shadow) {
		drawn.add("text \"" + text + "\" at " + x + "," + y);
		return x + text.length() * 6;
	}
}
