/*
 * Starts an emote on the server side. It refuses when the player variables disallow emotes, when
 * one is already playing, or when the player owns neither variant of the emote according to
 * PlayerHasEmoteProcedure. Otherwise it sends the owner a JSON packet with the camera settings and
 * duration and broadcasts the animation to the dimension. It then marks EmotePlaying and queues a
 * task that clears it after the duration. On the client side it does nothing and returns true.
 */
package net.lanlavia.emotes.procedures;

import com.google.gson.JsonObject;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanlavia.emotes.SkalEmotesMod;
import net.lanlavia.emotes.network.ClientEmotePacketMessage;
import net.lanlavia.emotes.network.PlayPlayerAnimationMessage;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class DoEmoteProcedure {
	public static boolean execute(LevelAccessor world, Entity entity, boolean firstperson, boolean tps_back, double ticks, String emote) {
		if (entity == null || emote == null)
			return false;
		boolean debug = false;
		boolean IsClientSide = false;
		JsonObject payload = new JsonObject();
		IsClientSide = entity.level().isClientSide();
		if (!IsClientSide) {
			debug = false;
			if (!(entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).CanPlayEmote) {
				return false;
			}
			if ((entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).EmotePlaying) {
				return false;
			}
			if (debug)
				SkalEmotesMod.LOGGER.info("Entity : " + entity + " Emote : " + emote + " Firstperson ? : " + firstperson + " tps_back ? : " + tps_back + " Ticks : " + ticks);
			// An emote counts as missing only when both lookups, with false and with true, return
			// -1.
			if (PlayerHasEmoteProcedure.execute(entity, false, emote) == -1 && PlayerHasEmoteProcedure.execute(entity, true, emote) == -1) {
				if (entity instanceof Player _player)
					_player.closeContainer();
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("You do not have this emote"), true);
				{
					boolean _setval = false;
					entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).EmotePlaying = _setval;
					entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
				return false;
			}
			// These four keys are the ones ClientEmotePacketReceivedByClientProcedure reads back.
			payload.addProperty("emote", emote);
			payload.addProperty("firstperson", firstperson);
			payload.addProperty("tps_back", tps_back);
			payload.addProperty("ticks", ticks);
			if (entity instanceof ServerPlayer _serverPlayer) {
				PacketDistributor.sendToPlayer(_serverPlayer, new ClientEmotePacketMessage(payload.toString()));
			}
			PacketDistributor.sendToPlayersInDimension(((ServerLevel) entity.level()), new PlayPlayerAnimationMessage(entity.getId(), "skal_emotes:" + emote, true, firstperson));
			{
				// Writing each rotation back to itself and copying it into the previous-tick, body
				// and head fields lines body and head up with the yaw and removes interpolation
				// from the last tick.
				Entity _ent = entity;
				_ent.setYRot(entity.getYRot());
				_ent.setXRot(entity.getXRot());
				_ent.setYBodyRot(_ent.getYRot());
				_ent.setYHeadRot(_ent.getYRot());
				_ent.yRotO = _ent.getYRot();
				_ent.xRotO = _ent.getXRot();
				if (_ent instanceof LivingEntity _entity) {
					_entity.yBodyRotO = _entity.getYRot();
					_entity.yHeadRotO = _entity.getYRot();
				}
			}
			// The flag is cleared after a delay of (int) ticks, e.g. 45 for aye_sir, so a new
			// emote is refused until then; it is set true just below, after this task is queued.
			SkalEmotesMod.queueServerWork((int) ticks, () -> {
				{
					boolean _setval = false;
					entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).EmotePlaying = _setval;
					entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).markSyncDirty();
				}
			});
			{
				boolean _setval = true;
				entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).EmotePlaying = _setval;
				entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
		// true means either the emote was started or this call ran on the client.
		return true;
	}
}
