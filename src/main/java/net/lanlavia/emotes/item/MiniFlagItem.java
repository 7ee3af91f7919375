/*
 * Plain item carrying only epic rarity on top of the base class.
 */
package net.lanlavia.emotes.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MiniFlagItem extends Item {
	public MiniFlagItem() {
		super(new Item.Properties().rarity(Rarity.EPIC));
	}
}
