// Stand-in (stubs/) for Mojang Brigadier's CommandDispatcher: literal nodes, run by a typed command line.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.LinkedHashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	public final Map<String, LiteralArgumentBuilder<S>> root = new LinkedHashMap<>();

	public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
		root.put(command.getLiteral(), command);
		return command;
	}

	/** Follows the words of {@code input} down the literal nodes and runs the last one's command. */
	public int execute(String input, S source) throws CommandSyntaxException {
		Map<String, LiteralArgumentBuilder<S>> nodes = root;
		LiteralArgumentBuilder<S> node = null;
		// Only literal words split on spaces match here; Brigadier also parses arguments.
		for (String word : input.trim().split(" +")) {
			node = nodes.get(word);
			if (node == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
			nodes = node.children;
		}
		if (node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(new CommandContext<>(source));
	}
}
