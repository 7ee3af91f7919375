/*
 * Plays the "no" emote through DoEmoteProcedure with arguments false, true and 8.0; a null entity
 * does nothing.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class NoProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		DoEmoteProcedure.execute(world, entity, false, true, 8.0, "no");
	}
}
