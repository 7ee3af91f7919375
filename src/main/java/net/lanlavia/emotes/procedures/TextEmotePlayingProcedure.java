/*
 * Builds a debug text line made of the label "EmotePlaying : " followed by the entity's
 * EmotePlaying value; null gives an empty string.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class TextEmotePlayingProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "EmotePlaying : " + (entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).EmotePlaying;
	}
}
