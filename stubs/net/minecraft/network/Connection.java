// Stand-in for Minecraft's Connection: the link between the client and its server player.
package net.minecraft.network;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.fml.Runner;

public class Connection {
	private final ServerPlayer player;

	public Connection(ServerPlayer player) {
		this.player = player;
	}

	public void disconnect(Component reason) {
		Runner.show("disconnected " + player.getDisplayName().getString() + ": " + reason.getString());
		Runner.current.logout(player);
	}
}
