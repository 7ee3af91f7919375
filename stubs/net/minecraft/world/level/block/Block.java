// Stand-in for Minecraft's Block: each block has one state, numbered in the order blocks are made.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
	private static final List<BlockState> BY_ID = new ArrayList<>();
	private final BlockState defaultState = new BlockState(this);

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		BY_ID.add(defaultState);
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	public static int getId(BlockState state) {
		return BY_ID.indexOf(state);
	}

	public static BlockState stateById(int id) {
		return BY_ID.get(id);
	}
}
