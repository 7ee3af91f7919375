// Stand-in for Minecraft's RegistryFriendlyByteBuf: a buffer with the registries at hand.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import net.minecraft.core.HolderLookup;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	public RegistryFriendlyByteBuf(ByteBuf source) {
		super(source);
	}

	public HolderLookup.Provider registryAccess() {
		return HolderLookup.Provider.GLOBAL;
	}
}
