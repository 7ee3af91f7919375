// Stand-in for Minecraft's ItemStack: an item and a count, empty when the count is 0. Item tags are
// read from data/<namespace>/tags/item/<path>.json on the class path.
package net.minecraft.world.item;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	private final Item item;
	private int count;

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item.asItem();
		this.count = count;
	}

	public boolean isEmpty() {
		return count <= 0 || item == Items.AIR;
	}

	public Item getItem() {
		return isEmpty() ? Items.AIR : item;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ItemStack copy() {
		return new ItemStack(item, count);
	}

	public boolean is(TagKey<Item> tag) {
		if (isEmpty())
			return false;
		String file = "data/" + tag.location().namespace() + "/tags/item/" + tag.location().path() + ".json";
		try (InputStream in = ItemStack.class.getClassLoader().getResourceAsStream(file)) {
			if (in == null)
				return false;
			JsonObject json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
			return json.getAsJsonArray("values").asList().stream().anyMatch(v -> v.getAsString().equals(String.valueOf(Registries.NAMES.get(item))));
		} catch (java.io.IOException e) {
			throw new java.io.UncheckedIOException(e);
		}
	}

	public CompoundTag saveOptional(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		if (!isEmpty()) {
			tag.putInt("id", Item.getId(item));
			tag.putInt("count", count);
		}
		return tag;
	}

	public static ItemStack parseOptional(HolderLookup.Provider registries, CompoundTag tag) {
		int count = tag.getInt("count");
		return count <= 0 ? EMPTY.copy() : new ItemStack(Item.byId(tag.getInt("id")), count);
	}

	@Override
	public String toString() {
		return isEmpty() ? "empty" : count + " " + item;
	}
}
