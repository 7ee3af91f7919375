// Stand-in for Minecraft's HolderLookup: the registry view passed to (de)serialisation.
package net.minecraft.core;

public interface HolderLookup {
	interface Provider {
		/** The one view the stand-in host hands out; its registries are global. */
		Provider GLOBAL = new Provider() {
		};
	}
}
