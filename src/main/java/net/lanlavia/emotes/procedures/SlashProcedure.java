/*
 * On the server only, plays the slash emote and gives the entity a katana only when
 * DoEmoteProcedure returns true.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.lanlavia.emotes.init.SkalEmotesModItems;

public class SlashProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Client-side calls stop here, so the emote and item grant happen once, on the server.
		if (entity.level().isClientSide()) {
			return;
		}
		// The same value, 35, goes to both calls.
		if (DoEmoteProcedure.execute(world, entity, false, true, 35, "slash")) {
			GiveAnItemProcedure.execute(world, entity, new ItemStack(SkalEmotesModItems.KATANA.get()), 35);
		}
	}
}
