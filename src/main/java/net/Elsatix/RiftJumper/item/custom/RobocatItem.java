/*
 * Places a robocat when the item is used on a block. It runs only on the server, builds the entity
 * from a tag holding the type id and the player's UUID, and places it centred one block above the
 * clicked block. After running the mob's spawn setup it adds it to the world, uses up one item and
 * plays a cat sound. The client side does nothing and just returns the same result.
 */
package net.Elsatix.RiftJumper.item.custom;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class RobocatItem extends Item {
    public RobocatItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // Only the server builds and adds the entity; the client falls through to the same result.
        if (!level.isClientSide) {
            // Spawning one block above puts the cat on top of the clicked block instead of inside
            // it.
            BlockPos clickPos = context.getClickedPos().above(1);
            ServerLevel serverLevel = (ServerLevel) context.getLevel();
            CompoundTag compound = new CompoundTag();
            compound.putString("id", "riftjumper:robocat");
            // Owner needs a player UUID, so a use without a player, such as one from a dispenser,
            // fails before any entity is made.
            if(context.getPlayer() == null) return InteractionResult.FAIL;
            compound.putUUID("Owner", context.getPlayer().getUUID());
            // Creation goes through the tag so the id selects the type and the Owner entry travels
            // with the entity's loaded data; an unknown id yields an empty result.
            Optional<Entity> type = EntityType.create(compound, serverLevel);
            if(type.isEmpty()) {
                return InteractionResult.FAIL;
            }
            Entity entity = type.get();
            // Centres the entity on the block: clicking (10, 64, -3) gives a spawn point of (10.5,
            // 65, -2.5).
            entity.setPos(clickPos.getX() + 0.5, clickPos.getY(), clickPos.getZ() + 0.5);
            // Anything that is not a Mob is neither added nor paid for, yet the method still
            // returns the same result.
            if(entity instanceof Mob mob) {
                // Spawn setup runs before the entity joins the world, using the local difficulty
                // at its block.
                mob.finalizeSpawn(serverLevel, serverLevel.getCurrentDifficultyAt(mob.blockPosition()), MobSpawnType.TRIGGERED, null);
                serverLevel.addFreshEntity(entity);
                context.getItemInHand().consume(1, context.getPlayer());
                // A null player means every nearby player hears the sound, including the one who
                // used the item.
                serverLevel.playSound(null, clickPos, SoundEvents.CAT_AMBIENT, SoundSource.AMBIENT);
            }
        }
        return InteractionResult.CONSUME;
    }
}
