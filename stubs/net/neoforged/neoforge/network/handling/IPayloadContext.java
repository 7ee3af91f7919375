// Stand-in for NeoForge's IPayloadContext: the direction, the receiving side's player, and the
// game thread's work queue (the stand-in host has one thread, so work runs at once).
package net.neoforged.neoforge.network.handling;

import java.util.concurrent.CompletableFuture;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	PacketFlow flow();

	Player player();

	Connection connection();

	default CompletableFuture<Void> enqueueWork(Runnable work) {
		try {
			work.run();
			return CompletableFuture.completedFuture(null);
		} catch (Throwable e) {
			return CompletableFuture.failedFuture(e);
		}
	}
}
