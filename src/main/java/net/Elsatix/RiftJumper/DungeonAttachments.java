/*
 * Registers an attachment type whose default is a new CurrentDungeonManager per holder; since that
 * class keeps all its fields static, every instance still shares one set of dungeon state.
 */
package net.Elsatix.RiftJumper;

import java.util.function.Supplier;

import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class DungeonAttachments {
    public static final DeferredRegister<AttachmentType<?>> ATTACHMENTTYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "riftjumper");


    public static final Supplier<AttachmentType<CurrentDungeonManager>> DUNGEONMANAGER =
            ATTACHMENTTYPES.register("dungeon_manager",
                    () -> AttachmentType.builder(() -> new CurrentDungeonManager()).build());

}
