/*
 * Adds a /power command tree that gives players two powers, each tracked by an entity tag and a
 * dummy scoreboard objective. The "add" branches create the objective if it is missing and tag the
 * player who runs them. The "set" branches can only be used by players who already carry the
 * matching tag, and they write a range-checked amount into that objective. The tag and objective
 * names are the only state the branches share, so a "set" changes nothing until some "add" has
 * created its objective.
 */
package com.example.soulphantomhud;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.ServerScoreboard;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

/**
 * The annotation subscribes the static handler below, so the tree is rebuilt each time the server
 * fires command registration.
 */
@EventBusSubscriber(modid = "soulphantomhud")
public class ModCommands {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        dispatcher.register(Commands.literal("power")
                .then(Commands.literal("add")
                        .then(Commands.literal("soulphantom")
                                .executes(ctx -> {
                                    CommandSourceStack source = ctx.getSource();
                                    // This throws a command error when the source is not a player,
                                    // so a console or command block fails here before the
                                    // scoreboard is touched.
                                    ServerPlayer player = source.getPlayerOrException();
                                    ServerScoreboard sboard = source.getServer().getScoreboard();

                                    // The objective is created only once. Later "add" calls from
                                    // other players reuse it instead of registering the name
                                    // again.
                                    if (sboard.getObjective("souls") == null) {
                                        sboard.addObjective("souls", ObjectiveCriteria.DUMMY,
                                                Component.literal("Souls"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                    }
                                    // The tag is what later unlocks "set soulphantom". Checking
                                    // first keeps repeated "add" calls harmless.
                                    if (!player.getTags().contains("soul_phantom")) {
                                        player.addTag("soul_phantom");
                                    }
                                    // Passing true also lets the feedback go to operators and the
                                    // server log, not only to the caller.
                                    source.sendSuccess(() -> Component.literal("Soul Phantom power enabled!"), true);
                                    // Returning 1 reports one success to Brigadier.
                                    return 1;
                                })
                        )
                        .then(Commands.literal("timekeeper")
                                .executes(ctx -> {
                                    CommandSourceStack source = ctx.getSource();
                                    ServerPlayer player = source.getPlayerOrException();
                                    ServerScoreboard sboard = source.getServer().getScoreboard();

                                    if (sboard.getObjective("freeze_pwr") == null) {
                                        sboard.addObjective("freeze_pwr", ObjectiveCriteria.DUMMY,
                                                Component.literal("Freeze Power"), ObjectiveCriteria.RenderType.INTEGER, true, null);
                                    }

                                    if (!player.getTags().contains("time_keeper")) {
                                        player.addTag("time_keeper");
                                    }

                                    // Give a starting amount of freeze power if the player has none yet
                                    Objective freezeObjective = sboard.getObjective("freeze_pwr");
                                    // The objective is fetched again here because the lookup above
                                    // may have just created it.
                                    if (freezeObjective != null) {
                                        int current = sboard.getOrCreatePlayerScore(player, freezeObjective).get();
                                        // Only a score of exactly zero is topped up. A new player
                                        // reads 0 and gets 50, and a player at 30 keeps 30. A
                                        // player who earlier set the score to 0 gets 50 again on
                                        // the next "add".
                                        if (current == 0) {
                                            sboard.getOrCreatePlayerScore(player, freezeObjective).set(50);
                                        }
                                    }

                                    source.sendSuccess(() -> Component.literal("Time Keeper power enabled!"), true);
                                    return 1;
                                })
                        )
                )
                .then(Commands.literal("set")
                        .then(Commands.literal("soulphantom")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(0, 200))
                                        .requires(src -> {
                                            // The requirement sits on the argument node, so
                                            // players without the "soul_phantom" tag, and any
                                            // non-player source, cannot reach the amount argument.
                                            Entity entity = src.getEntity();
                                            return entity instanceof ServerPlayer player &&
                                                    player.getTags().contains("soul_phantom");
                                        })
                                        .executes(ctx -> {
                                            int amount = ctx.getArgument("amount", Integer.class);
                                            CommandSourceStack source = ctx.getSource();
                                            ServerPlayer player = source.getPlayerOrException();
                                            ServerScoreboard sboard = source.getServer().getScoreboard();
                                            Objective soulObjective = sboard.getObjective("souls");
                                            // If the objective was never created or has been
                                            // removed, the command still returns 1 but changes
                                            // nothing and sends no feedback.
                                            if (soulObjective != null) {
                                                sboard.getOrCreatePlayerScore(player, soulObjective).set(amount);
                                                if (player.level().isClientSide) {
                                                    SoulPhantomHUDMod.currentSouls = amount;
                                                }
                                                source.sendSuccess(() -> Component.literal("Souls set to " + amount), true);
                                            }
                                            return 1;
                                        })
                                )
                        )
                        .then(Commands.literal("timekeeper")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(0, 100))
                                        .requires(src -> {
                                            Entity entity = src.getEntity();
                                            // The "time_keeper" tag gates this branch in the same
                                            // way the "soul_phantom" tag gates souls.
                                            return entity instanceof ServerPlayer player &&
                                                    player.getTags().contains("time_keeper");
                                        })
                                        .executes(ctx -> {
                                            int amount = ctx.getArgument("amount", Integer.class);
                                            CommandSourceStack source = ctx.getSource();
                                            ServerPlayer player = source.getPlayerOrException();
                                            ServerScoreboard sboard = source.getServer().getScoreboard();
                                            Objective freezeObjective = sboard.getObjective("freeze_pwr");
                                            // As with souls, a missing "freeze_pwr" objective
                                            // makes this a silent no-op that still counts as a
                                            // success.
                                            if (freezeObjective != null) {
                                                sboard.getOrCreatePlayerScore(player, freezeObjective).set(amount);
                                                source.sendSuccess(() -> Component.literal("Freeze Power set to " + amount), true);
                                            }
                                            return 1;
                                        })
                                )
                        )
                )
                .then(Commands.literal("help")
                        .executes(ctx -> {
                            CommandSourceStack source = ctx.getSource();
                            // Help lines pass false, so only the caller sees them. The listed
                            // ranges must be kept in step with the argument bounds declared above.
                            source.sendSuccess(() -> Component.literal("/power add soulphantom - Enable Soul Phantom power"), false);
                            source.sendSuccess(() -> Component.literal("/power set soulphantom <amount> - Set soul count (0-200)"), false);
                            source.sendSuccess(() -> Component.literal("/power add timekeeper - Enable Time Keeper power"), false);
                            source.sendSuccess(() -> Component.literal("/power set timekeeper <amount> - Set freeze power level (0-100)"), false);
                            return 1;
                        })
                )
        );
    }
}
