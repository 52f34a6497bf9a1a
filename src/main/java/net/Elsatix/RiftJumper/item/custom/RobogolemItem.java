/*
 * Places a robogolem when the item is used on a block, using the same steps as the robocat item.
 * On the server it builds the golem from a tag with its type id and the user's UUID as Owner, puts
 * it centred on top of the clicked block, runs spawn setup and adds it. Then it uses up one item
 * and plays an iron golem hurt sound. The client only returns the result.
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

public class RobogolemItem extends Item {
    public RobogolemItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        // The work is done on the server only, since the entity and the stack change must be
        // decided there.
        if (!level.isClientSide) {
            // One block above the clicked block, so a golem placed on a floor stands on it.
            BlockPos clickPos = context.getClickedPos().above(1);
            ServerLevel serverLevel = (ServerLevel) context.getLevel();
            CompoundTag compound = new CompoundTag();
            compound.putString("id", "riftjumper:robogolem");
            // Without a player there is no UUID to store, so the use fails before the tag is
            // finished.
            if(context.getPlayer() == null) return InteractionResult.FAIL;
            compound.putUUID("Owner", context.getPlayer().getUUID());
            // The id entry chooses the golem type and Owner goes in with the entity's data; an id
            // that matches no registered type gives an empty result.
            Optional<Entity> type = EntityType.create(compound, serverLevel);
            if(type.isEmpty()) {
                return InteractionResult.FAIL;
            }
            Entity entity = type.get();
            // Adding 0.5 on x and z centres the golem: a click at (0, 70, 5) spawns it at (0.5,
            // 71, 5.5).
            entity.setPos(clickPos.getX() + 0.5, clickPos.getY(), clickPos.getZ() + 0.5);
            // The stack shrinks only once a Mob has actually been added; any other entity is
            // dropped without cost.
            if(entity instanceof Mob mob) {
                mob.finalizeSpawn(serverLevel, serverLevel.getCurrentDifficultyAt(mob.blockPosition()), MobSpawnType.TRIGGERED, null);
                serverLevel.addFreshEntity(entity);
                // Takes one golem item off the stack in the hand that was used.
                context.getItemInHand().consume(1, context.getPlayer());
                serverLevel.playSound(null, clickPos, SoundEvents.IRON_GOLEM_DAMAGE, SoundSource.AMBIENT);
            }
        }
        // The same result comes back on both sides, including the non-Mob case where nothing was
        // spawned.
        return InteractionResult.CONSUME;
    }
}
