// Plain stand-in for the host, not the game.
package net.minecraft.data.models.model;

public record TextureSlot(String id) {
    public static final TextureSlot SIDE = new TextureSlot("side");
    public static final TextureSlot TOP = new TextureSlot("top");
    public static final TextureSlot BOTTOM = new TextureSlot("bottom");
    public static final TextureSlot FRONT = new TextureSlot("front");
}
