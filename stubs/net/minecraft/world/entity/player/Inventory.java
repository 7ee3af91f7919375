// Stand-in for Minecraft's Inventory: 36 slots and the off hand (slot 36); the main hand is the
// selected slot. It is also the player's item-handler capability.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class Inventory implements IItemHandlerModifiable {
	public static final int SLOT_OFFHAND = 36;
	public final Player player;
	public int selected;
	private final ItemStack[] items = new ItemStack[37];

	public Inventory(Player player) {
		this.player = player;
		Arrays.setAll(items, i -> ItemStack.EMPTY.copy());
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack;
	}

	public void setChanged() {
	}

	@Override
	public int getSlots() {
		return items.length;
	}

	@Override
	public ItemStack getStackInSlot(int slot) {
		return items[slot];
	}
}
