/*
 * Carries the press of the open-emotes key from client to server. The codec writes eventType then
 * pressedms as two ints and reads them back in that order. handleData accepts the payload only
 * when it arrives serverbound, then runs pressAction on the game's main thread, where an eventType
 * of 0 opens the emote configuration menu at the player's position. registerMessage adds the
 * payload to the mod's message table during common setup so registerNetworking can register it.
 */
package net.lanlavia.emotes.network;

import net.minecraft.core.SectionPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.lanlavia.emotes.SkalEmotesMod;
import net.lanlavia.emotes.procedures.GoToEmoteConfigProcedure;

@EventBusSubscriber
public record OpenEmotesMenuMessage(int eventType, int pressedms) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<OpenEmotesMenuMessage> TYPE = new CustomPacketPayload.Type<>(ResourceLocation.fromNamespaceAndPath("skal_emotes", "key_open_emotes_menu"));
	public static final StreamCodec<RegistryFriendlyByteBuf, OpenEmotesMenuMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, OpenEmotesMenuMessage message) -> {
		// The reader at the next line must read fields in this same order, or the two ints swap.
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new OpenEmotesMenuMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public CustomPacketPayload.Type<OpenEmotesMenuMessage> type() {
		return TYPE;
	}

	public static void handleData(final OpenEmotesMenuMessage message, final IPayloadContext context) {
		// The payload is registered for both directions, so a copy arriving clientbound is
		// ignored.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork moves the action off the network thread onto the main thread; if it
			// throws, the sender is disconnected with the exception's message.
			context.enqueueWork(() -> pressAction(context.player(), message.eventType, message.pressedms)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	/**
	 * pressedms is accepted but not used.
	 */
	public static void pressAction(Player entity, int type, int pressedms) {
		Level world = entity.level();
		double x = entity.getX();
		double y = entity.getY();
		double z = entity.getZ();
		// Presses from a player in an unloaded chunk are dropped, as the button presses are.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord((int) Math.floor(x)), SectionPos.blockToSectionCoord((int) Math.floor(z))))
			return;
		// Any eventType other than 0 does nothing.
		if (type == 0) {
			// The menu is opened at the block containing the player's feet, and
			// GoToEmoteConfigProcedure passes that position to the menu.
			GoToEmoteConfigProcedure.execute(world, x, y, z, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SkalEmotesMod.addNetworkMessage(TYPE, STREAM_CODEC, OpenEmotesMenuMessage::handleData);
	}
}
