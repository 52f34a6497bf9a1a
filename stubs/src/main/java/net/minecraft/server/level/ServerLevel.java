// Plain stand-in for the host, not the game.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager;

public class ServerLevel extends Level implements ServerLevelAccessor {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
        super(dimension, false);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public ServerLevel getLevel() {
        return this;
    }

    public StructureTemplateManager getStructureManager() {
        return server.getStructureManager();
    }

    public BlockPos getSharedSpawnPos() {
        // A fixed spawn point, where the game reads the shared spawn from the level's saved data
        // and lets it change.
        return new BlockPos(0, 64, 0);
    }

    /** Every level stays loaded here, so forcing a chunk changes nothing. */
    public boolean setChunkForced(int chunkX, int chunkZ, boolean add) {
        return true;
    }
}
