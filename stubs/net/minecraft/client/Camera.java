// Stand-in for Minecraft's Camera: the field that the mod's CameraAccessor mixin targets. The
// stand-in host applies no mixin.
package net.minecraft.client;

public class Camera {
	private boolean detached;
}
