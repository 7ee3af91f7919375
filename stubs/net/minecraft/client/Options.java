// Stand-in for Minecraft's Options: the camera type, whose changes are shown.
package net.minecraft.client;

import net.neoforged.fml.Runner;

public class Options {
	private CameraType cameraType = CameraType.FIRST_PERSON;

	public CameraType getCameraType() {
		return cameraType;
	}

	public void setCameraType(CameraType cameraType) {
		this.cameraType = cameraType;
		Runner.show("camera " + cameraType);
	}
}
