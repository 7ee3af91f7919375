package net.lanlavia.emotes;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.Runner;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

/** A fresh server and client with Steve joined, in a temporary game directory. */
abstract class GameTest {
	@TempDir
	Path gameDir;
	Runner runner;
	ServerPlayer steve;

	@BeforeEach
	void start() throws Exception {
		System.setProperty("gamedir", gameDir.toString());
		runner = new Runner();
		steve = runner.join("Steve");
		Runner.take();
	}

	/** Writes skal/emote/<player>.json, or skal/FreeEmotes.json for a null player. */
	void emotes(String player, String... names) throws Exception {
		Path file = gameDir.resolve(player == null ? "skal/FreeEmotes.json" : "skal/emote/" + player + ".json");
		Files.createDirectories(file.getParent());
		Files.writeString(file, "{\"emotes\": [" + (names.length == 0 ? "" : "\"" + String.join("\", \"", names) + "\"") + "]}");
	}

	static SkalEmotesModVariables.PlayerVariables vars(net.minecraft.world.entity.Entity entity) {
		return entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
	}

	/** Opens page 1 with the key, then presses the buttons by their text. */
	void menu(String... buttons) {
		runner.press("key.skal_emotes.open_emotes_menu");
		for (String button : buttons)
			runner.click(button);
	}
}
