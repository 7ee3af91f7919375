/*
 * Carries one string from server to client. The codec writes it as a UTF string, and handleData
 * accepts it only on the clientbound side. On the main thread, the string and the receiving player
 * are passed on to ClientEmotePacketReceivedByClientProcedure. registerMessage hooks the type,
 * codec and handler into the mod's network setup during common setup.
 */
package net.lanlavia.emotes.network;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanlavia.emotes.SkalEmotesMod;
import net.lanlavia.emotes.procedures.ClientEmotePacketReceivedByClientProcedure;

@EventBusSubscriber
public record ClientEmotePacketMessage(String extradata) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<ClientEmotePacketMessage> TYPE = new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("skal_emotes", "client_emote_packet"));
	/**
	 * Encoder and decoder must stay symmetric: one writeUtf is paired with one readUtf.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, ClientEmotePacketMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ClientEmotePacketMessage message) -> {
		buffer.writeUtf(message.extradata);
	}, (RegistryFriendlyByteBuf buffer) -> new ClientEmotePacketMessage(buffer.readUtf()));

	@Override
	public CustomPacketPayload.Type<ClientEmotePacketMessage> type() {
		return TYPE;
	}

	public static void handleData(final ClientEmotePacketMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.CLIENTBOUND) {
			// enqueueWork moves the procedure off the network thread onto the game thread, so it
			// may touch the world and the player.
			context.enqueueWork(() -> {
				Player entity = context.player();
				String inboundString = message.extradata;
				ClientEmotePacketReceivedByClientProcedure.execute(entity, inboundString);
			}).exceptionally(e -> {
				// Any exception from the queued work drops the connection, using the exception
				// message as the disconnect reason.
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SkalEmotesMod.addNetworkMessage(TYPE, STREAM_CODEC, ClientEmotePacketMessage::handleData);
	}
}
