/*
 * Server-side handling for buttons on the first emotes config screen. Each packet carries a button
 * id and a block position as four ints and is accepted only when travelling to the server. It is
 * then queued onto the game thread, where handleButtonAction picks the procedure for that id.
 * registerMessage joins the type, codec and handler to the mod's network setup during common
 * setup.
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
import net.lanlavia.emotes.procedures.BuildProcedure;
import net.lanlavia.emotes.procedures.CryProcedure;
import net.lanlavia.emotes.procedures.GoToEmoteConfig2Procedure;
import net.lanlavia.emotes.procedures.HeadExplodeProcedure;
import net.lanlavia.emotes.procedures.IdkProcedure;
import net.lanlavia.emotes.procedures.JumpProcedure;
import net.lanlavia.emotes.procedures.NoProcedure;
import net.lanlavia.emotes.procedures.PointerProcedure;
import net.lanlavia.emotes.procedures.TPoseProcedure;
import net.lanlavia.emotes.procedures.WaveProcedure;
import net.lanlavia.emotes.procedures.YesProcedure;

@EventBusSubscriber
public record EmotesConfigButtonMessage(int buttonID, int x, int y, int z) implements CustomPacketPayload {
	public static final CustomPacketPayload.Type<EmotesConfigButtonMessage> TYPE = new CustomPacketPayload.Type<>(
			ResourceLocation.fromNamespaceAndPath("skal_emotes", "emotes_config_buttons"));
	/**
	 * Field order on the wire is buttonID, x, y, z for both writing and reading; the decoder
	 * relies on that order to rebuild the record.
	 */
	public static final StreamCodec<RegistryFriendlyByteBuf, EmotesConfigButtonMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, EmotesConfigButtonMessage message) -> {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}, (RegistryFriendlyByteBuf buffer) -> new EmotesConfigButtonMessage(buffer.readInt(), buffer.readInt(), buffer.readInt(), buffer.readInt()));

	@Override
	public CustomPacketPayload.Type<EmotesConfigButtonMessage> type() {
		return TYPE;
	}

	public static void handleData(final EmotesConfigButtonMessage message, final IPayloadContext context) {
		// Clientbound copies of this payload are ignored, so only a client's button press reaches
		// the dispatch.
		if (context.flow() == PacketFlow.SERVERBOUND) {
			context.enqueueWork(() -> handleButtonAction(context.player(), message.buttonID, message.x, message.y, message.z)).exceptionally(e -> {
				// A failure inside the queued action disconnects the sending player, with the
				// exception's message as the reason.
				context.connection().disconnect(Component.literal(e.getMessage()));
				return null;
			});
		}
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.level();

		// Nothing runs when the target chunk is not loaded; for z = -17 the chunk coordinate is
		// -17 >> 4 = -2.
		if (!world.getChunkSource().hasChunk(SectionPos.blockToSectionCoord(x), SectionPos.blockToSectionCoord(z)))
			return;

		// Ids 1 to 11 map one-to-one to procedures; 0 and any other value match no branch. Ids 1
		// and 10 pass the position along, while the rest use only the world and the player.
		if (buttonID == 1) {
			GoToEmoteConfig2Procedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 2) {
			WaveProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			PointerProcedure.execute(world, entity);
		}
		if (buttonID == 4) {
			YesProcedure.execute(world, entity);
		}
		if (buttonID == 5) {
			NoProcedure.execute(world, entity);
		}
		if (buttonID == 6) {
			IdkProcedure.execute(world, entity);
		}
		if (buttonID == 7) {
			CryProcedure.execute(world, entity);
		}
		if (buttonID == 8) {
			TPoseProcedure.execute(world, entity);
		}
		if (buttonID == 9) {
			JumpProcedure.execute(world, entity);
		}
		if (buttonID == 10) {
			BuildProcedure.execute(world, x, y, z, entity);
		}
		if (buttonID == 11) {
			HeadExplodeProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		SkalEmotesMod.addNetworkMessage(TYPE, STREAM_CODEC, EmotesConfigButtonMessage::handleData);
	}
}
