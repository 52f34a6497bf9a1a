// Plain stand-in for the host, not the game.
package net.minecraft.server;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

/** The overworld and one empty level per dimension id; ticks only when asked to. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();
    private final StructureTemplateManager structureManager = new StructureTemplateManager();

    public MinecraftServer(Collection<ResourceLocation> dimensions) {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
        for (ResourceLocation id : dimensions) {
            ResourceKey<Level> key = ResourceKey.create(Registries.DIMENSION, id);
            levels.put(key, new ServerLevel(this, key));
        }
    }

    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return levels.get(dimension);
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    public StructureTemplateManager getStructureManager() {
        return structureManager;
    }

    /** One tick: every level's block entities, then ServerTickEvent.Post. */
    public void tickServer() {
        // Only block entities are ticked and only the Post event is posted; the game's server tick
        // also ticks entities and chunks and posts ServerTickEvent.Pre first.
        levels.values().forEach(Level::tickBlockEntities);
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }
}
