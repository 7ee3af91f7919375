/*
 * Clears a player's emote state on login, or when execute(world, entity) is called. It unlocks the
 * player and removes emote blocks and tagged emote items. It restores a main-hand item or block
 * saved in the PLAYER_VARIABLES attachment and resets the stored positions. Every step reads or
 * writes that shared attachment. The block steps need StopPlayerXLook, StopPlayerZLook and
 * BuildEmotePlaying still set, so they run before the final reset.
 */
package net.lanlavia.emotes.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.items.IItemHandlerModifiable;
import net.lanlavia.emotes.SkalEmotesMod;
import net.lanlavia.emotes.init.SkalEmotesModBlocks;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

@EventBusSubscriber
public class LockMapDisconnectFixProcedure {
	@SubscribeEvent
	public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
		execute(event, event.getEntity().level(), event.getEntity());
	}

	/**
	 * Lets other code run the same cleanup without an event.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		execute(null, world, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		{
			SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
			_vars.StopPlayer = false;
			_vars.EmotePlaying = false;
			_vars.markSyncDirty();
		}
		UnLockPlayerProcedure.execute(entity);
		if (entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).BuildEmotePlaying) {
			// The block comes from the saved look point and the player's current Y, floored by
			// BlockPos.containing, so a look point of (10.3, 5.7) at Y 64.2 checks block (10, 64,
			// 5). Only a BRICKS_EMOTE block there is replaced with air.
			if (world.getBlockState(BlockPos.containing(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).StopPlayerXLook, entity.getY(), entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).StopPlayerZLook)).getBlock() == SkalEmotesModBlocks.BRICKS_EMOTE.get()) {
				// Flag 3 both updates neighbours and sends the change to clients.
				world.setBlock(BlockPos.containing(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).StopPlayerXLook, entity.getY(), entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).StopPlayerZLook), Blocks.AIR.defaultBlockState(), 3);
			}
		}
		// Runs only when the entity's item handler capability is modifiable; otherwise no items
		// are removed.
		if (entity.getCapability(Capabilities.ItemHandler.ENTITY, null) instanceof IItemHandlerModifiable _itemHandler) {
			for (int index0 = 0; index0 < _itemHandler.getSlots(); index0++) {
				ItemStack item = _itemHandler.getStackInSlot(index0).copy();
				// The tag test uses a copy, while the count is zeroed on the stack fetched again
				// from the slot. As a result every stack tagged emote:emote_item is emptied.
				if (item.is(ItemTags.create(ResourceLocation.parse("emote:emote_item")))) {
					SkalEmotesMod.LOGGER.info("Found : " + item);
					_itemHandler.getStackInSlot(index0).setCount(0);
				}
			}
		}
		// OldItems ends up empty on both paths. It is restored only while RestoreItem is set.
		if (entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).RestoreItem) {
			// Puts back the main-hand item that GiveAnItemProcedure saved when both hands were
			// full.
			if (entity instanceof LivingEntity _entSetItem) {
				_entSetItem.setItemInHand(InteractionHand.MAIN_HAND, entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).OldItems.copy());
				if (_entSetItem instanceof Player _player)
					_player.getInventory().setChanged();
			}
			{
				SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
				_vars.RestoreItem = false;
				_vars.OldItems = ItemStack.EMPTY.copy();
				_vars.markSyncDirty();
			}
		} else {
			{
				SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
				_vars.OldItems = ItemStack.EMPTY.copy();
				_vars.markSyncDirty();
			}
		}
		if (entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).RestoreBlock) {
			{
				SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
				// RestoreBlock is cleared before the block is written. OldBlock is then placed at
				// the saved look point at the player's current Y and reset to air.
				_vars.RestoreBlock = false;
				_vars.markSyncDirty();
			}
			world.setBlock(BlockPos.containing(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).StopPlayerXLook, entity.getY(), entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).StopPlayerZLook), entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).OldBlock, 3);
			{
				SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
				_vars.OldBlock = Blocks.AIR.defaultBlockState();
				_vars.markSyncDirty();
			}
		} else {
			{
				SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
				_vars.OldBlock = Blocks.AIR.defaultBlockState();
				_vars.markSyncDirty();
			}
		}
		{
			// Zeroed last because the block checks above read StopPlayerXLook, StopPlayerZLook and
			// BuildEmotePlaying.
			SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
			_vars.BuildEmotePlaying = false;
			_vars.StopPlayerX = 0;
			_vars.StopPlayerZ = 0;
			_vars.StopPlayerXLook = 0;
			_vars.StopPlayerZLook = 0;
			_vars.HeldTicks = 0;
			_vars.markSyncDirty();
		}
	}
}
