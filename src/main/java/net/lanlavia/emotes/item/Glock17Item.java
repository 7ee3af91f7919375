/*
 * Plain item with no behaviour beyond the base class, shown with epic rarity.
 */
package net.lanlavia.emotes.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Glock17Item extends Item {
	public Glock17Item() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
