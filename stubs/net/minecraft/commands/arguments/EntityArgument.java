// Stand-in for Minecraft's EntityArgument: a player's name, or @s for whoever runs the command.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.Entity;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument player() {
		return new EntityArgument();
	}

	@Override
	public String parse(String word) {
		return word;
	}

	public static Entity getEntity(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
		String selector = context.getArgument(name, String.class);
		// Only @s and an exact display name resolve here; Minecraft also accepts @p, @a, @e and
		// UUIDs.
		Entity found = selector.equals("@s") ? context.getSource().getEntity()
				: context.getSource().getLevel().players().stream().filter(p -> p.getDisplayName().getString().equals(selector)).findFirst().orElse(null);
		if (found == null)
			throw new CommandSyntaxException("No player was found");
		return found;
	}
}
