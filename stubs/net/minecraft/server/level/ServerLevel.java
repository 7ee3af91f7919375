// Stand-in for Minecraft's ServerLevel: the server's one level; particles are shown.
package net.minecraft.server.level;

import java.util.List;

import net.minecraft.world.level.Level;
import net.neoforged.fml.Runner;

public class ServerLevel extends Level {
	public ServerLevel() {
		super(false);
	}

	@Override
	public List<ServerPlayer> players() {
		return entities.values().stream().filter(e -> e instanceof ServerPlayer).map(e -> (ServerPlayer) e).toList();
	}

	/**
	 * Returns count, where Minecraft's returns how many players the particles were sent to.
	 */
	public int sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		Runner.show("particles " + type + " x" + count + " at " + x + "," + y + "," + z);
		return count;
	}
}
