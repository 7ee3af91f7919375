/*
 * Command handler that lists the emotes stored for a target player. It reads <game
 * dir>/skal/emote/<display name>.json, takes its "emotes" array and sends the player who ran the
 * command a header line plus one chat line per entry. Any read or parse failure is printed and
 * leaves the list empty, so nothing is sent.
 */
package net.lanlavia.emotes.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.fml.loading.FMLPaths;

public class GetEmotesProcedure {
	public static void execute(CommandContext<CommandSourceStack> arguments, Entity entity) {
		// Returns early when the "player" argument cannot be resolved, since the helper returns
		// null in that case.
		if (entity == null || commandParameterEntity(arguments, "player") == null)
			return;
		{
			File file = new File("");
			JsonObject main = new JsonObject();
			JsonArray emotes = new JsonArray();
			double index = 0;
			{
				// The file is named after the target's display name, so a different display name
				// reads a different file.
				file = new File((FMLPaths.GAMEDIR.get().toString() + "/skal/emote/"), File.separator + (commandParameterEntity(arguments, "player").getDisplayName().getString()) + ".json");
				if (file.exists()) {
					index = 0;
					try {
						BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
						StringBuilder jsonstringbuilder = new StringBuilder();
						String line;
						while ((line = bufferedReader.readLine()) != null) {
							jsonstringbuilder.append(line);
						}
						bufferedReader.close();
						main = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
						// The file must hold an "emotes" array of strings; else nothing is printed.
						emotes = main.get("emotes").getAsJsonArray();
					} catch (IOException | RuntimeException e) {
						e.printStackTrace();
					}
					// Messages go to the command's own entity, and only on the server side; a
					// source that is not a player sees nothing.
					if (!emotes.isEmpty()) {
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal(("Player : \"" + (commandParameterEntity(arguments, "player").getDisplayName().getString()) + "\" has :")), false);
						for (int index1 = 0; index1 < emotes.size(); index1++) {
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal((emotes.get((int) index).getAsString())), false);
							index = index + 1;
						}
					}
				}
			}
		}
	}

	/**
	 * Resolves a named entity argument, turning a CommandSyntaxException into a printed stack
	 * trace and null.
	 */
	private static Entity commandParameterEntity(CommandContext<CommandSourceStack> arguments, String parameter) {
		try {
			return EntityArgument.getEntity(arguments, parameter);
		} catch (CommandSyntaxException e) {
			e.printStackTrace();
			return null;
		}
	}
}
