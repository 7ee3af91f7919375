// Stand-in for Minecraft's ParticleTypes: the particles the mod sends, by name.
package net.minecraft.core.particles;

public class ParticleTypes {
	public static final String CAMPFIRE_COSY_SMOKE = "campfire_cosy_smoke";
	public static final String ASH = "ash";
}
