/*
 * Checks that /getemotes sends, to whoever runs it, a header line and then one chat line for each
 * emote in the named player's file.
 */
package net.lanlavia.emotes;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.neoforged.fml.Runner;

class CommandTest extends GameTest {
	@Test
	void getemotesListsThePlayersEmotesToWhoeverRunsIt() throws Exception {
		emotes("Alex", "Wave", "slash");
		runner.join("Alex");
		Runner.take();
		runner.command(steve, "/getemotes Alex");
		assertEquals(List.of("chat to Steve: Player : \"Alex\" has :", "chat to Steve: Wave", "chat to Steve: slash"), Runner.take());
		runner.command(steve, "/getemotes Steve");
		// Steve has no emote file, so not even the header line is sent.
		assertEquals(List.of(), Runner.take());
	}
}
