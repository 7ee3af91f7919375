// Stand-in for Minecraft's Blocks: only air, what an empty place holds.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class Blocks {
	public static final Block AIR = new Block(BlockBehaviour.Properties.of());
	static {
		Registries.NAMES.put(AIR, ResourceLocation.parse("air"));
	}
}
