/*
 * Puts one copy of a given item in a living entity's main hand for a delay, then puts back what
 * the hand held, using one of three paths chosen from the hand contents. If only the main hand is
 * full, the held item waits in the off hand. If both hands are full, the held item is saved as
 * OldItems in the PLAYER_VARIABLES attachment with RestoreItem set, which
 * LockMapDisconnectFixProcedure also reads on login. Each restore is queued with
 * SkalEmotesMod.queueServerWork, so it reads hand and attachment state when it runs.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.lanlavia.emotes.SkalEmotesMod;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class GiveAnItemProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack, double delay) {
		if (entity == null)
			return;
		// Empty main hand: hold the item for the delay, then empty the hand again
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem()) {
			if (entity instanceof LivingEntity _entSetItem) {
				// The copy is cut to a count of one, so a stack of 16 passed in still shows as a
				// single item.
				_entSetItem.setItemInHand(InteractionHand.MAIN_HAND, itemstack.copy());
				_entSetItem.getMainHandItem().setCount(1);
				if (_entSetItem instanceof Player _player)
					_player.getInventory().setChanged();
			}
			// delay is cast to int, so 30.9 queues the task with 30.
			SkalEmotesMod.queueServerWork((int) delay, () -> {
				if (entity instanceof LivingEntity _entSetItem1) {
					_entSetItem1.setItemInHand(InteractionHand.MAIN_HAND, ItemStack.EMPTY.copy());
					_entSetItem1.getMainHandItem().setCount(0);
					if (_entSetItem1 instanceof Player _player)
						_player.getInventory().setChanged();
				}
			});
		// Held item is parked in the off hand and moved back to the main hand after the delay
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() != ItemStack.EMPTY.getItem() == ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem())) {
			if (entity instanceof LivingEntity _entSetItem) {
				// This has to run before the main hand is overwritten below, or the held item
				// would be lost.
				_entSetItem.setItemInHand(InteractionHand.OFF_HAND, (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy());
				if (_entSetItem instanceof Player _player)
					_player.getInventory().setChanged();
			}
			if (entity instanceof LivingEntity _entSetItem) {
				_entSetItem.setItemInHand(InteractionHand.MAIN_HAND, itemstack.copy());
				_entSetItem.getMainHandItem().setCount(1);
				if (_entSetItem instanceof Player _player)
					_player.getInventory().setChanged();
			}
			SkalEmotesMod.queueServerWork((int) delay, () -> {
				if (entity instanceof LivingEntity _entSetItem1) {
					// The off hand is read when the task runs, so whatever is there at that time
					// goes back to the main hand.
					_entSetItem1.setItemInHand(InteractionHand.MAIN_HAND, (entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).copy());
					// Emptied, so the parked item is not kept in both hands.
					_entSetItem1.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY.copy());
					if (_entSetItem1 instanceof Player _player)
						_player.getInventory().setChanged();
				}
			});
		} else if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem() == ((entity instanceof LivingEntity _livEnt ? _livEnt.getOffhandItem() : ItemStack.EMPTY).getItem() == ItemStack.EMPTY.getItem())) {
			{
				// Reached with both hands full: the held stack is copied into OldItems before it
				// is replaced, and RestoreItem marks that a restore is pending.
				SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
				_vars.RestoreItem = true;
				_vars.OldItems = (entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).copy();
				_vars.markSyncDirty();
			}
			if (entity instanceof LivingEntity _entSetItem) {
				_entSetItem.setItemInHand(InteractionHand.MAIN_HAND, itemstack.copy());
				_entSetItem.getMainHandItem().setCount(1);
				if (_entSetItem instanceof Player _player)
					_player.getInventory().setChanged();
			}
			SkalEmotesMod.queueServerWork((int) delay, () -> {
				if (entity instanceof LivingEntity _entSetItem1) {
					// The saved copy is read back from the attachment when the task runs, and
					// RestoreItem is then cleared so the login cleanup does not restore it a
					// second time.
					_entSetItem1.setItemInHand(InteractionHand.MAIN_HAND, entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).OldItems.copy());
					if (_entSetItem1 instanceof Player _player)
						_player.getInventory().setChanged();
				}
				{
					SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
					_vars.RestoreItem = false;
					_vars.markSyncDirty();
				}
			});
		} else {
			// Shows the message in the action bar, and only on the server side.
			if (entity instanceof Player _player && !_player.level().isClientSide())
				_player.displayClientMessage(Component.literal("error while playing the emote : code geanim"), true);
		}
	}
}
