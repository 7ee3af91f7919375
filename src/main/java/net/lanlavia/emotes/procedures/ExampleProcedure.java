/*
 * Starts the Wave emote for 20 ticks with the back-facing third-person camera, through
 * DoEmoteProcedure.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ExampleProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		DoEmoteProcedure.execute(world, entity, false, true, 20, "Wave");
	}
}
