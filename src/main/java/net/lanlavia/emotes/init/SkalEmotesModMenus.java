/*
 * Declares the two configuration menu types in a deferred register attached to the mod bus by the
 * mod constructor. IMenuTypeExtension.create builds types whose client-side constructor receives
 * the extra data buffer the server writes when opening the menu, here the position written by
 * ServerPlayer.openMenu.
 */
package net.lanlavia.emotes.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.lanlavia.emotes.SkalEmotesMod;
import net.lanlavia.emotes.world.inventory.EmotesConfig2Menu;
import net.lanlavia.emotes.world.inventory.EmotesConfigMenu;

public class SkalEmotesModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, SkalEmotesMod.MODID);
	/**
	 * Menu constructors look this holder up, so it must be registered before any EmotesConfigMenu
	 * is created.
	 */
	public static final DeferredHolder<MenuType<?>, MenuType<EmotesConfigMenu>> EMOTES_CONFIG = REGISTRY.register("emotes_config", () -> IMenuTypeExtension.create(EmotesConfigMenu::new));
	public static final DeferredHolder<MenuType<?>, MenuType<EmotesConfig2Menu>> EMOTES_CONFIG_2 = REGISTRY.register("emotes_config_2", () -> IMenuTypeExtension.create(EmotesConfig2Menu::new));
}
