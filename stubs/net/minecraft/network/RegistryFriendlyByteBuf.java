// Stand-in for Minecraft's RegistryFriendlyByteBuf: a buffer with the registries at hand.
package net.minecraft.network;

import net.minecraft.core.HolderLookup;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
	public HolderLookup.Provider registryAccess() {
		return HolderLookup.Provider.GLOBAL;
	}
}
