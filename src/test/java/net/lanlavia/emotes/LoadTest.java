/*
 * Checks that the item, block, sound and menu resolve to their skal_emotes names. It also checks
 * that queueServerWork with a delay of 3 runs its task exactly once, on the third server tick.
 */
package net.lanlavia.emotes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.Registries;
import net.lanlavia.emotes.init.SkalEmotesModBlocks;
import net.lanlavia.emotes.init.SkalEmotesModItems;
import net.lanlavia.emotes.init.SkalEmotesModMenus;
import net.lanlavia.emotes.init.SkalEmotesModSounds;

class LoadTest extends GameTest {
	@Test
	void registersResolveAndQueuedWorkRunsOnItsTick() throws Exception {
		assertEquals("skal_emotes:glock_17", Registries.NAMES.get(SkalEmotesModItems.GLOCK_17.get()).toString());
		assertEquals("skal_emotes:bricks_emote", SkalEmotesModBlocks.BRICKS_EMOTE.get().defaultBlockState().toString());
		assertEquals("skal_emotes:heaven_took_him", SkalEmotesModSounds.HEAVEN_TOOK_HIM.get().location().toString());
		assertEquals("skal_emotes:emotes_config_2", Registries.NAMES.get(SkalEmotesModMenus.EMOTES_CONFIG_2.get()).toString());
		AtomicInteger runs = new AtomicInteger();
		SkalEmotesMod.queueServerWork(3, runs::incrementAndGet);
		runner.tick(2);
		// After two ticks the task is still waiting.
		assertEquals(0, runs.get());
		runner.tick(1);
		assertEquals(1, runs.get());
		// Ticks past the due one don't run the task again.
		runner.tick(2);
		assertEquals(1, runs.get());
	}
}
