// Stand-in for Minecraft's server.
package net.minecraft.server;

/**
 * Concrete here; Minecraft's is abstract.
 */
public class MinecraftServer {

    private final ServerScoreboard scoreboard = new ServerScoreboard();

    public ServerScoreboard getScoreboard() {
        return scoreboard;
    }
}
