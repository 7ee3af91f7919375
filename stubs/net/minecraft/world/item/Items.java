// Stand-in for Minecraft's Items: only air, the item of an empty stack.
package net.minecraft.world.item;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;

public class Items {
	public static final Item AIR = new Item(new Item.Properties());
	static {
		Registries.NAMES.put(AIR, ResourceLocation.parse("air"));
	}
}
