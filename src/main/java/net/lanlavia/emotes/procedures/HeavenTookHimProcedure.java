/*
 * On the server, asks DoEmoteProcedure to start the 60 tick heaven_took_him emote and plays its
 * sound at the entity's block position only if the emote started.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.lanlavia.emotes.init.SkalEmotesModSounds;

public class HeavenTookHimProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// The sound plays at the player only when the emote starts.
		if (!entity.level().isClientSide() && DoEmoteProcedure.execute(world, entity, false, true, 60, "heaven_took_him")) {
			// With a null player the sound reaches every nearby listener, the emoting player
			// included; volume and pitch are 1.
			if (world instanceof Level _level)
				_level.playSound(null, BlockPos.containing(entity.getX(), entity.getY(), entity.getZ()), SkalEmotesModSounds.HEAVEN_TOOK_HIM.get(), SoundSource.NEUTRAL, 1, 1);
		}
	}
}
