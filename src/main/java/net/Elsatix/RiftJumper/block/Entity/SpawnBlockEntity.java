/*
 * Stores one entity type id chosen by weighted random draw, and on the server spawns that entity
 * at the block's centre once a non-spectator player comes within 16 blocks, then removes the
 * block. onCreate draws from mobsList and records the choice in currentTag through setEntity, and
 * saveAdditional and loadAdditional keep only that id under entity_id. The static tick checks
 * every other tick, rebuilds a tag from the stored id and creates the entity. It may also give the
 * entity a random name from config, runs mob spawn setup and adds the entity to the level.
 */
package net.Elsatix.RiftJumper.block.Entity;

import com.ibm.icu.impl.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.Elsatix.RiftJumper.RiftJumperConfig;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class SpawnBlockEntity extends BlockEntity {

    /**
     * Stays null until an id is set, and tick does nothing while it is null.
     */
    public CompoundTag currentTag;

    private int cooldown = 0;
    /**
     * After each check the cooldown resets to 1, so ticks alternate between counting down and
     * checking.
     */
    private static final int CHECK_INTERVAL = 1;
    private static final double SPAWN_RADIUS = 16.0;

    /**
     * These static finals are read from config once, when the class is initialised.
     */
    private static final List<String> namesList = RiftJumperConfig.CONFIG.possibleNames.get();
    private static final Integer nameChance = RiftJumperConfig.CONFIG.nameChance.get();
    
    /**
     * Each entry's first value is its weight and its second is the entity id.
     */
    List<Pair<Integer, ResourceLocation>> mobsList = new ArrayList<>();
    

    public SpawnBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.SPAWN_BE.get(), pos, state);
                
        // Weight and mob id
        mobsList.add(Pair.of(10, ResourceLocation.fromNamespaceAndPath("minecraft", "zombie")));
        mobsList.add(Pair.of(5, ResourceLocation.fromNamespaceAndPath("minecraft", "skeleton")));
    }



    public void setEntity(ResourceLocation resourceLocation) {
        currentTag = new CompoundTag();
        currentTag.putString("id", resourceLocation.toString());
    }
    

    public CompoundTag getEntity() {
        return currentTag;
    }



    // Pick a random mob from mobsList, weighted by each entry's weight
    public void onCreate() {
        // With weights 10 and 5, the total is 15.
        Integer totalWeight = 0;

        for(Pair<Integer, ResourceLocation> currentPair : mobsList) {
            totalWeight += currentPair.first;
        }

        int randomValue = getRandomInt(totalWeight);

        List<ResourceLocation> weightedList = new ArrayList<>();

        ResourceLocation selectedMob = null;

        // The list holds one copy of each id per weight point: indices 0 to 9 are zombie and 10 to
        // 14 are skeleton. A randomValue of 12 therefore selects skeleton, and zombie is picked
        // with chance 10/15.
        for(Pair<Integer, ResourceLocation> currentPair : mobsList) {
            for(int currentInteger = 0; currentInteger < currentPair.first; currentInteger++) {
                weightedList.add(currentPair.second);
            }
        }

        selectedMob = weightedList.get(randomValue);

        if (selectedMob != null) {
            setEntity(selectedMob);
        }
    }
    

    
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        if (currentTag != null) {
            // Only the id is persisted, so any other keys in currentTag are lost on reload.
            tag.putString("entity_id", currentTag.getString("id"));
        }
    }



     public Double getRandomDouble(Integer max) {
        // Gives a whole number from 0 to max-1, returned as a Double.
        return Math.floor(Math.random() * max);
    }  
    

    public int getRandomInt(Integer max) {
        return (int) Math.floor(Math.random() * max);
    }

    


    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        if (tag.contains("entity_id")) {
            String idString = tag.getString("entity_id");
            ResourceLocation entityRes = ResourceLocation.parse(idString);
            setEntity(entityRes);
            
            currentTag = new CompoundTag();
            currentTag.putString("id", idString);
        }
    }
    

    // Spawns the stored entity once a non-spectator player is nearby, then removes the block
    public static <T extends BlockEntity> void tick(Level level, BlockPos pos, BlockState blockState, T t) {
        // Spawning happens only on the server side.
        if (level.isClientSide()) return;

        BlockEntity blockEntity = level.getBlockEntity(pos);
        if (blockEntity instanceof SpawnBlockEntity be) {

            if (be.getEntity() == null) return;
            if (be.cooldown > 0) {
                be.cooldown--;
                return;
            }

            be.cooldown = CHECK_INTERVAL;

            ServerLevel server = (ServerLevel) level;
            String entityLocationString = be.currentTag.getString("id");
       
            String customNameString = be.currentTag.getString("CustomName");

            
            // Rebuilds the tag with only the id and, when present, CustomName, so no other keys
            // reach EntityType.create.
            CompoundTag nbt = new CompoundTag();
            nbt.putString("id", entityLocationString);
            if (!customNameString.isEmpty()) {
                nbt.putString("CustomName", customNameString);
            }
            
            be.currentTag = nbt.copy();

            if (be.currentTag == null) return;

            ResourceLocation entityId = ResourceLocation.parse(be.currentTag.getString("id"));
            EntityType<?> entityType = BuiltInRegistries.ENTITY_TYPE.get(entityId);
            if (entityType == null) return;

            // Adding 0.5 centres the spawn within the block.
            double sx = pos.getX() + 0.5;
            double sy = pos.getY() + 0.5;
            double sz = pos.getZ() + 0.5;

            Optional<Entity> currentEntityType = EntityType.create(be.currentTag, server);
            if (currentEntityType.isEmpty()) return;

            Entity entity = currentEntityType.get();
            if (entity == null) return;

            // The block's box is inflated by 16 on each side, giving a cube 33 blocks across.
            AABB box = new AABB(pos).inflate(SPAWN_RADIUS);
            List<Player> players = server.getEntitiesOfClass(Player.class, box, p -> !p.isSpectator());
            // The entity is created before this player check; when no player is near, it is
            // dropped and a fresh one is made at the next check.
            if (players.isEmpty()) return;

            entity.setPos(sx, sy, sz);

            // The roll is 0 with chance 1 in nameChance; for example, a nameChance of 20 names
            // about 5% of spawns.
            Double nameRoll = be.getRandomDouble(nameChance);
            Boolean alwaysGiveName = false;

            if ((nameRoll == 0) || alwaysGiveName) {
                
                Integer cuteLittleNameNumber = be.getRandomDouble(namesList.size()).intValue();
                String cuteLittleName = namesList.get(cuteLittleNameNumber);

                // A picked name followed by " the " and the entity's display name, so "Rex" on a
                // zombie shows as "Rex the Zombie".
                entity.setCustomName(
                Component.literal(
                    cuteLittleName.concat(" the ")
                    .concat(entity.getName().getString())
                    )
                );
                entity.setCustomNameVisible(true);
            }


            if (entity instanceof Mob mob) {
                // Runs the mob's own spawn setup with the local difficulty, marking the spawn as
                // coming from a spawner.
                mob.finalizeSpawn(server, server.getCurrentDifficultyAt(mob.blockPosition()), MobSpawnType.SPAWNER, null);
            }

            server.addFreshEntity(entity);

            // Removing the block after the spawn means each block spawns its entity once.
            level.setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
        }
    }
    
}
