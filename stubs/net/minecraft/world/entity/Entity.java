// Stand-in for Minecraft's entity.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import net.minecraft.world.level.Level;

public class Entity {

    private final Set<String> tags = new HashSet<>();
    private final Level level = new Level();

    public Set<String> getTags() {
        return tags;
    }

    public boolean addTag(String tag) {
        // Uncapped; Minecraft's addTag refuses past 1024 tags.
        return tags.add(tag);
    }

    public Level level() {
        return level;
    }
}
