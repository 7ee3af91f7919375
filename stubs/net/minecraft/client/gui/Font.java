// Stand-in for Minecraft's Font: the stand-in host draws text as recorded lines.
package net.minecraft.client.gui;

public class Font {
}
