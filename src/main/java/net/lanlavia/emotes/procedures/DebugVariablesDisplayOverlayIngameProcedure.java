/*
 * Returns the entity's ShowDebugVariablesOverlay player variable, or false for a null entity, for
 * use as an overlay display condition.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class DebugVariablesDisplayOverlayIngameProcedure {
	public static boolean execute(Entity entity) {
		if (entity == null)
			return false;
		return (entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).ShowDebugVariablesOverlay;
	}
}
