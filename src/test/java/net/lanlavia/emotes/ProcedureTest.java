/*
 * Calls the procedures directly, using files written by emotes(). It covers the ownership lookup,
 * the list of known emote names, the Inspect emote that needs a held item, and the example
 * procedure.
 */
package net.lanlavia.emotes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.CameraType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.Runner;
import net.lanlavia.emotes.procedures.EmoteListProcedure;
import net.lanlavia.emotes.procedures.ExampleProcedure;
import net.lanlavia.emotes.procedures.InspectProcedure;
import net.lanlavia.emotes.procedures.PlayerHasEmoteProcedure;

/** The public procedures that no menu reaches, called directly. */
class ProcedureTest extends GameTest {
	@Test
	void playerHasEmoteGivesTheIndexInTheChosenFile() throws Exception {
		emotes("Steve", "a", "b");
		emotes(null, "Wave");
		// execute returns the emote's index in the player's file when the flag is false and in the
		// free file when it is true, and -1 when the emote is absent.
		assertEquals(1, PlayerHasEmoteProcedure.execute(steve, false, "b"));
		assertEquals(-1, PlayerHasEmoteProcedure.execute(steve, false, "c"));
		// Wave is only in the free file, so with false it is not found.
		assertEquals(-1, PlayerHasEmoteProcedure.execute(steve, false, "Wave"));
		assertEquals(0, PlayerHasEmoteProcedure.execute(steve, true, "Wave"));
		// The client-side player gets -1 even for a free emote.
		assertEquals(-1, PlayerHasEmoteProcedure.execute(runner.client.player, true, "Wave"));
		// A file with an empty list finds nothing.
		emotes("Steve");
		assertEquals(-1, PlayerHasEmoteProcedure.execute(steve, false, "a"));
		// This checks the names the mod knows, not the files. aye_sir is a page-two button and is
		// known, while Dance is not.
		assertTrue(EmoteListProcedure.execute("aye_sir"));
		assertFalse(EmoteListProcedure.execute("Dance"));
	}

	@Test
	void inspectPlaysInFirstPersonOnlyWithAHeldItem() throws Exception {
		emotes(null, "Inspect");
		// With an empty main hand, Inspect doesn't start.
		InspectProcedure.execute(runner.level, steve);
		assertFalse(vars(steve).EmotePlaying);
		steve.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Item(new Item.Properties())));
		InspectProcedure.execute(runner.level, steve);
		// Inspect plays as a first-person animation and keeps the camera in first person.
		assertTrue(runner.client.player.getPersistentData().getBoolean("FirstPersonAnimation"));
		assertEquals(CameraType.FIRST_PERSON, runner.client.options.getCameraType());
		runner.tick(80);
		// With Inspect removed from the free file, the call answers with the "No item in main
		// hand" action bar.
		emotes(null);
		InspectProcedure.execute(runner.level, steve);
		assertTrue(Runner.take().contains("action bar to Steve: No item in main hand"));
	}

	@Test
	void exampleWaves() throws Exception {
		emotes(null, "Wave");
		// The example procedure plays Wave, which the free file grants here.
		ExampleProcedure.execute(runner.level, steve);
		assertEquals("skal_emotes:Wave", runner.client.player.getPersistentData().getString("PlayerCurrentAnimation"));
	}
}
