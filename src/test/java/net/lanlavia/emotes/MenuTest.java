/*
 * Drives the two emote pages. The key opens page one, and "<" and ">" swap both the screen and the
 * server menu. Escape closes both, and a press at a position whose chunk isn't loaded opens
 * nothing.
 */
package net.lanlavia.emotes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.gui.components.Button;
import net.neoforged.fml.Runner;
import net.lanlavia.emotes.client.gui.EmotesConfig2Screen;
import net.lanlavia.emotes.client.gui.EmotesConfigScreen;
import net.lanlavia.emotes.network.EmotesConfigButtonMessage;
import net.lanlavia.emotes.world.inventory.EmotesConfig2Menu;
import net.lanlavia.emotes.world.inventory.EmotesConfigMenu;

class MenuTest extends GameTest {
	/**
	 * Lists the open screen's button texts in the order they were added.
	 */
	List<String> buttons() {
		return runner.client.screen.renderables.stream().map(Button::getMessage).map(m -> m.getString()).toList();
	}

	@Test
	void keyOpensPageOneAndThePageButtonsSwitchPages() {
		menu();
		assertInstanceOf(EmotesConfigScreen.class, runner.client.screen);
		assertEquals(List.of("<", ">", "Wave", "Pointer", "yes", "no", "idk", "cry", "tpose", "Jump", "Build", "HeadExplode"), buttons());
		// The server menu keeps the block y it was opened at.
		assertEquals(64, ((EmotesConfigMenu) steve.containerMenu).y);
		runner.click(">");
		assertInstanceOf(EmotesConfig2Screen.class, runner.client.screen);
		assertInstanceOf(EmotesConfig2Menu.class, steve.containerMenu);
		assertEquals(List.of("<", ">", "Backflip", "piew", "heaven_took_him", "slash", "aye_sir", "TrainStart"), buttons());
		runner.click("<");
		assertInstanceOf(EmotesConfigScreen.class, runner.client.screen);
		// The panel is 176x166 in a 427x240 window, so it is drawn at (427-176)/2 = 125 and
		// (240-166)/2 = 37.
		assertTrue(Runner.take().contains("  texture skal_emotes:textures/screens/emotes_config.png at 125,37 size 176x166"));
		runner.press("escape");
		assertNull(runner.client.screen);
		assertNull(steve.containerMenu);
	}

	@Test
	void pressAtAnUnloadedChunkIsDropped() {
		// Button 1 is ">". At x 200 nothing opens, while at x 128 page two opens.
		EmotesConfigButtonMessage.handleButtonAction(steve, 1, 200, 64, 0);
		assertNull(steve.containerMenu);
		EmotesConfigButtonMessage.handleButtonAction(steve, 1, 128, 64, 0);
		assertInstanceOf(EmotesConfig2Menu.class, steve.containerMenu);
	}
}
