// Plain stand-in for the host, not the game.
package com.mojang.blaze3d.vertex;

/** No matrices: nothing is drawn by the stand-in. */
public class PoseStack {
    private final Pose pose = new Pose();

    public Pose last() {
        return pose;
    }

    public static final class Pose {
    }
}
