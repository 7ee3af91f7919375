/*
 * Checks that logging out and back in during the Build emote undoes everything it left: the
 * variables, build ability, the placed block, both hands and an inventory slot. It also checks
 * that Build can be played again afterwards.
 */
package net.lanlavia.emotes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.lanlavia.emotes.init.SkalEmotesModBlocks;
import net.lanlavia.emotes.init.SkalEmotesModItems;

class LoginTest extends GameTest {
	@Test
	void relogInTheMiddleOfBuildClearsWhatItLeft() throws Exception {
		emotes("Steve", "Build");
		Item stick = new Item(new Item.Properties()), apple = new Item(new Item.Properties());
		BlockState old = new Block(BlockBehaviour.Properties.of()).defaultBlockState();
		BlockPos target = new BlockPos(0, 64, 1);
		steve.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(stick, 5));
		steve.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(apple));
		// The katana put in slot 5 must be gone after the relog.
		steve.getInventory().setItem(5, new ItemStack(SkalEmotesModItems.KATANA.get()));
		runner.level.setBlock(target, old, 3);
		menu("Build");
		// 50 ticks is past the bricks' placement on tick 45 but before their removal on tick 86,
		// so RestoreItem and RestoreBlock are both set.
		runner.tick(50);
		assertEquals(SkalEmotesModBlocks.BRICKS_EMOTE.get(), runner.level.getBlockState(target).getBlock());
		assertTrue(vars(steve).RestoreItem && vars(steve).RestoreBlock);

		// relog returns a new ServerPlayer, and the checks after this use it rather than steve.
		ServerPlayer again = runner.relog(steve);
		assertFalse(vars(again).EmotePlaying || vars(again).StopPlayer || vars(again).BuildEmotePlaying || vars(again).RestoreItem || vars(again).RestoreBlock);
		assertTrue(again.getAbilities().mayBuild);
		assertEquals(old, runner.level.getBlockState(target));
		assertEquals(stick, again.getMainHandItem().getItem());
		assertEquals(5, again.getMainHandItem().getCount());
		assertEquals(apple, again.getOffhandItem().getItem());
		assertTrue(again.getInventory().getStackInSlot(5).isEmpty());
		// One tick later the client's copy of the variables is cleared too.
		runner.tick(1);
		assertFalse(vars(runner.client.player).BuildEmotePlaying);
		// After 50 more ticks, Build starts again for the new player.
		runner.tick(50);
		menu("Build");
		assertTrue(vars(again).BuildEmotePlaying);
	}
}
