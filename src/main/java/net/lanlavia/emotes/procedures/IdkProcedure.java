/*
 * Plays the "idk" emote through DoEmoteProcedure with arguments false, true and 15.0; a null
 * entity does nothing.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class IdkProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		DoEmoteProcedure.execute(world, entity, false, true, 15.0, "idk");
	}
}
