/*
 * Drives the /power commands end to end. Before each test, ModCommands is registered on a fresh
 * event bus and a RegisterCommandsEvent is posted, so its handlers fill this dispatcher. Each test
 * then runs command text as the single fixture player and checks tags, scoreboard values and the
 * chat lines captured in said. JUnit builds a new instance per test, so no state carries between
 * tests.
 */
package com.example.soulphantomhud;

import static org.junit.Assert.*;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import org.junit.Before;
import org.junit.Test;

public class ModCommandsTest {

    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
    private final MinecraftServer server = new MinecraftServer();
    private final ServerPlayer player = new ServerPlayer();
    /**
     * Holds every sendSuccess text in send order; checks read either the whole list or only its
     * last entry.
     */
    private final List<String> said = new ArrayList<>();

    @Before
    public void registerMod() {
        var bus = BusBuilder.builder().build();
        bus.register(ModCommands.class);
        bus.post(new RegisterCommandsEvent(dispatcher));
    }

    private void run(String command) throws CommandSyntaxException {
        dispatcher.execute(command, new CommandSourceStack(server, player, message -> said.add(message.getString())));
    }

    private int score(String objective) {
        // Looks the objective up by name, so call it only after an add command has created that
        // objective.
        return server.getScoreboard().getOrCreatePlayerScore(player, server.getScoreboard().getObjective(objective)).get();
    }

    /**
     * Walks one power through its rules: set fails before add, add enables it, max + 1 is
     * rejected, and max is stored and announced. For soulphantom, 201 throws while 200 gives score
     * 200.
     */
    private void assertSet(String power, String objective, int max, String message) throws Exception {
        assertThrows(CommandSyntaxException.class, () -> run("power set " + power + " 1"));
        run("power add " + power);
        assertThrows(CommandSyntaxException.class, () -> run("power set " + power + " " + (max + 1)));
        run("power set " + power + " " + max);
        assertEquals(max, score(objective));
        assertEquals(message, said.get(said.size() - 1));
    }

    @Test
    public void addSoulPhantom() throws Exception {
        run("power add soulphantom");
        assertNotNull(server.getScoreboard().getObjective("souls"));
        assertTrue(player.getTags().contains("soul_phantom"));
        assertEquals(List.of("Soul Phantom power enabled!"), said);
    }

    @Test
    public void addTimeKeeper() throws Exception {
        run("power add timekeeper");
        assertTrue(player.getTags().contains("time_keeper"));
        assertEquals(50, score("freeze_pwr"));
        run("power set timekeeper 7");
        // A second add leaves the score at 7, so repeating add does not reset an existing value to
        // 50.
        run("power add timekeeper");
        assertEquals(7, score("freeze_pwr"));
    }

    @Test
    public void setSoulPhantom() throws Exception {
        assertSet("soulphantom", "souls", 200, "Souls set to 200");
    }

    @Test
    public void setTimeKeeper() throws Exception {
        assertSet("timekeeper", "freeze_pwr", 100, "Freeze Power set to 100");
    }

    @Test
    public void help() throws Exception {
        run("power help");
        assertEquals(List.of("/power add soulphantom - Enable Soul Phantom power",
                "/power set soulphantom <amount> - Set soul count (0-200)",
                "/power add timekeeper - Enable Time Keeper power",
                "/power set timekeeper <amount> - Set freeze power level (0-100)"), said);
    }

    @Test
    public void consoleIsRefused() {
        // This source has no entity and no output, so the refusal must come before any message or
        // scoreboard change, as the null objective check below confirms.
        CommandSourceStack console = new CommandSourceStack(server, null, null);
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("power add soulphantom", console));
        assertNull(server.getScoreboard().getObjective("souls"));
    }
}
