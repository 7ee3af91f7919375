/*
 * Draws four status lines before the game GUI each frame, but only when
 * DebugVariablesDisplayOverlayIngameProcedure says so for the local player. Each line's text comes
 * from its own procedure, which reads the client's synced copy of the player variables.
 */
package net.lanlavia.emotes.client.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.lanlavia.emotes.procedures.DebugVariablesDisplayOverlayIngameProcedure;
import net.lanlavia.emotes.procedures.TextBuildEmotePlayingProcedure;
import net.lanlavia.emotes.procedures.TextCanPlayEmoteProcedure;
import net.lanlavia.emotes.procedures.TextEmotePlayingProcedure;
import net.lanlavia.emotes.procedures.TextOfficialServerProcedure;

/**
 * Draws the client's copy of the player variables in the top left corner while the debug overlay
 * is switched on.
 */
@EventBusSubscriber(Dist.CLIENT)
public class DebugVariablesDisplayOverlay {
	@SubscribeEvent
	public static void eventHandler(RenderGuiEvent.Pre event) {
		// The player is passed to every procedure unchecked; it is null while no world is loaded.
		Player entity = Minecraft.getInstance().player;
		if (DebugVariablesDisplayOverlayIngameProcedure.execute(entity)) {
			// The lines sit 12 pixels apart starting at (6, 6); a colour of -1 is opaque white as
			// ARGB, and false turns the drop shadow off.
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, TextCanPlayEmoteProcedure.execute(entity), 6, 6, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, TextEmotePlayingProcedure.execute(entity), 6, 18, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, TextBuildEmotePlayingProcedure.execute(entity), 6, 30, -1, false);
			event.getGuiGraphics().drawString(Minecraft.getInstance().font, TextOfficialServerProcedure.execute(entity), 6, 42, -1, false);
		}
	}
}
