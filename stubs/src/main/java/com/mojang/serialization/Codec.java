// Plain stand-in for the host, not the game.
package com.mojang.serialization;

/** A codec only names how a value is saved; the stand-in saves nothing to disk. */
public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {};
}
