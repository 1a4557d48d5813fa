// Stand-in for Minecraft's level, on the server side.
package net.minecraft.world.level;

public class Level {

    /**
     * Always false here; Minecraft sets it per level.
     */
    public final boolean isClientSide = false;
}
