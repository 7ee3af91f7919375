/*
 * Builds a debug text line made of the label "Can Play Emote : " followed by the entity's
 * CanPlayEmote value; null gives an empty string.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class TextCanPlayEmoteProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "Can Play Emote : " + (entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).CanPlayEmote;
	}
}
