/*
 * Freezes an entity for an emote. It stores the entity's X and Z in the PLAYER_VARIABLES
 * attachment, clears sneaking and, for players, removes building rights. When lookat is true, it
 * also turns the entity to face a point one block away along the nearest axis. That point is
 * stored as the look position, which LockMapDisconnectFixProcedure later uses to find emote
 * blocks, and StopPlayer is set.
 */
package net.lanlavia.emotes.procedures;

import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.lanlavia.emotes.network.SkalEmotesModVariables;

public class LockPlayerProcedure {
	public static void execute(Entity entity, boolean lookat) {
		if (entity == null)
			return;
		double yhead = 0;
		{
			SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
			_vars.StopPlayerX = entity.getX();
			_vars.StopPlayerZ = entity.getZ();
			_vars.markSyncDirty();
		}
		entity.setShiftKeyDown(false);
		if (entity instanceof Player _player) {
			_player.getAbilities().mayBuild = false;
			// Sends the changed abilities so the mayBuild change takes effect for the player.
			_player.onUpdateAbilities();
		}
		// Yaw is rounded to whole degrees before the direction is chosen. For example, 44.6
		// becomes 45 and faces +Z, while 100.2 becomes 100 and faces -X.
		yhead = Math.round(entity.getYRot());
		if (lookat) {
			if (yhead >= -45 && yhead <= 45) {
				entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.getX(), entity.getY() + 1.5, entity.getZ() + 1));
				{
					SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
					_vars.StopPlayerXLook = entity.getX();
					_vars.StopPlayerZLook = entity.getZ() + 1;
					_vars.markSyncDirty();
				}
			} else if (yhead > 45 && yhead <= 135) {
				entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.getX() - 1, entity.getY() + 1.5, entity.getZ()));
				{
					SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
					_vars.StopPlayerXLook = entity.getX() - 1;
					_vars.StopPlayerZLook = entity.getZ();
					_vars.markSyncDirty();
				}
			} else if ((yhead > 135 && yhead <= 180) || (yhead <= -135 && yhead >= -180)) {
				entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.getX(), entity.getY() + 1.5, entity.getZ() - 1));
				{
					SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
					_vars.StopPlayerXLook = entity.getX();
					_vars.StopPlayerZLook = entity.getZ() - 1;
					_vars.markSyncDirty();
				}
			} else if (yhead > -135 && yhead < -45) {
				entity.lookAt(EntityAnchorArgument.Anchor.EYES, new Vec3(entity.getX() + 1, entity.getY() + 1.5, entity.getZ()));
				{
					SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
					_vars.StopPlayerXLook = entity.getX() + 1;
					_vars.StopPlayerZLook = entity.getZ();
					_vars.markSyncDirty();
				}
			}
			{
				// StopPlayer is set only when lookat is true. A rounded yaw outside -180 to 180
				// matches no branch and leaves the previous look point in place.
				SkalEmotesModVariables.PlayerVariables _vars = entity.getData(SkalEmotesModVariables.PLAYER_VARIABLES);
				_vars.StopPlayer = true;
				_vars.markSyncDirty();
			}
		}
	}
}
