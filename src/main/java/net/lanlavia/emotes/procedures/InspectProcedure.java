/*
 * On the server, starts the "Inspect" emote only when the entity's main hand holds an item. If
 * DoEmoteProcedure reports that it did not start, the player sees an action-bar message.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class InspectProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (!entity.level().isClientSide() && (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() != ItemStack.EMPTY.getItem()) {
			if (!DoEmoteProcedure.execute(world, entity, true, false, 80.0, "Inspect")) {
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("No item in main hand"), true);
			}
		}
	}
}
