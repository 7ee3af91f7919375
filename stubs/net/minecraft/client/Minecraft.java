// Stand-in for Minecraft's client: its player and level, camera options, the open screen in a
// 427x240 window, and work handed to the game thread (run at once there, else at the next tick).
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.fml.Runner;

public class Minecraft {
	/** The key mappings registered with the client. */
	public static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
	private static Minecraft instance;
	private final Thread gameThread = Thread.currentThread();
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
	public final Options options = new Options();
	public final Font font = new Font();
	public final Level level = new Level(true);
	public Player player;
	public Screen screen;

	public Minecraft() {
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}

	public void execute(Runnable task) {
		if (Thread.currentThread() == gameThread)
			task.run();
		else
			tasks.add(task);
	}

	/** Runs the work other threads handed on; called by the stand-in runner each client tick. */
	public void runTasks() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
	}

	public void setScreen(Screen screen) {
		if (this.screen != null)
			Runner.show("screen closed: " + this.screen.getClass().getSimpleName());
		this.screen = screen;
		if (screen != null) {
			screen.init(this, 427, 240);
			Runner.show("screen opened: " + screen.getClass().getSimpleName());
			screen.renderables.forEach(button -> Runner.show("  " + button));
		}
	}
}
