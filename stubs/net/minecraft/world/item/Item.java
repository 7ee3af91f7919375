// Stand-in for Minecraft's Item: every item made gets a numeric id, by which stacks are saved.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.ItemLike;

public class Item implements ItemLike {
	private static final List<Item> BY_ID = new ArrayList<>();
	public final Rarity rarity;

	public Item(Properties properties) {
		this.rarity = properties.rarity;
		// Every Item made is numbered here, registered or not; Minecraft numbers items by
		// registry.
		BY_ID.add(this);
	}

	public static int getId(Item item) {
		return BY_ID.indexOf(item);
	}

	public static Item byId(int id) {
		return BY_ID.get(id);
	}

	@Override
	public Item asItem() {
		return this;
	}

	@Override
	public String toString() {
		return String.valueOf(Registries.NAMES.get(this));
	}

	public static class Properties {
		Rarity rarity = Rarity.COMMON;

		public Properties rarity(Rarity rarity) {
			this.rarity = rarity;
			return this;
		}
	}
}
