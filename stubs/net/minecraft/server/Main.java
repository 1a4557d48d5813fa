// Stand-in for the server console: loads the mod and runs typed lines as one player.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Scanner;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class Main {

    /**
     * Minecraft's Main launches a server; this one registers the named classes and executes stdin
     * lines as one fixed player.
     */
    public static void main(String[] args) throws Exception {
        var bus = BusBuilder.builder().build();
        for (String name : args) {
            bus.register(Class.forName(name));
        }
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        bus.post(new RegisterCommandsEvent(dispatcher));
        CommandSourceStack player = new CommandSourceStack(new MinecraftServer(), new ServerPlayer(),
                message -> System.out.println(message.getString()));
        Scanner input = new Scanner(System.in);
        while (input.hasNextLine()) {
            String line = input.nextLine();
            try {
                dispatcher.execute(line.startsWith("/") ? line.substring(1) : line, player);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
