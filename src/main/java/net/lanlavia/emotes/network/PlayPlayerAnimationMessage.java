/*
 * Tells clients which animation a given player should play. The codec sends the entity id, the
 * animation name and two flags in a fixed order. On a client, handleData runs on the main thread,
 * finds the entity with that id in the client's level and, if it is a player, writes the three
 * values into that entity's persistent data for the animation code to pick up. Serverbound copies
 * are ignored, and a failure disconnects the connection with the exception's message.
 */
package net.lanlavia.emotes.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanlavia.emotes.SkalEmotesMod;

/**
 * Sent to every player in the emoting player's dimension: target is the emoting player's entity id.
 */
@EventBusSubscriber
public record PlayPlayerAnimationMessage(int target, String animation, boolean override, boolean firstPerson) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<PlayPlayerAnimationMessage> TYPE = new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("skal_emotes", "play_player_animation"));
	public static final StreamCodec<RegistryFriendlyByteBuf, PlayPlayerAnimationMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayPlayerAnimationMessage message) -> {
		buffer.writeInt(message.target);
		// writeUtf and readUtf use the same default length limit, so a longer name fails to
		// encode.
		buffer.writeUtf(message.animation);
		buffer.writeBoolean(message.override);
		// The two flags must stay in this order, matching the two readBoolean calls below.
		buffer.writeBoolean(message.firstPerson);
	}, (RegistryFriendlyByteBuf buffer) -> new PlayPlayerAnimationMessage(buffer.readInt(), buffer.readUtf(), buffer.readBoolean(), buffer.readBoolean()));

	@Override
	public CustomPacketPayload.Type<PlayPlayerAnimationMessage> type() {
		return TYPE;
	}

	public static void handleData(final PlayPlayerAnimationMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.CLIENTBOUND) {
			context.enqueueWork(() -> {
				// The same keys ClientEmotePacketReceivedByClientProcedure sets on the client's own
				// player, here on whichever player emotes.
				Entity entity = context.player().level().getEntity(message.target);
				// If the id is not loaded in this client's level, getEntity gives null and the
				// message does nothing; ids of non-player entities are skipped too.
				if (entity instanceof Player) {
					// This persistent data is local to the client and is not sent back to the
					// server.
					CompoundTag data = entity.getPersistentData();
					data.putString("PlayerCurrentAnimation", message.animation);
					data.putBoolean("OverrideCurrentAnimation", message.override);
					data.putBoolean("FirstPersonAnimation", message.firstPerson);
				}
			}).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		// Registered during common setup, before registerNetworking reads the message table.
		SkalEmotesMod.addNetworkMessage(TYPE, STREAM_CODEC, PlayPlayerAnimationMessage::handleData);
	}
}
