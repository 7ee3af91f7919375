/*
 * On the server, starts the "piew" emote. Only if DoEmoteProcedure reports success does it put one
 * GLOCK_17 item in the main hand for a delay of 30 through GiveAnItemProcedure.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.lanlavia.emotes.init.SkalEmotesModItems;

public class PiewProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!entity.level().isClientSide() && DoEmoteProcedure.execute(world, entity, true, true, 30.0, "piew")) {
			GiveAnItemProcedure.execute(world, entity, new ItemStack(SkalEmotesModItems.GLOCK_17.get()), 30);
		}
	}
}
