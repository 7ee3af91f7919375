/*
 * Plays emotes through the key-opened menu and checks what they do on both sides: the client
 * player's animation tags and camera, the server player's variables, held items, placed blocks and
 * build ability, tick by tick. Each test writes its emote files with emotes() before any press, so
 * a press is checked against that file and the free file.
 */
package net.lanlavia.emotes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.CameraType;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.Runner;
import net.lanlavia.emotes.client.gui.EmotesConfigScreen;
import net.lanlavia.emotes.init.SkalEmotesModBlocks;
import net.lanlavia.emotes.init.SkalEmotesModItems;
import net.lanlavia.emotes.network.EmotesConfigButtonMessage;

class EmoteTest extends GameTest {
	/**
	 * Reads the client's camera setting, which the emotes switch on the client side.
	 */
	CameraType camera() {
		return runner.client.options.getCameraType();
	}

	@Test
	void waveSwitchesTheCameraForItsTicks() throws Exception {
		emotes("Steve", "Wave");
		menu("Wave");
		// An accepted press closes both the screen and the server menu before the emote plays.
		assertNull(runner.client.screen);
		assertNull(steve.containerMenu);
		assertEquals(CameraType.THIRD_PERSON_BACK, camera());
		CompoundTag data = runner.client.player.getPersistentData();
		assertEquals("skal_emotes:Wave", data.getString("PlayerCurrentAnimation"));
		assertTrue(data.getBoolean("OverrideCurrentAnimation"));
		assertFalse(data.getBoolean("FirstPersonAnimation"));
		// Wave lasts 20 ticks: EmotePlaying still holds after tick 19 and is cleared by tick 20.
		runner.tick(19);
		assertTrue(vars(steve).EmotePlaying);
		assertEquals(CameraType.THIRD_PERSON_BACK, camera());
		runner.tick(1);
		assertFalse(vars(steve).EmotePlaying);
		// By tick 30 after the press, the camera is back in first person.
		runner.tick(10);
		assertEquals(CameraType.FIRST_PERSON, camera());
	}

	/**
	 * Pointer is in neither Steve's file nor the free file, so the press only sends an action-bar
	 * refusal. The screen, menu, emote state and camera are left as they were.
	 */
	@Test
	void emoteInNeitherFileIsRefused() throws Exception {
		emotes("Steve", "Wave");
		emotes(null, "yes");
		menu("Pointer");
		assertTrue(Runner.take().contains("action bar to Steve: You do not have this emote"));
		assertNull(runner.client.screen);
		assertNull(steve.containerMenu);
		assertFalse(vars(steve).EmotePlaying);
		assertEquals(CameraType.FIRST_PERSON, camera());
	}

	@Test
	void secondEmoteIsRefusedWhileTheFirstPlays() throws Exception {
		// Both emotes come from the free file, so ownership is not what refuses the second one.
		emotes(null, "Wave", "yes");
		menu("Wave");
		menu("yes");
		// A refused press leaves the screen open, unlike an accepted one, and Wave stays the
		// current animation.
		assertInstanceOf(EmotesConfigScreen.class, runner.client.screen);
		assertEquals("skal_emotes:Wave", runner.client.player.getPersistentData().getString("PlayerCurrentAnimation"));
		// After Wave's 20 ticks, a press on the screen that is still open is accepted.
		runner.tick(20);
		runner.click("yes");
		assertEquals("skal_emotes:yes", runner.client.player.getPersistentData().getString("PlayerCurrentAnimation"));
	}

	/**
	 * piew puts the Glock in the main hand and restores the hands after 30 ticks. This is checked
	 * with empty hands, with a main-hand stack, and with both hands full.
	 */
	@Test
	void piewHandsTheGlockInEachHandState() throws Exception {
		emotes("Steve", "piew");
		Item glock = SkalEmotesModItems.GLOCK_17.get(), stick = new Item(new Item.Properties()), apple = new Item(new Item.Properties());
		// piew is on page two, so ">" is pressed first.
		menu(">", "piew");
		assertEquals(glock, steve.getMainHandItem().getItem());
		runner.tick(30);
		assertTrue(steve.getMainHandItem().isEmpty());

		// While the Glock is shown, the held stack moves to the off hand with its count of 5, and
		// it returns to the main hand afterwards.
		steve.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(stick, 5));
		menu(">", "piew");
		assertEquals(glock, steve.getMainHandItem().getItem());
		assertEquals(stick, steve.getOffhandItem().getItem());
		assertEquals(5, steve.getOffhandItem().getCount());
		runner.tick(30);
		assertEquals(stick, steve.getMainHandItem().getItem());
		assertEquals(5, steve.getMainHandItem().getCount());
		assertTrue(steve.getOffhandItem().isEmpty());

		// With the off hand taken, RestoreItem is set instead. After 30 ticks the stick of 5 and
		// the apple are both back and the flag is cleared.
		steve.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(apple));
		menu(">", "piew");
		assertEquals(glock, steve.getMainHandItem().getItem());
		assertTrue(vars(steve).RestoreItem);
		runner.tick(30);
		assertEquals(stick, steve.getMainHandItem().getItem());
		assertEquals(5, steve.getMainHandItem().getCount());
		assertEquals(apple, steve.getOffhandItem().getItem());
		assertFalse(vars(steve).RestoreItem);
	}

	@Test
	void buildPutsBricksAtTheLookTargetThenTheOldBlockBack() throws Exception {
		emotes("Steve", "Build");
		BlockState old = new Block(BlockBehaviour.Properties.of()).defaultBlockState();
		// Steve stands at 0,64,0. The yaw of 100 becomes 90, which in Minecraft faces negative x,
		// toward this block.
		BlockPos target = new BlockPos(-1, 64, 0);
		// Flag 3 updates the neighbours and sends the change to clients.
		runner.level.setBlock(target, old, 3);
		steve.setYRot(100);
		menu("Build");
		assertEquals(SkalEmotesModItems.HAMMER.get(), steve.getMainHandItem().getItem());
		assertEquals(90, steve.getYRot(), 0.01);
		// Building is blocked while the emote plays.
		assertFalse(steve.getAbilities().mayBuild);
		// The bricks appear on the 45th tick, not the 44th.
		runner.tick(44);
		assertEquals(old, runner.level.getBlockState(target));
		runner.tick(1);
		assertEquals(SkalEmotesModBlocks.BRICKS_EMOTE.get(), runner.level.getBlockState(target).getBlock());
		// The bricks stay through tick 85. On tick 86 the old block returns, and mayBuild,
		// BuildEmotePlaying and the empty hand are reset together.
		runner.tick(40);
		assertTrue(vars(steve).BuildEmotePlaying);
		runner.tick(1);
		assertEquals(old, runner.level.getBlockState(target));
		assertTrue(steve.getAbilities().mayBuild);
		assertFalse(vars(steve).BuildEmotePlaying);
		assertTrue(steve.getMainHandItem().isEmpty());
	}

	/**
	 * A teleport made just before tick 80 is pulled back to x 0.5 while y stays at 70. A teleport
	 * after tick 80 stands, and building is allowed again.
	 */
	@Test
	void trainStartHoldsThePlayerInPlaceFor80Ticks() throws Exception {
		emotes("Steve", "TrainStart");
		menu(">", "TrainStart");
		assertEquals(SkalEmotesModItems.MINI_FLAG.get(), steve.getMainHandItem().getItem());
		runner.tick(79);
		steve.teleportTo(5, 70, 5);
		runner.tick(1);
		assertEquals(0.5, steve.getX());
		assertEquals(70, steve.getY());
		assertTrue(steve.getAbilities().mayBuild);
		steve.teleportTo(5, 70, 5);
		runner.tick(1);
		assertEquals(5, steve.getX());
	}

	@Test
	void headExplodePlaysItsSound() throws Exception {
		// The free file lists HeadExplode1 rather than the button's text, and that entry is enough
		// for the sound to play at 0,64,0.
		emotes(null, "HeadExplode1");
		menu("HeadExplode");
		assertTrue(Runner.take().contains("sound skal_emotes:headexplodeaudio at 0,64,0 from assets/skal_emotes/sounds/headexplodeaudio.ogg"));
	}

	@Test
	void anotherPlayersEmoteReachesThisClient() throws Exception {
		emotes(null, "Wave");
		ServerPlayer alex = runner.join("Alex");
		// Button 2 is Wave, third in page one's order after "<" and ">". Alex presses it directly
		// without a screen; the tags reach this client's copy of Alex, and this client's camera
		// stays in first person.
		EmotesConfigButtonMessage.handleButtonAction(alex, 2, 0, 64, 0);
		CompoundTag seen = runner.client.level.getEntity(alex.getId()).getPersistentData();
		assertEquals("skal_emotes:Wave", seen.getString("PlayerCurrentAnimation"));
		assertTrue(seen.getBoolean("OverrideCurrentAnimation"));
		assertEquals(CameraType.FIRST_PERSON, camera());
	}
}
