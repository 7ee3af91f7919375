/*
 * Undoes a player lock: clears StopPlayer and marks it for sync, releases the sneak state, and
 * restores building for players.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class UnLockPlayerProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		{
			SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
			_vars.StopPlayer = false;
			_vars.markSyncDirty();
		}
		entity.setShiftKeyDown(false);
		// Entities that are not players only get the StopPlayer and sneak resets.
		if (entity instanceof Player _player) {
			_player.getAbilities().mayBuild = true;
			// After mayBuild changes, onUpdateAbilities pushes the updated abilities to the
			// client.
			_player.onUpdateAbilities();
		}
	}
}
