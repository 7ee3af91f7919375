// Stand-in for Minecraft's ItemStack: an item and a count, empty when the count is 0. Item tags are
// read once from data/<namespace>/tags/item/<path>.json on the class path.
package net.minecraft.world.item;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
	/** Each tag file is read once: it does not change while the game runs. */
	private static final Map<TagKey<Item>, Set<String>> TAGS = new HashMap<>();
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

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public ItemStack copy() {
		return new ItemStack(item, count);
	}

	public boolean is(TagKey<Item> tag) {
		return !isEmpty() && TAGS.computeIfAbsent(tag, ItemStack::readTag).contains(String.valueOf(Registries.NAMES.get(item)));
	}

	/** The item names a tag file lists; a missing file lists none. */
	private static Set<String> readTag(TagKey<Item> tag) {
		String file = "data/" + tag.location().namespace() + "/tags/item/" + tag.location().path() + ".json";
		try (InputStream in = ItemStack.class.getClassLoader().getResourceAsStream(file)) {
			if (in == null)
				return Set.of();
			JsonObject json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
			return json.getAsJsonArray("values").asList().stream().map(v -> v.getAsString()).collect(Collectors.toSet());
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
