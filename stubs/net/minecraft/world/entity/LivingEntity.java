// Stand-in for Minecraft's LivingEntity: hands and the previous-tick body and head rotations.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
	public float yBodyRotO, yHeadRotO;

	protected LivingEntity(Level level, int id) {
		super(level, id);
	}

	/**
	 * Abstract here; Minecraft's LivingEntity implements this through its equipment slots.
	 */
	public abstract ItemStack getItemInHand(InteractionHand hand);

	public abstract void setItemInHand(InteractionHand hand, ItemStack stack);

	public ItemStack getMainHandItem() {
		return getItemInHand(InteractionHand.MAIN_HAND);
	}

	public ItemStack getOffhandItem() {
		return getItemInHand(InteractionHand.OFF_HAND);
	}
}
