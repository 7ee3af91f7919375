/*
 * Starts the Backflip emote for 55 ticks with the back-facing third-person camera, through
 * DoEmoteProcedure.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class BackflipProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		DoEmoteProcedure.execute(world, entity, false, true, 55, "Backflip");
	}
}
