// Stand-in for Brigadier's CommandDispatcher: walks the registered nodes word by word and runs the
// command of the last one.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

	public void register(ArgumentBuilder<S> command) {
		roots.add(command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, Object> arguments = new HashMap<>();
		List<ArgumentBuilder<S>> nodes = roots;
		ArgumentBuilder<S> node = null;
		for (String word : input.trim().split(" +")) {
			// Takes the first child that accepts the word, with no backtracking, unlike Brigadier,
			// which tries each matching child and keeps the best parse.
			node = nodes.stream().filter(n -> n.accepts(word, arguments)).findFirst().orElse(null);
			if (node == null)
				break;
			nodes = node.children;
		}
		if (node == null || node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(new CommandContext<>(source, arguments));
	}
}
