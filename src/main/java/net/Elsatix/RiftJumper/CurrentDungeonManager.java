package net.Elsatix.RiftJumper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.Elsatix.RiftJumper.block.Entity.PowerUpBlockEntity;
import net.Elsatix.RiftJumper.block.Entity.SpawnBlockEntity;
import net.Elsatix.RiftJumper.block.ModBlocks;
import net.Elsatix.RiftJumper.structures.PlaceStructureClass;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Most state here is static, so every instance, including one per attachment holder, shares the
 * same room counter, room list and player map.
 */
public class CurrentDungeonManager {
    //stores player & dungeon data


    private static final Map<UUID, ResourceLocation> playerDungeons = new HashMap<>();

    public static final DungeonModifierData modifierData = new DungeonModifierData();

    public static final ResourceKey<Level> RIFT = ResourceKey.create(
            Registries.DIMENSION,
            ResourceLocation.fromNamespaceAndPath("riftjumper", "riftbetweentime"));

    /**
     * addToRoomList appends without clearing. After two calls the list holds six entries, two of
     * each room, so each room is still picked 1 in 3.
     */
    private static final List<ResourceLocation> roomList = new ArrayList<>();

    /**
     * Returns 0 to max-1. For max 3 that is 0, 1 or 2.
     */
    public int getRandomInt(Integer max){
        return (int) Math.floor(Math.random()*max);
    }

     /**
      * Shared by every player. goToNextRoom increments it before building the next room.
      */
     static Integer currentRoom = 0;     //get current room for dungeon

    public Integer getCRoom() {
        return currentRoom;
    }

    public void setCRoom(Integer roomCount) { //set the current room
        currentRoom = roomCount;
    }

    /**
     * All four stat totals are reset. They sit in the single static modifierData, so the reset
     * applies to every player.
     */
    public void enterDungeon(Player player, ResourceLocation dungeonID) {

        //this adds the all the room in the roomlist
        addToRoomList();

        //reset the tracked damage, health and speed changes for this dungeon run

        Map<String, Double> statChanged = modifierData.statChanged;


        statChanged.put("DMG", 0.0);
        statChanged.put("HP" , 0.0);
        statChanged.put("SPE", 0.0);
        statChanged.put("ATKSPE", 0.0);


        //set player into the dungeon
        playerDungeons.put(player.getUUID(), dungeonID);

        //i used this one for distinction with ID
        player.getPersistentData().putBoolean("RiftJumper_InDungeon", true);
        //this one for which dungeon
        player.getPersistentData().putString("RiftJumper_DungeonID", dungeonID.toString());
        //this one for when i want the modifiers to persistent between dungeon (as it is a separate one to the other)
        CompoundTag tag = new CompoundTag();
        statChanged.forEach(tag::putDouble);
        player.getPersistentData().put("RiftJumper_DungeonModifiers", tag);


        //teleport to specific dimension (make sure to change if want different teleporting)
        ServerLevel targetLevel = player.getServer().getLevel(RIFT);

        System.out.println("Player " + player.getName().getString() + " entered dungeon: " + dungeonID);
        // If the rift dimension isn't loaded, the teleport is skipped but the player is still
        // recorded as in the dungeon.
        if (targetLevel != null) {
            DimensionTransition transition = new DimensionTransition(
                    targetLevel, Vec3.ZERO, Vec3.ZERO,
                    player.getYRot(), player.getXRot(), DimensionTransition.DO_NOTHING
            );
            // Lands at the origin. generateRoom later moves the player onto the room's spawn
            // marker.
            player.changeDimension(transition);
        }
    }

    public void addToRoomList(){ //adds rooms into list
        ResourceLocation room = ResourceLocation.fromNamespaceAndPath("riftjumper", "room1");
        roomList.add(room);

        room = ResourceLocation.fromNamespaceAndPath("riftjumper", "room2");
        roomList.add(room);

        room = ResourceLocation.fromNamespaceAndPath("riftjumper", "restarea");
        roomList.add(room);

    }

    public void leaveDungeon(Player player) {  //when player dies or leaves dungeon

        // Null when the player wasn't tracked. The value is only printed.
        ResourceLocation currentDungeon = playerDungeons.remove(player.getUUID());
        modifierData.removeModifiers(player);
        System.out.println("Player " + player.getName().getString() + " left dungeon: " + currentDungeon);

        //this removes the dungeon data from the player, if it is ever added again it gets overrided
        CompoundTag nbt = player.getPersistentData();
        nbt.remove("RiftJumper_InDungeon");
        nbt.remove("RiftJumper_DungeonID");

        ServerPlayer serverPlayer = (ServerPlayer) player;

        ServerLevel level = serverPlayer.server.getLevel(serverPlayer.getRespawnDimension());
        BlockPos pos = serverPlayer.getRespawnPosition();


        // Falls back to world spawn when there is no respawn point or its dimension isn't loaded.
        if (level == null || pos == null) { //to prevent nulls
            level = serverPlayer.server.overworld();
            pos = level.getSharedSpawnPos();
        }

        // Must run before the teleport below, because it clears blocks and entities in the level
        // the player is currently in.
        removeCurrentDungeon(player); // basiclly removes anything in that SPECIFIC dungeon

        serverPlayer.teleportTo(
                level,
                pos.getX() + 0.5,  //need this decimal, otherwise player wouldn't spawn in the centre of the block
                pos.getY(),
                pos.getZ() + 0.5,
                serverPlayer.getYRot(),
                serverPlayer.getXRot()
        );
    }

    /**
     * Order matters here: the counter is bumped, the old room is cleared and the new one is built.
     * The stored positions are then saved to NBT as x/y/z compounds, in list order.
     */
    public void goToNextRoom(Player player){ //increments room by one, removes the old room and generates a new one

        setCRoom(getCRoom() + 1);

        removeCurrentDungeon(player);
        generateRoom(player);

        //saving spawning positions with this its a two step process, turn the list in a new list, then to CompoundTag

        ListTag posList = new ListTag();   //changes data to list

        List<BlockPos> spawnPositions = DimensionEvents.getBlockPosListFromPlayer(player);   //gets spawn pos list
        for (BlockPos pos : spawnPositions) {        //splits list into individual
            CompoundTag nbt = new CompoundTag(); //new data tag
            nbt.putInt("x", pos.getX());      //sets position data
            nbt.putInt("y", pos.getY());
            nbt.putInt("z", pos.getZ());
            posList.add(nbt);  //adds information to the list of info
        }
        player.getPersistentData().put("DungeonPositions", posList);     //adds list of info to player persistent data

    }


    /**
     * An empty position list throws NoSuchElementException at getFirst() below.
     */
    public void removeCurrentDungeon(Player player) {

        ServerPlayer serverPlayer = (ServerPlayer) player;
        //This method should remove current dungeon, it can do this by removing a list of Block positions from a storage position

        List<BlockPos> generatedPositions = DimensionEvents.getBlockPosListFromPlayer(player); //does exactly what it says on the tin

        //get server, we are completely separating for client side

        ServerLevel level = serverPlayer.serverLevel();

        if (!serverPlayer.level().isClientSide) {

            // The box reaches every stored position only if the first and last entries are
            // opposite corners.
            AABB region = AABB.encapsulatingFullBlocks(generatedPositions.getFirst(), generatedPositions.getLast());  //gets first and last block for boundaries
            // The first argument is the entity to exclude, so null excludes none.
            List<Entity> entities = level.getEntities(null,region); //give entites within a region not a specific one

            //while we should never hit a player we should exclude them anyway
            for (Entity e : entities) {
                if (!(e instanceof Player)) {
                    e.discard();
                }
            }

            // Removing blocks from a pre-defined list of block positions
            for(int i = 0; i < generatedPositions.size(); i++) {

                // Flag 3 sends a block update to neighbours and sends the change to clients.
                level.setBlock(generatedPositions.get(i), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
            }

            // The list is emptied in place, so anything holding this same list sees it cleared.
            while(!generatedPositions.isEmpty()) {
                generatedPositions.removeLast();   // removing from the end should have better performance
            }

        }


    }

    /**
     * Places a random room with its corner at the origin. It then turns the marker blocks into mod
     * blocks and moves the player onto the spawn marker. The scan box is inclusive up to the
     * template size, so a 10x5x10 room is scanned over 11x6x11 positions.
     */
    public void generateRoom(Player player) { //high performance impact, this is primarily used when changing room


        if (roomList.isEmpty()){

            addToRoomList();

        }

        //get a random room from list
        int randRoom = getRandomInt(roomList.size());

        //set the room id from the list of rooms
        ResourceLocation roomID = roomList.get(randRoom);

        ServerLevel serverLevel = ((ServerPlayer) player).serverLevel();


        ServerPlayer serverPlayer = (ServerPlayer) player;
        // The player waits at the origin and stays there if either marker check below returns
        // early.
        serverPlayer.teleportTo(serverLevel, 0.0, 0.0D, 0.0D, serverPlayer.getYRot(), serverPlayer.getXRot());

        //get strucutre from a room
        StructureTemplate structureRoom = serverLevel.getStructureManager().getOrCreate(roomID);

        //use structure for room size
        Vec3i roomSize = structureRoom.getSize();
        int length = roomSize.getX();
        int height = roomSize.getY();
        int depth = roomSize.getZ();

        //get block position
        BlockPos blockPos = BlockPos.ZERO;

        //spawn structure
        PlaceStructureClass.placeStructure(serverPlayer, roomID, blockPos);


        // The end corner equals the size rather than size-1, so scans reach one layer past the
        // template on each axis.
        BlockPos structureEnd = new BlockPos(length, height, depth);
        BlockPos spawnPos = DimensionEvents.findBlockPosition(serverPlayer.level(), Blocks.BLACK_WOOL, blockPos,structureEnd);



        // Returning here leaves the placed structure with its doors, power-up and spawn markers
        // unconverted.
        if (spawnPos == null){

            System.out.println("please put a spawn block");
            return;
        }


        List<BlockPos> doorPositions = DimensionEvents.getDoorPos(serverPlayer.level(), blockPos,structureEnd);

        if(doorPositions.isEmpty()){
            System.out.println("Please Put a door placeholder block");
            return;
        }

        doorPositions.forEach(pos -> {
            //places door in all the correct positions
            serverLevel.setBlock(pos, ModBlocks.DOORBLOCK.get().defaultBlockState(), Block.UPDATE_ALL);
        });


        //get all powerup blocks, and place them down with identifiers
        List<BlockPos> powerUpBlock = DimensionEvents.getAllPowerupBlocks(serverLevel,blockPos,structureEnd);


        powerUpBlock.forEach(pos -> {
            serverLevel.setBlock(pos, ModBlocks.POWERUP.get().defaultBlockState(), Block.UPDATE_ALL);
            // Relies on the POWERUP block creating a PowerUpBlockEntity at this position.
            PowerUpBlockEntity be = (PowerUpBlockEntity) serverLevel.getBlockEntity(pos);
            be.onCreate();

        });


        getAllSpawnBlocks(serverLevel,blockPos,structureEnd).forEach(pos ->{
            serverLevel.setBlock(pos, ModBlocks.SPAWNBLOCK.get().defaultBlockState(), Block.UPDATE_ALL);

            BlockEntity be = serverLevel.getBlockEntity(pos);
            if(be instanceof SpawnBlockEntity){
                ((SpawnBlockEntity) be).onCreate();
            }
        });

        //generate the spwn position and replace it with air
        serverLevel.setBlock(spawnPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);



        // Adding 0.5 centres the player on the block.
        serverPlayer.teleportTo(serverLevel,spawnPos.getX() +0.5, spawnPos.getY() , spawnPos.getZ() + 0.5, serverPlayer.getYRot(), serverPlayer.getXRot());
    }




    /**
     * Returns blue wool positions in x, then y, then z order. If start is greater than end on any
     * axis the result is empty. An 11x6x11 box costs 726 block reads.
     */
    public List<BlockPos> getAllSpawnBlocks(Level level,BlockPos startPos, BlockPos endPos){

        List<BlockPos> currentList = new ArrayList<>();
        final Block block = Blocks.BLUE_WOOL;

        int startX = startPos.getX();
        int startY = startPos.getY();
        int startZ = startPos.getZ();

        int endX = endPos.getX();
        int endY = endPos.getY();
        int endZ = endPos.getZ();

        for(int x = startX; x <= endX; x++){
            for(int y = startY; y <= endY; y++){
                for(int z = startZ; z <= endZ; z++){
                    BlockPos pos = new BlockPos(x, y, z);

                    BlockState state = level.getBlockState(pos);

                    if(state.is(block)){
                        currentList.add(pos);

                    }



                }
            }
        }

        return currentList;
    }


    /**
     * Reads only the in-memory map, so this is false after a restart even if the player's NBT
     * still holds RiftJumper_InDungeon.
     */
    public boolean isInDungeon(Player player) {
        return playerDungeons.containsKey(player.getUUID());
    }

    public ResourceLocation getCurrentDungeon(Player player) {
        return playerDungeons.get(player.getUUID());
    }

    public DungeonModifierData getModifierData() {
        return modifierData;
    }
}
