package net.lanlavia.emotes.procedures;

public class EmoteListProcedure {
	public static boolean execute(String emote) {
		if (emote == null)
			return false;
		if (("WavePointeryesnoidkcrytposeJumpInspectHeadExplode1BuildBackflippiewslashaye_sirheaven_took_himTrainStart").contains(emote)) {
			return true;
		}
		return false;
	}
}
