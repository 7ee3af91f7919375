// Stand-in for NeoForge's loader and for the game's server and client together. It loads the mod
// found beside META-INF/neoforge.mods.toml as NeoForge would, then runs one server level and one
// client on this thread, 20 ticks a second. main() is the start (a player's name as the argument,
// input lines on standard input); the other public members are for tests.
package net.neoforged.fml;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Only a constructor taking just an IEventBus is looked up for the mod class here; FML can also
 * pass a ModContainer or Dist to its constructor.
 */
public class Runner {
	public static Runner current;
	private static final List<String> SHOWN = new ArrayList<>();
	private static boolean loaded;
	public final ServerLevel level = new ServerLevel();
	public final Minecraft client = new Minecraft();
	/** The player whose game the client is: the first one to join. */
	public ServerPlayer owner;
	private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
	private final Map<String, Map<AttachmentType<?>, CompoundTag>> savedData = new HashMap<>();
	private List<String> lastFrame = List.of();

	public Runner() throws Exception {
		current = this;
		if (!loaded)
			load();
		loaded = true;
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	/** What the game showed since the last call. */
	public static List<String> take() {
		List<String> lines = new ArrayList<>(SHOWN);
		SHOWN.clear();
		return lines;
	}

	public static void show(String line) {
		SHOWN.add(line);
	}

	private static void load() throws Exception {
		ClassLoader loader = Runner.class.getClassLoader();
		Path root = Path.of(loader.getResource("META-INF/neoforge.mods.toml").toURI()).getParent().getParent();
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
			}
		}
		for (Class<?> type : classes) {
			Mod mod = type.getAnnotation(Mod.class);
			if (mod != null) {
				type.getConstructor(IEventBus.class).newInstance(modBus);
				try (var lang = loader.getResourceAsStream("assets/" + mod.value() + "/lang/en_us.json")) {
					if (lang != null)
						new Gson().fromJson(new InputStreamReader(lang, StandardCharsets.UTF_8), JsonObject.class).entrySet().forEach(e -> Component.LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
				}
			}
		}
		for (Class<?> type : classes) {
			// The sides listed in the annotation's value are not checked here, so every subscriber
			// is registered; FML registers one only on the sides it names.
			if (type.isAnnotationPresent(EventBusSubscriber.class)) {
				boolean modEvents = Arrays.stream(type.getDeclaredMethods()).filter(m -> m.isAnnotationPresent(SubscribeEvent.class)).map(Method::getParameterTypes)
						.anyMatch(p -> IModBusEvent.class.isAssignableFrom(p[0]));
				(modEvents ? modBus : NeoForge.EVENT_BUS).register(type);
			}
		}
		DeferredRegister.fillAll();
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new RegisterMenuScreensEvent());
		modBus.post(new RegisterKeyMappingsEvent());
	}

	public ServerPlayer join(String name) {
		ServerPlayer player = new ServerPlayer(level, name);
		player.teleportTo(0.5, 64, 0.5);
		login(player);
		return player;
	}

	private void login(ServerPlayer player) {
		String name = player.getDisplayName().getString();
		if (owner == null || owner.getDisplayName().getString().equals(name))
			owner = player;
		Player seen = new Player(client.level, player.getId(), name);
		if (owner == player)
			client.player = seen;
		savedData.getOrDefault(name, Map.of()).forEach((type, tag) -> load(player, type, tag));
		show("logged in " + name);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	@SuppressWarnings("unchecked")
	private static void load(Player player, AttachmentType<?> type, CompoundTag tag) {
		INBTSerializable<CompoundTag> value = (INBTSerializable<CompoundTag>) type.create();
		value.deserializeNBT(HolderLookup.Provider.GLOBAL, tag);
		player.attachments.put(type, value);
	}

	@SuppressWarnings("unchecked")
	public void logout(ServerPlayer player) {
		Map<AttachmentType<?>, CompoundTag> data = new HashMap<>();
		player.attachments.forEach((type, value) -> {
			if (value instanceof INBTSerializable<?> serializable)
				data.put(type, ((INBTSerializable<CompoundTag>) serializable).serializeNBT(HolderLookup.Provider.GLOBAL));
		});
		// Saved data is kept in memory here, keyed by display name; the game saves player data to
		// disk, keyed by UUID.
		savedData.put(player.getDisplayName().getString(), data);
		level.entities.remove(player.getId());
		client.level.entities.remove(player.getId());
		if (player == owner) {
			client.screen = null;
			client.player = null;
		}
		show("logged out " + player.getDisplayName().getString());
	}

	/** Logs the player out and in again as a new entity, as the game does, with its saved data. */
	public ServerPlayer relog(ServerPlayer player) {
		logout(player);
		ServerPlayer again = new ServerPlayer(level, player.getDisplayName().getString());
		again.teleportTo(player.getX(), player.getY(), player.getZ());
		again.setYRot(player.getYRot());
		again.setXRot(player.getXRot());
		Inventory inventory = again.getInventory();
		for (int slot = 0; slot < inventory.getSlots(); slot++)
			inventory.setItem(slot, player.getInventory().getStackInSlot(slot).copy());
		inventory.selected = player.getInventory().selected;
		again.getAbilities().mayBuild = player.getAbilities().mayBuild;
		login(again);
		return again;
	}

	public void tick(int ticks) throws InterruptedException {
		for (int i = 0; i < ticks; i++) {
			Thread.sleep(50);
			for (ServerPlayer player : level.players())
				NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
			NeoForge.EVENT_BUS.post(new ServerTickEvent.Post());
			client.runTasks();
			frame();
		}
	}

	/** Draws the in-game GUI, then the open screen; shows the frame when it differs from the last. */
	private void frame() {
		GuiGraphics graphics = new GuiGraphics();
		if (client.player != null)
			NeoForge.EVENT_BUS.post(new RenderGuiEvent.Pre(graphics));
		if (client.screen != null)
			client.screen.render(graphics, 0, 0, 0);
		if (!graphics.drawn.equals(lastFrame)) {
			show(graphics.drawn.isEmpty() ? "frame: nothing drawn" : "frame:");
			graphics.drawn.forEach(line -> show("  " + line));
			lastFrame = graphics.drawn;
		}
	}

	/** Presses a key mapping by name; "escape" is the Escape key. An open screen takes the key. */
	public void press(String name) {
		KeyMapping key = Minecraft.KEY_MAPPINGS.stream().filter(k -> k.getName().equals(name)).findFirst().orElse(null);
		if (key == null && !name.equals("escape"))
			throw new IllegalArgumentException("no key mapping " + name);
		if (client.screen != null) {
			client.screen.keyPressed(key == null ? 256 : key.getKey(), 0, 0);
		} else if (key != null) {
			key.setDown(true);
			key.setDown(false);
		}
		frame();
	}

	/** Clicks the button of the open screen whose text is text. */
	public void click(String text) {
		if (client.screen == null)
			throw new IllegalStateException("no screen is open");
		Button button = client.screen.renderables.stream().filter(b -> b.getMessage().getString().equals(text)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no button " + text));
		button.onPress();
		frame();
	}

	public void command(ServerPlayer player, String command) {
		try {
			dispatcher.execute(command.startsWith("/") ? command.substring(1) : command, new CommandSourceStack(player, level));
		} catch (CommandSyntaxException e) {
			show("command failed: " + e.getMessage());
		} catch (RuntimeException e) {
			show("command failed, an unexpected error occurred: " + e);
		}
	}

	public void look() {
		show("hands: main " + owner.getMainHandItem() + ", off " + owner.getOffhandItem());
		show("position " + owner.getX() + "," + owner.getY() + "," + owner.getZ() + ", rotation yaw " + owner.getYRot() + " pitch " + owner.getXRot());
		show("abilities: may build " + owner.getAbilities().mayBuild + ", shift key down " + owner.isShiftKeyDown());
		show("client persistent data: " + (client.player == null ? "no player" : client.player.getPersistentData()));
	}

	public static void main(String[] args) throws Exception {
		Runner runner = new Runner();
		runner.join(args.length > 0 ? args[0] : "Dev");
		take().forEach(System.out::println);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = input.readLine()) != null;) {
			line = line.trim();
			if (line.isEmpty())
				continue;
			System.out.println("> " + line);
			try {
				if (line.startsWith("/"))
					runner.command(runner.owner, line);
				else if (line.startsWith("key "))
					runner.press(line.substring(4).trim());
				else if (line.startsWith("click "))
					runner.click(line.substring(6).trim());
				else if (line.startsWith("tick")) {
					int ticks = line.length() > 4 ? Integer.parseInt(line.substring(4).trim()) : 1;
					runner.tick(ticks);
					show(ticks + " ticks passed");
				}
				else if (line.equals("relog"))
					runner.relog(runner.owner);
				else if (line.equals("look"))
					runner.look();
				else
					show("unknown input; try /command, key NAME, click TEXT, tick N, relog or look");
			} catch (RuntimeException e) {
				show("error: " + e.getMessage());
			}
			take().forEach(shown -> System.out.println("  " + shown));
		}
	}
}
