// Plain stand-in for the host, not the game.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer server;
    private GameType gameMode = GameType.SURVIVAL;
    private ResourceKey<Level> respawnDimension = Level.OVERWORLD;
    private BlockPos respawnPosition;
    /** The system messages sent to this player, in order: the stand-in's record of the chat. */
    public final List<Component> receivedMessages = new ArrayList<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    public boolean setGameMode(GameType gameMode) {
        // Always true here, even when the mode is the current one; the game returns false when the
        // mode doesn't change.
        this.gameMode = gameMode;
        return true;
    }

    @Override
    public boolean isSpectator() {
        return gameMode == GameType.SPECTATOR;
    }

    @Override
    public boolean hasInfiniteMaterials() {
        return gameMode == GameType.CREATIVE;
    }

    public ResourceKey<Level> getRespawnDimension() {
        return respawnDimension;
    }

    public BlockPos getRespawnPosition() {
        return respawnPosition;
    }

    public void setRespawnPosition(ResourceKey<Level> dimension, BlockPos pos, float angle, boolean forced, boolean sendMessage) {
        // The angle and the forced and message flags are ignored; the game keeps the angle and
        // forced flag and can tell the player.
        respawnDimension = dimension;
        respawnPosition = pos;
    }

    public void sendSystemMessage(Component message) {
        receivedMessages.add(message);
    }

    /** Posts PlayerChangedDimensionEvent when the player lands in another level. */
    @Override
    public void teleportTo(ServerLevel newLevel, double x, double y, double z, float yRot, float xRot) {
        ResourceKey<Level> from = level().dimension();
        super.teleportTo(newLevel, x, y, z, yRot, xRot);
        if (!from.equals(newLevel.dimension())) {
            NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(this, from, newLevel.dimension()));
        }
    }
}
