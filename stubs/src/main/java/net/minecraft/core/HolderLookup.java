// Plain stand-in for the host, not the game.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
