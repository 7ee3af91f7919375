/*
 * Declares the mod's deferred block register under the skal_emotes namespace, holding one block
 * entry built from BricksEmoteBlock's no-argument constructor.
 */
package net.lanlavia.emotes.init;

import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanlavia.emotes.block.BricksEmoteBlock;

public class SkalEmotesModBlocks {
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("skal_emotes");
	public static final DeferredBlock<Block> BRICKS_EMOTE = REGISTRY.register("bricks_emote", BricksEmoteBlock::new);
}
