/*
 * Starts the Wave emote through DoEmoteProcedure for a non-null entity, discarding its boolean
 * result.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class WaveProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		DoEmoteProcedure.execute(world, entity, false, true, 20, "Wave");
	}
}
