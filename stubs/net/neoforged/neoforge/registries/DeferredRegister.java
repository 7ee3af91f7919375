// Stand-in for NeoForge's DeferredRegister: entries are made when the loader fills the registers
// that were added to the mod bus.
package net.neoforged.neoforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
	private static final List<DeferredRegister<?>> ADDED = new ArrayList<>();
	private final String namespace;
	private final List<DeferredHolder<T, ? extends T>> entries = new ArrayList<>();

	protected DeferredRegister(String namespace) {
		this.namespace = namespace;
	}

	/**
	 * The registry key is ignored here, unlike NeoForge, where it picks the registry that the
	 * entries go to.
	 */
	public static <T> DeferredRegister<T> create(Object registryKey, String namespace) {
		return new DeferredRegister<>(namespace);
	}

	public static Blocks createBlocks(String namespace) {
		return new Blocks(namespace);
	}

	public static Items createItems(String namespace) {
		return new Items(namespace);
	}

	public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
		return add(new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name), factory));
	}

	<H extends DeferredHolder<T, ? extends T>> H add(H holder) {
		entries.add(holder);
		return holder;
	}

	/**
	 * The bus is not listened on here; NeoForge uses it to create the entries during registration
	 * and throws if a register is added to a second bus.
	 */
	public void register(IEventBus modBus) {
		ADDED.add(this);
	}

	/** Called by the stand-in runner once the mod is constructed. */
	public static void fillAll() {
		for (DeferredRegister<?> register : ADDED)
			register.entries.forEach(DeferredRegister::fill);
	}

	private static <R, I extends R> void fill(DeferredHolder<R, I> holder) {
		holder.value = holder.factory.get();
		Registries.NAMES.put(holder.value, holder.id);
	}

	public static class Blocks extends DeferredRegister<Block> {
		Blocks(String namespace) {
			super(namespace);
		}

		@Override
		public <B extends Block> DeferredBlock<B> register(String name, Supplier<? extends B> factory) {
			return add(new DeferredBlock<>(ResourceLocation.fromNamespaceAndPath(super.namespace, name), factory));
		}
	}

	public static class Items extends DeferredRegister<Item> {
		Items(String namespace) {
			super(namespace);
		}

		@Override
		public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) {
			return add(new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(super.namespace, name), factory));
		}
	}
}
