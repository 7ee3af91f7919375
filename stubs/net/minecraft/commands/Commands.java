// Stand-in for Minecraft's Commands: makes the nodes of a command.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

public class Commands {
	public static ArgumentBuilder<CommandSourceStack> literal(String name) {
		return new ArgumentBuilder<>(name, null);
	}

	public static <T> ArgumentBuilder<CommandSourceStack> argument(String name, ArgumentType<T> type) {
		return new ArgumentBuilder<>(name, type);
	}
}
