/*
 * Builds a debug text line made of the label "Is Official Server : " followed by the entity's
 * IsOfficialServer value; null gives an empty string.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class TextOfficialServerProcedure {
	public static String execute(Entity entity) {
		if (entity == null)
			return "";
		return "Is Official Server : " + (entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).IsOfficialServer;
	}
}
