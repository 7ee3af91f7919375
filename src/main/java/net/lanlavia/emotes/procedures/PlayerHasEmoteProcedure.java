/*
 * Looks up an emote name in a JSON file under the game directory and returns its index in that
 * file's "emotes" array as a double. Owned emotes come from a per-player file named after the
 * display name, and free emotes from one shared file. Both paths read the whole file, parse it
 * with Gson and scan the array the same way.
 */
package net.lanlavia.emotes.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.world.entity.Entity;
import net.neoforged.fml.loading.FMLPaths;
import net.lanlavia.emotes.SkalEmotesMod;

public class PlayerHasEmoteProcedure {
	/**
	 * Returns the index of NameOfEmote in the "emotes" array, or -1 when it is absent, the file is
	 * missing or unreadable, the array is empty or this runs on the client. A null argument returns
	 * 0, the same value as a match at index 0.
	 */
	public static double execute(Entity entity, boolean free, String NameOfEmote) {
		if (entity == null || NameOfEmote == null)
			return 0;
		JsonObject Data = new JsonObject();
		double STATE = 0;
		File FILE = new File("");
		File FREEFILE = new File("");
		JsonArray Emotes = new JsonArray();
		JsonArray FreeEmotes = new JsonArray();
		if (!entity.level().isClientSide()) {
			STATE = -1;
			if (free == false) {
				// For a player shown as Alex, this reads skal/emote/Alex.json under the game
				// directory.
				FILE = new File(FMLPaths.GAMEDIR.get().toString() + "/" + "skal/emote/", File.separator + (entity.getDisplayName().getString()) + ".json");
				if (FILE.exists()) {
					{
						try {
							// Lines are joined without separators, which JSON parsing tolerates.
							BufferedReader bufferedReader = new BufferedReader(new FileReader(FILE));
							var jsonstringbuilder = new StringBuilder();
							String line;
							while ((line = bufferedReader.readLine()) != null) {
								jsonstringbuilder.append(line);
							}
							bufferedReader.close();
							// An empty or malformed file, or one with no "emotes" array, leaves
							// the array empty.
							Data = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
							Emotes = Data.get("emotes").getAsJsonArray();
						} catch (IOException | RuntimeException e) {
							// A read or parse failure is only printed, so the array stays empty
							// and the result is -1.
							e.printStackTrace();
						}
					}
					if (!Emotes.isEmpty()) {
						STATE = 0;
						// STATE doubles as the index. With ["wave","idk"] and "idk", index 0
						// misses and STATE becomes 1, then index 1 matches and 1 is returned. With
						// "x", the miss at the last index sets -1.
						for (int index1 = 0; index1 < Emotes.size(); index1++) {
							if ((Emotes.get((int) STATE).getAsString()).equals(NameOfEmote)) {
								break;
							}
							if (STATE >= Emotes.size() - 1) {
								STATE = -1;
								break;
							}
							STATE = STATE + 1;
						}
					} else {
						STATE = -1;
					}
				} else {
					STATE = -1;
				}
			} else {
				// The free list is one shared file, skal/FreeEmotes.json, scanned the same way as
				// the per-player file.
				FREEFILE = new File(FMLPaths.GAMEDIR.get().toString() + "/" + "skal/", File.separator + "FreeEmotes.json");
				if (FREEFILE.exists()) {
					{
						try {
							BufferedReader bufferedReader = new BufferedReader(new FileReader(FREEFILE));
							var jsonstringbuilder = new StringBuilder();
							String line;
							while ((line = bufferedReader.readLine()) != null) {
								jsonstringbuilder.append(line);
							}
							bufferedReader.close();
							Data = new Gson().fromJson(jsonstringbuilder.toString(), JsonObject.class);
							FreeEmotes = Data.get("emotes").getAsJsonArray();
						} catch (IOException | RuntimeException e) {
							e.printStackTrace();
						}
					}
					if (!FreeEmotes.isEmpty()) {
						STATE = 0;
						for (int index2 = 0; index2 < FreeEmotes.size(); index2++) {
							if ((FreeEmotes.get((int) STATE).getAsString()).equals(NameOfEmote)) {
								break;
							}
							if (STATE >= FreeEmotes.size() - 1) {
								STATE = -1;
								break;
							}
							STATE = STATE + 1;
						}
					} else {
						STATE = -1;
					}
				} else {
					STATE = -1;
				}
			}
		} else {
			// Client-side calls are logged and answered with -1.
			SkalEmotesMod.LOGGER.info("Error : " + (entity.getDisplayName().getString()) + " PlayerHasCosmetic is running on client");
			STATE = -1;
		}
		return STATE;
	}
}
