// Stand-in for Minecraft's BlockState: a block's one state; every block but air occludes.
package net.minecraft.world.level.block.state;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}

	public boolean canOcclude() {
		return block != Blocks.AIR;
	}

	@Override
	public String toString() {
		return String.valueOf(Registries.NAMES.get(block));
	}
}
