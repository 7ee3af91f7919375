/*
 * Declares the mod's four items in a deferred register, which the mod constructor attaches to the
 * mod bus. Each holder resolves to its item, under the mod id namespace (for example
 * skal_emotes:hammer), only after registration has run.
 */
package net.lanlavia.emotes.init;

import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanlavia.emotes.SkalEmotesMod;
import net.lanlavia.emotes.item.Glock17Item;
import net.lanlavia.emotes.item.HammerItem;
import net.lanlavia.emotes.item.KatanaItem;
import net.lanlavia.emotes.item.MiniFlagItem;

public class SkalEmotesModItems {
	public static final DeferredRegister.Items REGISTRY = DeferredRegister.createItems(SkalEmotesMod.MODID);
	public static final DeferredItem<Item> HAMMER = REGISTRY.register("hammer", HammerItem::new);
	public static final DeferredItem<Item> GLOCK_17 = REGISTRY.register("glock_17", Glock17Item::new);
	public static final DeferredItem<Item> KATANA = REGISTRY.register("katana", KatanaItem::new);
	public static final DeferredItem<Item> MINI_FLAG = REGISTRY.register("mini_flag", MiniFlagItem::new);
}
