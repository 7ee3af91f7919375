/*
 * Carries the press of the debug overlay key from client to server. The codec writes eventType
 * then pressedms as two ints and reads them in the same order. handleData accepts the payload only
 * serverbound and runs pressAction on the main thread, disconnecting on an exception; pressAction
 * hands an eventType of 0 to ShowDebugVariablesOverlayOnKeyPressedProcedure. registerMessage adds
 * the payload to the mod's message table during common setup.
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
import net.lanlavia.emotes.procedures.ShowDebugVariablesOverlayOnKeyPressedProcedure;

@EventBusSubscriber
public record ShowDebugVariablesOverlayMessage(int eventType, int pressedms) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<ShowDebugVariablesOverlayMessage> TYPE = new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("skal_emotes", "key_show_debug_variables_overlay"));
	public static final StreamCodec<RegistryFriendlyByteBuf, ShowDebugVariablesOverlayMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, ShowDebugVariablesOverlayMessage message) -> {
		buffer.writeInt(message.eventType);
		buffer.writeInt(message.pressedms);
	}, (RegistryFriendlyByteBuf buffer) -> new ShowDebugVariablesOverlayMessage(buffer.readInt(), buffer.readInt()));

	@Override
	public CustomPacketPayload.Type<ShowDebugVariablesOverlayMessage> type() {
		return TYPE;
	}

	public static void handleData(final ShowDebugVariablesOverlayMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// enqueueWork runs the action on the main thread, where player data may be changed.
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
		// Presses from a player whose chunk is not loaded are dropped. Flooring before the cast
		// matters for negative coordinates: x = -0.5 floors to block -1, and -1 >> 4 gives section
		// -1, whereas a plain cast would give block 0 and section 0.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord((int) Math.floor(entity.getX())), SectionPos.blockToSectionCoord((int) Math.floor(entity.getZ()))))
			return;
		// Any other eventType does nothing.
		if (type == 0) {
			ShowDebugVariablesOverlayOnKeyPressedProcedure.execute(entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SkalEmotesMod.addNetworkMessage(TYPE, STREAM_CODEC, ShowDebugVariablesOverlayMessage::handleData);
	}
}
