// Plain stand-in for the host, not the game.
package net.minecraft.network.protocol.game;

public interface ClientGamePacketListener {
}
