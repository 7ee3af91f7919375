/*
 * On the server only, plays the TrainStart emote and, only when DoEmoteProcedure returns true,
 * gives a mini flag and then calls MouvementCancelEmoteProcedure.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.lanlavia.emotes.init.SkalEmotesModItems;

public class TrainStartProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Stopping client-side calls keeps the item grant to a single, server-side run.
		if (entity.level().isClientSide()) {
			return;
		}
		if (DoEmoteProcedure.execute(world, entity, false, true, 80, "TrainStart")) {
			GiveAnItemProcedure.execute(world, entity, new ItemStack(SkalEmotesModItems.MINI_FLAG.get()), 80);
			// Runs after the item grant, with the same value 80 used in all three calls.
			MouvementCancelEmoteProcedure.execute(world, entity, 80);
		}
	}
}
