/*
 * On the client only, binds two menu types to the screen classes that draw them, and declares a
 * callback interface for pushing widget state into a menu.
 */
package net.lanlavia.emotes.init;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.lanlavia.emotes.client.gui.EmotesConfig2Screen;
import net.lanlavia.emotes.client.gui.EmotesConfigScreen;

@EventBusSubscriber(Dist.CLIENT)
public class SkalEmotesModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		// Calling get() on the menu holders assumes the menu registry has already fired by the
		// time this event runs.
		event.register(SkalEmotesModMenus.EMOTES_CONFIG.get(), EmotesConfigScreen::new);
		event.register(SkalEmotesModMenus.EMOTES_CONFIG_2.get(), EmotesConfig2Screen::new);
	}

	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
