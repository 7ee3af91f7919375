/*
 * Keeps per-player mod state in a data attachment and mirrors it to the owning client.
 * PlayerVariables is serializable, so its fields are saved with the player. Server code changes
 * fields and calls markSyncDirty; at the end of each player tick a dirty set is sent whole in a
 * PlayerVariablesSyncMessage and the flag is cleared, and a full copy is also sent at login. On
 * the client, handleData copies the received values into the local player's attachment, which the
 * debug overlay reads. The sync message joins the mod's message table during common setup.
 */
package net.lanlavia.emotes.network;

import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.lanlavia.emotes.SkalEmotesMod;

@EventBusSubscriber
public class SkalEmotesModVariables {
	/**
	 * Attached to the mod bus by the mod constructor; PLAYER_VARIABLES can be read only after that
	 * registration.
	 */
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, SkalEmotesMod.MODID);
	/**
	 * Serializable, so the values are saved with the player and read back at login.
	 */
	public static final Supplier<AttachmentType<PlayerVariables>> PLAYER_VARIABLES = ATTACHMENT_TYPES.register("player_variables", () -> AttachmentType.serializable(() -> new PlayerVariables()).build());

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		SkalEmotesMod.addNetworkMessage(PlayerVariablesSyncMessage.TYPE, PlayerVariablesSyncMessage.STREAM_CODEC, PlayerVariablesSyncMessage::handleData);
	}

	@EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// The full set is sent at login whatever the dirty flag says, so the client starts
			// with the saved values.
			if (event.getEntity() instanceof ServerPlayer player)
				PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
		}

		@SubscribeEvent
		public static void onPlayerTickUpdateSyncPlayerVariables(PlayerTickEvent.Post event) {
			// markSyncDirty() only marks the values; they reach the player's client here, once a
			// tick at most.
			if (event.getEntity() instanceof ServerPlayer player && player.getData(PLAYER_VARIABLES)._syncDirty) {
				PacketDistributor.sendToPlayer(player, new PlayerVariablesSyncMessage(player.getData(PLAYER_VARIABLES)));
				// Cleared only after sending; a change made later in the same tick sets the flag
				// again and goes out on the next tick.
				player.getData(PLAYER_VARIABLES)._syncDirty = false;
			}
		}
	}

	/**
	 * Field defaults apply to a player that has no saved data yet.
	 */
	public static class PlayerVariables implements INBTSerializable<CompoundTag> {
		/**
		 * Not written by serializeNBT, so it is neither saved nor sent to the client.
		 */
		boolean _syncDirty = false;
		public boolean CanPlayEmote = true;
		public boolean EmotePlaying = false;
		public boolean BuildEmotePlaying = false;
		public boolean ShowDebugVariablesOverlay = false;
		public boolean IsOfficialServer = false;
		public boolean StopPlayer = false;
		public boolean RestoreItem = false;
		public boolean RestoreBlock = false;
		public double StopPlayerX = 0;
		public double StopPlayerZ = 0;
		public double StopPlayerXLook = 0;
		public double StopPlayerZLook = 0;
		/**
		 * Counted up once per tick by the movement hold loop and set back to 0 when the hold ends.
		 */
		public double HeldTicks = 0;
		public ItemStack OldItems = ItemStack.EMPTY;
		public BlockState OldBlock = Blocks.AIR.defaultBlockState();

		@Override
		public CompoundTag serializeNBT(HolderLookup.Provider lookupProvider) {
			CompoundTag nbt = new CompoundTag();
			nbt.putBoolean("CanPlayEmote", CanPlayEmote);
			nbt.putBoolean("EmotePlaying", EmotePlaying);
			nbt.putBoolean("BuildEmotePlaying", BuildEmotePlaying);
			nbt.putBoolean("ShowDebugVariablesOverlay", ShowDebugVariablesOverlay);
			nbt.putBoolean("IsOfficialServer", IsOfficialServer);
			nbt.putBoolean("StopPlayer", StopPlayer);
			nbt.putBoolean("RestoreItem", RestoreItem);
			nbt.putBoolean("RestoreBlock", RestoreBlock);
			nbt.putDouble("StopPlayerX", StopPlayerX);
			nbt.putDouble("StopPlayerZ", StopPlayerZ);
			nbt.putDouble("StopPlayerXLook", StopPlayerXLook);
			nbt.putDouble("StopPlayerZLook", StopPlayerZLook);
			// HeldTicks is stored under the key LocalBGlobalVariable; deserializeNBT must read the
			// same key or saved counts are lost.
			nbt.putDouble("LocalBGlobalVariable", HeldTicks);
			// saveOptional writes an empty stack as an empty tag, which parseOptional reads back
			// as ItemStack.EMPTY.
			nbt.put("OldItems", OldItems.saveOptional(lookupProvider));
			// The block state is stored as its numeric state id, not by name.
			nbt.putInt("OldBlock", Block.getId(OldBlock));
			return nbt;
		}

		@Override
		public void deserializeNBT(HolderLookup.Provider lookupProvider, CompoundTag nbt) {
			// A key missing from the tag reads as false or 0, so CanPlayEmote then becomes false
			// even though its field default is true.
			CanPlayEmote = nbt.getBoolean("CanPlayEmote");
			EmotePlaying = nbt.getBoolean("EmotePlaying");
			BuildEmotePlaying = nbt.getBoolean("BuildEmotePlaying");
			ShowDebugVariablesOverlay = nbt.getBoolean("ShowDebugVariablesOverlay");
			IsOfficialServer = nbt.getBoolean("IsOfficialServer");
			StopPlayer = nbt.getBoolean("StopPlayer");
			RestoreItem = nbt.getBoolean("RestoreItem");
			RestoreBlock = nbt.getBoolean("RestoreBlock");
			StopPlayerX = nbt.getDouble("StopPlayerX");
			StopPlayerZ = nbt.getDouble("StopPlayerZ");
			StopPlayerXLook = nbt.getDouble("StopPlayerXLook");
			StopPlayerZLook = nbt.getDouble("StopPlayerZLook");
			HeldTicks = nbt.getDouble("LocalBGlobalVariable");
			OldItems = ItemStack.parseOptional(lookupProvider, nbt.getCompound("OldItems"));
			// An id with no matching state maps back to air.
			OldBlock = Block.stateById(nbt.getInt("OldBlock"));
		}

		public void markSyncDirty() {
			_syncDirty = true;
		}
	}

	public record PlayerVariablesSyncMessage(PlayerVariables data) implements CustomPacketPayload {
		public static final Type<PlayerVariablesSyncMessage> TYPE = new Type<>(ResourceLocation.fromNamespaceAndPath(SkalEmotesMod.MODID, "player_variables_sync"));
		public static final StreamCodec<RegistryFriendlyByteBuf, PlayerVariablesSyncMessage> STREAM_CODEC = StreamCodec.of((RegistryFriendlyByteBuf buffer, PlayerVariablesSyncMessage message) -> {
			// The whole set travels as one NBT compound built by serializeNBT, so the dirty flag
			// is not included.
			buffer.writeNbt(message.data().serializeNBT(buffer.registryAccess()));
		}, (RegistryFriendlyByteBuf buffer) -> {
			// The decoder fills a fresh PlayerVariables, which the handler copies from.
			PlayerVariablesSyncMessage message = new PlayerVariablesSyncMessage(new PlayerVariables());
			message.data.deserializeNBT(buffer.registryAccess(), buffer.readNbt());
			return message;
		});

		@Override
		public Type<PlayerVariablesSyncMessage> type() {
			return TYPE;
		}

		public static void handleData(final PlayerVariablesSyncMessage message, final IPayloadContext context) {
			// The client copies the server's values into its own player, where the overlay reads
			// them.
			if (context.flow() == PacketFlow.CLIENTBOUND && message.data != null) {
				// The values are copied into the client player's existing attachment by a
				// serialize and deserialize round trip, so the attachment object itself is kept.
				context.enqueueWork(() -> context.player().getData(PLAYER_VARIABLES).deserializeNBT(context.player().registryAccess(), message.data.serializeNBT(context.player().registryAccess()))).exceptionally(e -> {
					context.connection().disconnect(Component.literal(e.getMessage()));
					return null;
				});
			}
		}
	}
}
