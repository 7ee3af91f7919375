/*
 * Starts the aye_sir emote for 45 ticks with the front-facing third-person camera, through
 * DoEmoteProcedure.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class AyeSirProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		DoEmoteProcedure.execute(world, entity, false, false, 45, "aye_sir");
	}
}
