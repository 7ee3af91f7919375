// Stand-in for Brigadier's literal and argument builders, in one class: a node is a literal word
// when it has no argument type.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class ArgumentBuilder<S> {
	private final String name;
	private final ArgumentType<?> type;
	public final List<ArgumentBuilder<S>> children = new ArrayList<>();
	public Command<S> command;

	public ArgumentBuilder(String name, ArgumentType<?> type) {
		this.name = name;
		this.type = type;
	}

	public ArgumentBuilder<S> then(ArgumentBuilder<S> child) {
		children.add(child);
		return this;
	}

	public ArgumentBuilder<S> executes(Command<S> command) {
		this.command = command;
		return this;
	}

	/** Whether word fits this node; an argument's value goes into arguments under its name. */
	public boolean accepts(String word, Map<String, Object> arguments) {
		if (type == null)
			return word.equals(name);
		try {
			arguments.put(name, type.parse(word));
			return true;
		} catch (CommandSyntaxException e) {
			return false;
		}
	}
}
