// Stand-in for Minecraft's KeyMapping: a named key (its category is the options screen's); the host
// sets it down and up when pressed.
package net.minecraft.client;

public class KeyMapping {
	private final String name;
	private final int key;

	public KeyMapping(String name, int key, String category) {
		this.name = name;
		this.key = key;
	}

	public String getName() {
		return name;
	}

	public int getKey() {
		return key;
	}

	public void setDown(boolean down) {
	}
}
