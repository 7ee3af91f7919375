// Stand-in for Minecraft's Registries: the keys of the registries the mod adds to, and the name each
// registered object got.
package net.minecraft.core.registries;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registries {
	public static final String SOUND_EVENT = "sound_event";
	public static final String MENU = "menu";
	public static final Map<Object, ResourceLocation> NAMES = new IdentityHashMap<>();
}
