// Stand-in for Minecraft's scoreboard.
package net.minecraft.server;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;

public class ServerScoreboard {

    private final Map<String, Objective> objectives = new HashMap<>();
    private final Map<List<Object>, AtomicInteger> scores = new HashMap<>();

    public Objective getObjective(String name) {
        return objectives.get(name);
    }

    public Objective addObjective(String name, ObjectiveCriteria criteria, Component displayName,
            ObjectiveCriteria.RenderType renderType, boolean displayAutoUpdate, Object numberFormat) {
        // Ignores all but the name and replaces an existing objective; Minecraft throws when the
        // name is taken.
        Objective objective = new Objective();
        objectives.put(name, objective);
        return objective;
    }

    public AtomicInteger getOrCreatePlayerScore(Entity holder, Objective objective) {
        return scores.computeIfAbsent(List.of(objective, holder), key -> new AtomicInteger());
    }
}
