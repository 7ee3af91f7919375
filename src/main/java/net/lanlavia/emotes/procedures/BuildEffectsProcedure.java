/*
 * Runs the build emote's timed sequence on one entity. It hands the entity a hammer item, then
 * chains delayed server tasks that puff smoke twice, place the emote brick block at the stored
 * look position, and later remove it. Each task reads StopPlayerXLook and StopPlayerZLook and the
 * entity's current Y again, so the target spot follows those player variables at run time. The
 * last step puts back any saved occluding block, shows ash, unlocks the player and clears
 * BuildEmotePlaying.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.lanlavia.emotes.SkalEmotesMod;
import net.lanlavia.emotes.init.SkalEmotesModBlocks;
import net.lanlavia.emotes.init.SkalEmotesModItems;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class BuildEffectsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The 86 passed here equals the sum of the nested delays below: 20 + 20 + 5 + 41.
		GiveAnItemProcedure.execute(world, entity, new ItemStack(SkalEmotesModItems.HAMMER.get()), 86);
		// Each delay counts from when the enclosing task runs, so the steps fire at 20, 40, 45 and
		// 86 after this call.
		SkalEmotesMod.queueServerWork(20, () -> {
			// Particles are sent only from a server level; on other accessors the smoke is skipped
			// but the chain still continues.
			if (world instanceof ServerLevel _level)
				_level.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE,
						(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerXLook, entity.getY(),
						(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerZLook, 20, 0, 0.5, 0, 0);
			SkalEmotesMod.queueServerWork(20, () -> {
				if (world instanceof ServerLevel _level)
					_level.sendParticles(ParticleTypes.CAMPFIRE_COSY_SMOKE,
							(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerXLook, entity.getY(),
							(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerZLook, 20, 0, 0.5, 0, 0);
				SkalEmotesMod.queueServerWork(5, () -> {
					// remember the block being replaced so it can be put back afterwards
					if (world.getBlockState(BlockPos.containing((entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerXLook, entity.getY(),
							(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerZLook)).canOcclude()) {
						// Only an occluding block at the target is marked for restoration; otherwise
						// the spot just becomes air.
						entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).RestoreBlock = true;
						entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).OldBlock = world
								.getBlockState(BlockPos.containing((entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerXLook, entity.getY(),
										(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerZLook));
						entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					// The brick block is placed whether or not an old block was saved.
					world.setBlock(BlockPos.containing((entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerXLook, entity.getY(),
							(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerZLook),
							SkalEmotesModBlocks.BRICKS_EMOTE.get().defaultBlockState(), 3);
					SkalEmotesMod.queueServerWork(41, () -> {
						// Clearing to air first means the brick block is gone even when nothing is
						// restored. The spot is recomputed from the variables and the current Y,
						// so a vertical move during the 41-tick gap changes which block is
						// cleared.
						world.setBlock(BlockPos.containing((entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerXLook, entity.getY(),
								(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerZLook),
								Blocks.AIR.defaultBlockState(), 3);
						if ((entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).RestoreBlock) {
							entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).RestoreBlock = false;
							entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).markSyncDirty();
							world.setBlock(BlockPos.containing((entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerXLook, entity.getY(),
									(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerZLook),
									(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).OldBlock, 3);
							// The flag and the saved state are cleared together, which leaves both
							// ready for the next build.
							entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).OldBlock = Blocks.AIR.defaultBlockState();
							entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).markSyncDirty();
						}
						if (world instanceof ServerLevel _level)
							_level.sendParticles(ParticleTypes.ASH,
									(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerXLook, entity.getY(),
									(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).StopPlayerZLook, 20, 0, 0.5, 0, 0);
						// These run last, after all block and particle work in the sequence.
						UnLockPlayerProcedure.execute(entity);
						entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).BuildEmotePlaying = false;
						entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).markSyncDirty();
					});
				});
			});
		});
	}
}
