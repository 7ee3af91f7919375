// Stand-in for Minecraft's EntityAnchorArgument: the point of an entity a look is measured from.
package net.minecraft.commands.arguments;

public class EntityAnchorArgument {
	public enum Anchor {
		FEET, EYES
	}
}
