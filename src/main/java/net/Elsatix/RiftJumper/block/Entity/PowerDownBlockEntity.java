/*
 * Holds one power-down identifier for a block. onCreate picks it at random from four built-in
 * names, and the apply methods turn it into a negative dungeon stat modifier on a player through
 * the player's dungeon manager attachment and CurrentDungeonManager.modifierData. The identifier
 * is saved to block NBT under powerdownid, copied into an item data component when saved to an
 * item, sent to clients through the update tag and packet, and used to build the texture path.
 * Some apply methods replace the block with air afterwards, and activatePowerups instead finds the
 * nearest power-up block entity and triggers it.
 */
package net.Elsatix.RiftJumper.block.Entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.Elsatix.RiftJumper.CurrentDungeonManager;
import net.Elsatix.RiftJumper.DungeonAttachments;
import net.Elsatix.RiftJumper.ModDataComponents;
import net.Elsatix.RiftJumper.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class PowerDownBlockEntity extends BlockEntity {
    /**
     * This value is held until onCreate or a load sets another one; it matches no branch in
     * applyCurrentPowerdown, so applying it adds no modifier.
     */
    private static final String defaultPowerdown = "nopowerdown";
    public String currentPowerdown = defaultPowerdown;
    /**
     * Used as both the horizontal and the vertical extent of the search in activatePowerups.
     */
    private static final Integer searchRadius = 16;
    public ResourceLocation dungeonID;
    /**
     * The names added in the constructor must match the string checks in applyCurrentPowerdown; a
     * name here with no matching branch is applied as no change.
     */
    List<String> powerdownList = new ArrayList<>();

    public PowerDownBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.POWERDOWN_BE.get(), pos, blockState);
        powerdownList.add("dmgdown1");
        powerdownList.add("hpdown1");
        powerdownList.add("speeddown1");
        powerdownList.add("attackspeeddown1");
    }

    public String getCurrentPowerdown() {
        return this.currentPowerdown;
    }

    /**
     * Marks the entity dirty for saving and, once it is in a level, sends a block update with
     * UPDATE_ALL so clients receive the new value through getUpdatePacket.
     */
    public void setCurrentPowerdown(String value) {
        this.currentPowerdown = value;
        this.setChanged();
        // The level can still be null while a freshly constructed entity loads its tag, and this
        // check keeps that path from sending an update.
        if (this.level != null) {
            this.level.sendBlockUpdated(getBlockPos(), getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    /**
     * Returns a value from 0 to max minus 1; for max 4, Math.random() times 4 lies in [0, 4) and
     * floors to 0, 1, 2 or 3.
     */
    public int getRandomInt(Integer max) {
        return (int) Math.floor(Math.random() * max);
    }

    public void onCreate() {
        // With the four constructor entries, each name has an equal chance of being picked, and
        // setCurrentPowerdown then saves and syncs it.
        int random = getRandomInt(powerdownList.size());
        String randomlyPickedPowerdown = powerdownList.get(random);
        setCurrentPowerdown(randomlyPickedPowerdown);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        tag.putString("powerdownid", getCurrentPowerdown());
        super.saveAdditional(tag, registries);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // A tag without powerdownid falls back to the default name.
        if (tag.contains("powerdownid")) {
            setCurrentPowerdown(tag.getString("powerdownid"));
        } else {
            setCurrentPowerdown(defaultPowerdown);
        }
        super.loadAdditional(tag, registries);
    }

    @Override
    public void saveToItem(ItemStack stack, HolderLookup.Provider registries) {
        super.saveToItem(stack, registries);
        // The identifier is stored in the POWERDOWNID component of the item stack, so it stays
        // with the item.
        stack.set(ModDataComponents.POWERDOWNID.get(), getCurrentPowerdown());
    }

    /**
     * For dmgdown1 this returns riftjumper:textures/item/dmgdown1.png.
     */
    public ResourceLocation getTexture() {
        return ResourceLocation.fromNamespaceAndPath("riftjumper","textures/item/"
                .concat(getCurrentPowerdown())
                .concat(".png"));
    }

    //Apply the current powerdown to the player as a dungeon stat modifier
    public void applyCurrentPowerdown(Player player) {
        CurrentDungeonManager manager = player.getData(DungeonAttachments.DUNGEONMANAGER);
        // The dungeon id is always the fixed riftjumper:rift, the same one EnterRiftBlock enters.
        dungeonID = ResourceLocation.fromNamespaceAndPath("riftjumper", "rift");

        if (manager != null) {
            // Each branch passes a fixed negative amount and a short stat tag: -1.0 for health and
            // damage, and -0.1 for movement and attack speed.
            if (getCurrentPowerdown().equals("hpdown1")) {
                String statBeingChanged = "HP";
                CurrentDungeonManager.modifierData.addModifier(
                        dungeonID,
                        Attributes.MAX_HEALTH,
                        -1.0,
                        player,
                        statBeingChanged
                );

            } else if (getCurrentPowerdown().equals("dmgdown1")) {
                String statBeingChanged = "DMG";
                CurrentDungeonManager.modifierData.addModifier(
                        dungeonID,
                        Attributes.ATTACK_DAMAGE,
                        -1.0,
                        player,
                        statBeingChanged
                );
            } else if (getCurrentPowerdown().equals("speeddown1")) {
                String statBeingChanged = "SPE";
                CurrentDungeonManager.modifierData.addModifier(
                        dungeonID,
                        Attributes.MOVEMENT_SPEED,
                        -0.1,
                        player,
                        statBeingChanged
                );

            } else if (getCurrentPowerdown().equals("attackspeeddown1")) {
                String statBeingChanged = "ATKSPE";
                CurrentDungeonManager.modifierData.addModifier(
                        dungeonID,
                        Attributes.ATTACK_SPEED,
                        -0.1,
                        player,
                        statBeingChanged
                );

            }
        }
    }

    public void activatePowerups(Player player) {
        BlockPos startPos = this.getBlockPos();//get block's pos
        // Searches a box of searchRadius in each direction around this block and returns the
        // nearest position holding a POWERUP block.
        Optional<BlockPos> closestPos = BlockPos
                .findClosestMatch(startPos
                        ,searchRadius
                        , searchRadius
                        ,pos -> level.getBlockState(pos).is(ModBlocks.POWERUP.get()));//find the closest powerup
        if (closestPos.isPresent()) {//if one was found
            BlockPos found = closestPos.get();//get the blockpos
            // The cast relies on POWERUP blocks carrying a PowerUpBlockEntity, which
            // ModBlockEntities binds to that block.
            PowerUpBlockEntity powerupBlock = (PowerUpBlockEntity) getLevel().getBlockEntity(found);//get the blockentity
            powerupBlock.applyCurrentPowerupAndDelete(player);
        }
    }

    //Apply current powerdown and delete the block
    public void applyCurrentPowerdownAndDelete(Player player) {
        applyCurrentPowerdown(player);
        // The modifier is applied before the block becomes air, because replacing the block
        // removes this block entity.
        this.getLevel().setBlock(this.getBlockPos(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    //Apply current powerdown to every player and delete the block
    public void applyCurrentPowerdownToAll(List<Player> players) {
        // Every player in the list gets the same modifier, and the block is then removed once.
        players.forEach(this::applyCurrentPowerdown);
        this.getLevel().setBlock(this.getBlockPos(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    //set the powerdown and then use it
    public void applyAPowerdown(Player player, String value) {
        // Overwrites and syncs the stored identifier before applying it, and the block stays in
        // place.
        setCurrentPowerdown(value);
        applyCurrentPowerdown(player);
    }

    //set the powerdown and then use it on every player
    public void applyAPowerdownToAll(List<Player> players, String value) {
        setCurrentPowerdown(value);
        applyCurrentPowerdownToAll(players);
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        // The tag is built by saveAdditional, so it carries the powerdownid that clients need for
        // getTexture.
        CompoundTag tag = new CompoundTag();
        this.saveAdditional(tag, provider);

        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider provider) {
        // On the client this runs setCurrentPowerdown through loadAdditional, so the received
        // identifier replaces the local one.
        this.loadAdditional(tag, provider);
    }

    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // ClientboundBlockEntityDataPacket.create uses getUpdateTag, so the updates sent by
        // setCurrentPowerdown carry the same data.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
