// Plain stand-in for the host, not the game.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

/** Components aren't saved by the stand-in, so the codec is not kept. */
public final class DataComponentType<T> {
    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    public static class Builder<T> {
        public Builder<T> persistent(Codec<T> codec) {
            return this;
        }

        public DataComponentType<T> build() {
            return new DataComponentType<>();
        }
    }
}
