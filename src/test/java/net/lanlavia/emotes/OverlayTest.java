/*
 * Checks that the debug key toggles an overlay showing four of the player's values, drawn 12
 * pixels apart from 6,6. Once toggled off, it draws nothing.
 */
package net.lanlavia.emotes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.neoforged.fml.Runner;

class OverlayTest extends GameTest {
	@Test
	void debugKeyTogglesTheOverlayOfThePlayersValues() throws Exception {
		emotes("Steve", "Wave");
		runner.press("key.skal_emotes.show_debug_variables_overlay");
		menu("Wave");
		runner.tick(1);
		List<String> shown = Runner.take();
		// The last five recorded lines are the frame header and then the overlay's four texts.
		assertEquals("frame:", shown.get(shown.size() - 5));
		assertEquals(List.of("  text \"Can Play Emote : true\" at 6,6", "  text \"EmotePlaying : true\" at 6,18", "  text \"BuildEmotePlaying : false\" at 6,30",
				"  text \"Is Official Server : false\" at 6,42"), shown.subList(shown.size() - 4, shown.size()));
		runner.press("key.skal_emotes.show_debug_variables_overlay");
		runner.tick(1);
		assertTrue(Runner.take().contains("frame: nothing drawn"));
	}
}
