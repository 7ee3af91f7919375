/*
 * Handles an emote packet on either side by parsing the JSON string, in the form DoEmoteProcedure
 * builds, into the emote name, camera flags and duration. On the client it records the animation
 * in the player's persistent data. For third-person emotes it also switches the camera and
 * restores the earlier view after the duration. On the server it rebroadcasts the animation
 * message to every player in the dimension.
 */
package net.lanlavia.emotes.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanlavia.emotes.SkalEmotesMod;
import net.lanlavia.emotes.network.PlayPlayerAnimationMessage;

public class ClientEmotePacketReceivedByClientProcedure {
	public static void execute(Entity entity, String inboundString) {
		if (entity == null || inboundString == null)
			return;
		String emote = "";
		boolean debug = false;
		boolean firstperson = false;
		boolean tps_back = false;
		double ticks = 0;
		JsonObject payload = new JsonObject();
		// A string that Gson cannot parse is logged and replaced by an empty object.
		payload = new Object() {
			public JsonObject parse(String rawJson) {
				try {
					return new Gson().fromJson(rawJson, JsonObject.class);
				} catch (Exception e) {
					SkalEmotesMod.LOGGER.error(e);
					return new Gson().fromJson("{}", JsonObject.class);
				}
			}
		}.parse(inboundString);
		emote = payload.get("emote").getAsString();
		firstperson = payload.get("firstperson").getAsBoolean();
		tps_back = payload.get("tps_back").getAsBoolean();
		ticks = payload.get("ticks").getAsDouble();
		if (debug) {
			SkalEmotesMod.LOGGER.info(inboundString);
			SkalEmotesMod.LOGGER.info("Entity : " + entity);
		}
		// Copied into an int because ticks is reassigned above and so cannot be captured by the
		// lambda below; fractional ticks are truncated, e.g. 45.9 becomes 45.
		int local_ticks = (int) ticks;
		if (entity instanceof Player) {
			if (entity.level().isClientSide()) {
				CompoundTag data = entity.getPersistentData();
				data.putString("PlayerCurrentAnimation", "skal_emotes:" + emote);
				data.putBoolean("OverrideCurrentAnimation", true);
				data.putBoolean("FirstPersonAnimation", firstperson);
				Minecraft mc = Minecraft.getInstance();
				if (mc.player != null) {
					// Store the original camera type
					CameraType previousCameraType = mc.options.getCameraType();
					if (!firstperson) {
						// Set camera to third person
						if (tps_back) {
							Minecraft.getInstance().execute(() -> Minecraft.getInstance().options.setCameraType(CameraType.THIRD_PERSON_BACK));
						} else {
							Minecraft.getInstance().execute(() -> Minecraft.getInstance().options.setCameraType(CameraType.THIRD_PERSON_FRONT));
						}
						// Start a new thread to reset the camera once the emote's ticks have passed
						new Thread(() -> {
							try {
								// A 45-tick emote sleeps 45 * 50 = 2250 ms; the sleep runs on its
								// own thread, not the client thread.
								Thread.sleep(local_ticks * 50L); // 50 ms per tick
							} catch (InterruptedException e) {
								// Ignore interruption
							}
							// Reset camera type on the client thread
							mc.execute(() -> {
								// If the player has left the world during the sleep, the camera is
								// left as it is.
								if (mc.player != null) {
									mc.options.setCameraType(previousCameraType);
								}
							});
						}).start();
					}
				}
			} else {
				PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()), new PlayPlayerAnimationMessage(entity.getId(), "skal_emotes:" + emote, true, firstperson));
			}
		}
	}
}
