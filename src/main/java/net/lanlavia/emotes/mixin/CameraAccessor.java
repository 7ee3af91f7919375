/*
 * Mixin accessor that generates a setter for the Camera's detached field, so mod code can toggle
 * it directly.
 */
package net.lanlavia.emotes.mixin;

import net.minecraft.client.Camera;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(Camera.class)
public interface CameraAccessor {
	@Accessor("detached") public void setDetached(boolean value);
}
