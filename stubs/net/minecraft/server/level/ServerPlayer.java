// Stand-in for Minecraft's ServerPlayer. openMenu opens the server's menu, then, when this player
// has the client, the client's menu from its type's factory and the screen registered for it.
package net.minecraft.server.level;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.neoforged.fml.Runner;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

public class ServerPlayer extends Player {
	private int containerCounter;

	public ServerPlayer(ServerLevel level, String name) {
		super(level, -1, name);
	}

	@Override
	public ServerLevel level() {
		return (ServerLevel) super.level();
	}

	public void openMenu(MenuProvider provider, BlockPos pos) {
		// Ids count up without Minecraft's wrap from 100 back to 1, and an open menu is not closed
		// first.
		containerMenu = provider.createMenu(++containerCounter, getInventory(), this);
		if (this == Runner.current.owner) {
			Minecraft mc = Minecraft.getInstance();
			RegistryFriendlyByteBuf extraData = new RegistryFriendlyByteBuf(Unpooled.buffer());
			extraData.writeBlockPos(pos);
			mc.player.containerMenu = containerMenu.getType().create(containerCounter, mc.player.getInventory(), extraData);
			mc.setScreen(RegisterMenuScreensEvent.create(mc.player.containerMenu, mc.player.getInventory(), provider.getDisplayName()));
		}
	}

	@Override
	public void closeContainer() {
		// Minecraft resets to the inventory menu, not null.
		containerMenu = null;
		if (this == Runner.current.owner)
			Minecraft.getInstance().setScreen(null);
	}
}
