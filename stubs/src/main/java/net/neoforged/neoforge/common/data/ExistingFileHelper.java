// Plain stand-in for the host, not the game.
package net.neoforged.neoforge.common.data;

/** The stand-in checks no files: every parent model is taken as present. */
public class ExistingFileHelper {
}
