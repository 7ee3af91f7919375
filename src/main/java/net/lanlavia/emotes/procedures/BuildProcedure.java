package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class BuildProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Server only, and never while a build is still playing. 86 ticks is BuildEffectsProcedure's
		// whole timeline.
		if (!entity.level().isClientSide() && !(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).BuildEmotePlaying) {
			if (DoEmoteProcedure.execute(world, entity, false, true, 86, "Build")) {
				{
					SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
					_vars.BuildEmotePlaying = true;
					_vars.markSyncDirty();
				}
				// Locking with lookat stores the block ahead, which BuildEffectsProcedure builds on.
				LockPlayerProcedure.execute(entity, true);
				BuildEffectsProcedure.execute(world, x, y, z, entity);
			}
		}
	}
}
