/*
 * Container menu behind the second emote configuration screen, built the same way on server and
 * client. It keeps the opening player, that player's level and the block position read from the
 * extra data, which the opening procedure writes on the server and openMenu delivers to the
 * client.
 */
package net.lanlavia.emotes.world.inventory;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.lanlavia.emotes.init.SkalEmotesModMenus;

public class EmotesConfig2Menu extends AbstractContainerMenu {
	public final Level world;
	public final Player entity;
	/**
	 * These stay 0 when no extra data is given.
	 */
	public int x, y, z;

	public EmotesConfig2Menu(int id, Inventory inv, FriendlyByteBuf extraData) {
		// Looks up the registered menu type, so the menu registry must have run before any
		// instance is made.
		super(SkalEmotesModMenus.EMOTES_CONFIG_2.get(), id);
		this.entity = inv.player;
		this.world = inv.player.level();
		// The position the menu was opened at; the screen sends it back with each button press.
		if (extraData != null) {
			BlockPos pos = extraData.readBlockPos();
			this.x = pos.getX();
			this.y = pos.getY();
			this.z = pos.getZ();
		}
	}
}
