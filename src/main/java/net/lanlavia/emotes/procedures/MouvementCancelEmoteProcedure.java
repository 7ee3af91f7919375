package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.lanlavia.emotes.SkalEmotesMod;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class MouvementCancelEmoteProcedure {
	/**
	 * Holds the player at its current X and Z for the given number of server ticks, then unlocks it.
	 */
	public static void execute(LevelAccessor world, Entity entity, double ticks) {
		if (entity == null)
			return;
		// Without lookat, only StopPlayerX and StopPlayerZ are recorded.
		LockPlayerProcedure.execute(entity, false);
		hold(entity, ticks);
	}

	private static void hold(Entity entity, double ticks) {
		SkalEmotesMod.queueServerWork(1, () -> {
			// The player's own Y is kept, so it may still fall or jump in place.
			entity.teleportTo((entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerX, entity.getY(), (entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerZ);
			{
				SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
				_vars.HeldTicks = _vars.HeldTicks + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).HeldTicks < ticks) {
				hold(entity, ticks);
			} else {
				UnLockPlayerProcedure.execute(entity);
				{
					SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
					_vars.HeldTicks = 0;
					_vars.markSyncDirty();
				}
			}
		});
	}
}
