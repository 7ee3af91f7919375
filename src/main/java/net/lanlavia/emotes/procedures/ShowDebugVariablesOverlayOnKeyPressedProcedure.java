/*
 * Flips the entity's ShowDebugVariablesOverlay flag in its player variables attachment, so each
 * call toggles the overlay between shown and hidden.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.world.entity.Entity;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class ShowDebugVariablesOverlayOnKeyPressedProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each branch fetches the attachment again and calls markSyncDirty after writing, so the
		// new value is flagged for syncing.
		if ((entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES)).ShowDebugVariablesOverlay) {
			{
				SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
				_vars.ShowDebugVariablesOverlay = false;
				_vars.markSyncDirty();
			}
		} else {
			{
				SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
				_vars.ShowDebugVariablesOverlay = true;
				_vars.markSyncDirty();
			}
		}
	}
}
