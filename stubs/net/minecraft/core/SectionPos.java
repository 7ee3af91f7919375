// Stand-in for Minecraft's SectionPos: block coordinate to chunk coordinate.
package net.minecraft.core;

public class SectionPos {
	public static int blockToSectionCoord(int coord) {
		return coord >> 4;
	}
}
