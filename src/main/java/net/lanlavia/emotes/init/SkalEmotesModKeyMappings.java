/*
 * Defines two client key mappings and registers them with the game. Each mapping overrides setDown
 * to spot the moment its key goes from up to down, and only then sends a payload to the server,
 * where the payload's handler does the work. Holding a key therefore sends a single packet.
 */
package net.lanlavia.emotes.init;

import net.minecraft.client.KeyMapping;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.lanlavia.emotes.network.OpenEmotesMenuMessage;
import net.lanlavia.emotes.network.ShowDebugVariablesOverlayMessage;

/**
 * Each key sends its message to the server on the press, not on the release.
 */
@EventBusSubscriber(Dist.CLIENT)
public class SkalEmotesModKeyMappings {
	// 66 is GLFW's B key, 295 its F6 key.
	public static final KeyMapping OPEN_EMOTES_MENU = new KeyMapping("key.skal_emotes.open_emotes_menu", 66, "key.categories.skal_emotes") {
		// Last state seen by setDown for this mapping alone; repeated setDown(true) calls while
		// the key is held compare equal to it and send nothing.
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				// eventType 0 is the only value the server's pressAction acts on; pressedms is not
				// read there.
				PacketDistributor.sendToServer(new OpenEmotesMenuMessage(0, 0));
			}
			// Updated on every call, so a release (false) re-arms the next press.
			isDownOld = isDown;
		}
	};
	public static final KeyMapping SHOW_DEBUG_VARIABLES_OVERLAY = new KeyMapping("key.skal_emotes.show_debug_variables_overlay", 295, "key.categories.skal_emotes") {
		private boolean isDownOld = false;

		@Override
		public void setDown(boolean isDown) {
			super.setDown(isDown);
			if (isDownOld != isDown && isDown) {
				PacketDistributor.sendToServer(new ShowDebugVariablesOverlayMessage(0, 0));
			}
			isDownOld = isDown;
		}
	};

	@SubscribeEvent
	public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
		event.register(OPEN_EMOTES_MENU);
		event.register(SHOW_DEBUG_VARIABLES_OVERLAY);
	}
}
