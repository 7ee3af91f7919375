// Stand-in for Minecraft's Abilities: only whether the player may build.
package net.minecraft.world.entity.player;

public class Abilities {
	public boolean mayBuild = true;
}
