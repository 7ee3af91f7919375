/*
 * Builds a debug text line made of the label "BuildEmotePlaying : " followed by the entity's
 * stored value; a null entity yields an empty string.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class TextBuildEmotePlayingProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "BuildEmotePlaying : " + (entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).BuildEmotePlaying;
	}
}
