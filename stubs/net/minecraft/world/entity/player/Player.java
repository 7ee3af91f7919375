// Stand-in for Minecraft's Player. As the client's own player it closes its screen and the server's
// menu; ServerPlayer is the server's side.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.fml.Runner;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.EntityCapability;

public class Player extends LivingEntity {
	private final String name;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	public AbstractContainerMenu containerMenu;

	public Player(Level level, int id, String name) {
		super(level, id);
		this.name = name;
	}

	@Override
	public Component getDisplayName() {
		return Component.literal(name);
	}

	public Inventory getInventory() {
		return inventory;
	}

	public Abilities getAbilities() {
		return abilities;
	}

	/** The stand-in shares abilities with the client as they are, so there is nothing to send. */
	public void onUpdateAbilities() {
	}

	@Override
	public ItemStack getItemInHand(InteractionHand hand) {
		// The off hand is slot 36 here; Minecraft's Inventory puts it at 40, after the armour.
		return inventory.getStackInSlot(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.SLOT_OFFHAND);
	}

	@Override
	public void setItemInHand(InteractionHand hand, ItemStack stack) {
		inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.selected : Inventory.SLOT_OFFHAND, stack);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T, C> T getCapability(EntityCapability<T, C> capability, C context) {
		return capability == Capabilities.ItemHandler.ENTITY ? (T) inventory : null;
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		Runner.show((actionBar ? "action bar to " : "chat to ") + name + ": " + message.getString());
	}

	public void closeContainer() {
		// Sets null, where Minecraft falls back to the inventory menu.
		containerMenu = null;
		Minecraft.getInstance().setScreen(null);
		if (Runner.current.level.getEntity(getId()) instanceof Player server)
			server.containerMenu = null;
	}
}
