/*
 * Registers the getemotes command, which requires a player argument and hands the whole command
 * context to GetEmotesProcedure together with the entity that ran it.
 */
package net.lanlavia.emotes.command;

import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.lanlavia.emotes.procedures.GetEmotesProcedure;

@EventBusSubscriber
public class GetemotesCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// The list goes to whoever runs the command; "player" names whose emotes are listed.
		event.getDispatcher().register(Commands.literal("getemotes").then(Commands.argument("player", EntityArgument.player()).executes(arguments -> {
			// This is null when the command runs from the server console or a command block.
			Entity entity = arguments.getSource().getEntity();
			GetEmotesProcedure.execute(arguments, entity);
			// 0 is returned as the command's result whatever the procedure did.
			return 0;
		})));
	}
}
