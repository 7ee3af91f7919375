/*
 * Sets up the mod and holds two shared tools: a table of network messages and a queue of delayed
 * server work. The constructor hooks the registries and the payload registration onto the mod bus,
 * and registers this object on the game bus so that tick runs after every server tick. Message
 * classes add themselves through addNetworkMessage, and registerNetworking later registers each
 * collected entry as a payload that may travel in both directions; entries added after that has
 * run are never registered. queueServerWork stores an action with a countdown that tick lowers by
 * one per server tick.
 */
package net.lanlavia.emotes;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.lanlavia.emotes.init.SkalEmotesModBlocks;
import net.lanlavia.emotes.init.SkalEmotesModItems;
import net.lanlavia.emotes.init.SkalEmotesModMenus;
import net.lanlavia.emotes.init.SkalEmotesModSounds;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

@Mod("skal_emotes")
public class SkalEmotesMod {
	public static final Logger LOGGER = LogManager.getLogger(SkalEmotesMod.class);
	public static final String MODID = "skal_emotes";

	public SkalEmotesMod(IEventBus modEventBus) {
		// The server tick below runs the queued work.
		NeoForge.EVENT_BUS.register(this);
		modEventBus.addListener(this::registerNetworking);
		SkalEmotesModSounds.REGISTRY.register(modEventBus);
		SkalEmotesModBlocks.REGISTRY.register(modEventBus);
		SkalEmotesModItems.REGISTRY.register(modEventBus);
		SkalEmotesModMenus.REGISTRY.register(modEventBus);
		SkalEmotesModVariables.ATTACHMENT_TYPES.register(modEventBus);
	}

	/**
	 * Keyed by payload type, so adding the same type twice keeps only the later codec and handler.
	 */
	private static final Map<CustomPacketPayload.Type<?>, NetworkMessage<?>> MESSAGES = new HashMap<>();

	private record NetworkMessage<T extends CustomPacketPayload>(StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
	}

	/**
	 * Collects a message during common setup; all of them are registered when the payload handlers
	 * are.
	 */
	public static <T extends CustomPacketPayload> void addNetworkMessage(CustomPacketPayload.Type<T> id, StreamCodec<? extends FriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
		MESSAGES.put(id, new NetworkMessage<>(reader, handler));
	}

	@SuppressWarnings({"rawtypes", "unchecked"})
	private void registerNetworking(final RegisterPayloadHandlersEvent event) {
		final PayloadRegistrar registrar = event.registrar(MODID);
		// The raw casts are needed because the map's wildcards cannot tie an entry's reader and
		// handler to its key's type; addNetworkMessage builds every entry from one T, so the three
		// always match.
		MESSAGES.forEach((id, networkMessage) -> registrar.playBidirectional(id, ((NetworkMessage) networkMessage).reader(), ((NetworkMessage) networkMessage).handler()));
	}

	/**
	 * Each entry pairs an action with the ticks it still has to wait. The concurrent queue lets
	 * other threads add work while tick walks over it.
	 */
	private static final Collection<AbstractMap.SimpleEntry<Runnable, Integer>> workQueue = new ConcurrentLinkedQueue<>();

	/**
	 * Runs action after the given number of server ticks, at the end of that tick.
	 */
	public static void queueServerWork(int tick, Runnable action) {
		// tick must be at least 1. With tick 3, tick counts 2, 1, 0 over three server ticks and
		// the action runs at the end of the third; a value of 0 or less is already below zero
		// after the first decrement, so it never equals zero and never runs.
		workQueue.add(new AbstractMap.SimpleEntry<>(action, tick));
	}

	@SubscribeEvent
	public void tick(ServerTickEvent.Post event) {
		// Due entries are gathered first and run only after the pass, so an action that queues new
		// work, as the hold loop does with a delay of 1, adds an entry that is not decremented
		// until the next tick.
		List<AbstractMap.SimpleEntry<Runnable, Integer>> actions = new ArrayList<>();
		workQueue.forEach(work -> {
			work.setValue(work.getValue() - 1);
			if (work.getValue() == 0)
				actions.add(work);
		});
		actions.forEach(e -> e.getKey().run());
		// Removing after running keeps an entry in the queue while its action runs; the removal
		// matches entries by action and count.
		workQueue.removeAll(actions);
	}
}
