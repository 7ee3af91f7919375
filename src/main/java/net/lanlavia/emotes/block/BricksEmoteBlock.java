/*
 * Defines a block that mining cannot break (hardness -1), with very high blast resistance, which
 * plays the bell instrument.
 */
package net.lanlavia.emotes.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class BricksEmoteBlock extends Block {
	public BricksEmoteBlock() {
		super(BlockBehaviour.Properties.of().strength(-1f, 3600000f).instrument(NoteBlockInstrument.BELL));
	}
}
