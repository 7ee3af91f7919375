/*
 * Checks a name against a fixed list of 17 emote names by exact, case-sensitive match, so "wave"
 * fails while "Wave" passes; null gives false.
 */
package net.lanlavia.emotes.procedures;

import java.util.List;

public class EmoteListProcedure {
	public static boolean execute(String emote) {
		if (emote == null)
			return false;
		if (List.of("Wave", "Pointer", "yes", "no", "idk", "cry", "tpose", "Jump", "Inspect", "HeadExplode1", "Build", "Backflip", "piew", "slash", "aye_sir", "heaven_took_him", "TrainStart").contains(emote)) {
			return true;
		}
		return false;
	}
}
