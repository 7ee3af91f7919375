/*
 * Sent from client to server when a button on the second emotes config screen is pressed. The
 * codec packs the button id and a block position into four ints. handleData accepts only
 * serverbound packets and queues handleButtonAction on the game thread, which maps the id to one
 * procedure. registerMessage attaches the type, codec and handler during common setup.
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
import net.lanlavia.emotes.procedures.AyeSirProcedure;
import net.lanlavia.emotes.procedures.BackflipProcedure;
import net.lanlavia.emotes.procedures.GoToEmoteConfigProcedure;
import net.lanlavia.emotes.procedures.HeavenTookHimProcedure;
import net.lanlavia.emotes.procedures.PiewProcedure;
import net.lanlavia.emotes.procedures.SlashProcedure;
import net.lanlavia.emotes.procedures.TrainStartProcedure;

@EventBusSubscriber
public record EmotesConfig2ButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<EmotesConfig2ButtonMessage> TYPE = new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("skal_emotes", "emotes_config_2_buttons"));
	/**
	 * The four ints are written and read in the same order (buttonID, x, y, z), giving a fixed
	 * 16-byte body; reordering either side scrambles the fields.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, EmotesConfig2ButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, EmotesConfig2ButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new EmotesConfig2ButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public CustomPacketPayload.Type<EmotesConfig2ButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final EmotesConfig2ButtonMessage message, final IPayloadContext context) {
		if (context.flow() == PacketFlow.SERVERBOUND) {
			// If the queued action throws, the sender is disconnected with the exception's
			// message.
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();

		// Bails out unless the chunk holding x, z is loaded. Block coordinates become chunk
		// coordinates by shifting right four bits, so x = 35 gives 2 and x = -1 gives -1.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;

		// Ids 0 and 2 through 7 each trigger one procedure; any other id, including 1, falls
		// through and does nothing. Only id 0 also receives the position.
		if (buttonID == 0) {
			GoToEmoteConfigProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			BackflipProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			PiewProcedure.execute(world, entity);
		}
		if (buttonID == 4) {
			HeavenTookHimProcedure.execute(world, entity);
		}
		if (buttonID == 5) {
			SlashProcedure.execute(world, entity);
		}
		if (buttonID == 6) {
			AyeSirProcedure.execute(world, entity);
		}
		if (buttonID == 7) {
			TrainStartProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SkalEmotesMod.addNetworkMessage(TYPE, STREAM_CODEC, EmotesConfig2ButtonMessage::handleData);
	}
}
