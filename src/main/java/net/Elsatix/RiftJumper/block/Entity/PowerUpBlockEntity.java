/*
 * Holds a randomly chosen power-up id for a block, saves it, syncs it to clients and applies a
 * matching attribute modifier to players. onCreate picks an id from powerupList and stores it
 * through setCurrentPowerup, which marks the entity for saving and sends a block update. It then
 * swaps the nearest red wool within range for a power-down block and initialises that block.
 * applyCurrentPowerup maps the id to an attribute and amount for
 * CurrentDungeonManager.modifierData, and the AndDelete and ToAll variants then replace this block
 * with air.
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

public class PowerUpBlockEntity extends BlockEntity {
    /**
     * Fallback id used when saved data has no id; it is not in powerupList, so applyCurrentPowerup
     * matches no branch for it and getTexture points at textures/item/nopowerup.png.
     */
    private static final String defaultPowerup = "nopowerup";
    /**
     * Passed as both the horizontal and the vertical extent of findClosestMatch, so the search
     * covers a box reaching 16 blocks out in each direction.
     */
    private static final Integer searchRadius = 16;
    private static final Block powerupPlaceholderBlock = Blocks.LIME_WOOL;
    /**
     * Red wool marks a spot where makePowerdowns generates a power-down block.
     */
    private static final Block powerdownPlaceholderBlock = Blocks.RED_WOOL;
    
    // Powerup id value
    public String currentPowerup = defaultPowerup;

    // The dungeon ID for what this block belongs to
    public ResourceLocation dungeonID;


    // List of powerups that will be randomly picked from
    List<String> powerupList = new ArrayList<>();


    // Constructor
    public PowerUpBlockEntity(BlockPos pos, BlockState blockState) {
        super(ModBlockEntities.POWERUP_BE.get(), pos, blockState);
        // Add all values to powerupList
        powerupList.add("dmgup1");
        powerupList.add("hpup1");
        powerupList.add("speedup1");
        powerupList.add("attackspeedup1");
    }



    // Getter for powerupID
    public String getCurrentPowerup() {
        return this.currentPowerup;
    }


    // Setter for powerupID, visually updates the block
    public void setCurrentPowerup(String currentPowerup) {
        this.currentPowerup = currentPowerup;
        // setChanged marks the entity for saving, and the block update makes the server resend the
        // update packet so clients redraw with the new texture.
        setChanged();

        // The check lets this setter run while no level is attached, with only the update being
        // skipped.
        if (this.level != null) {
            this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
        }
    }


    // Replace the closest powerdown placeholder block nearby with a powerdown block
    public void makePowerdowns() {
        BlockPos startPos = this.getBlockPos();
        // Finds the single closest matching position, so each call converts at most one
        // placeholder.
        Optional<BlockPos> closestPos = BlockPos.findClosestMatch(
            startPos,
            searchRadius, searchRadius,  
            pos -> this.level.getBlockState(pos).is(powerdownPlaceholderBlock)
        );

        if (closestPos.isPresent()) {
            // If a powerdown placeholder exists, replace it, and apply a random powerdown effect
            BlockPos found = closestPos.get();
            // The cast below relies on the POWERDOWN block creating a PowerDownBlockEntity at this
            // position once setBlock returns.
            this.getLevel().setBlock(found, ModBlocks.POWERDOWN.get().defaultBlockState(), Block.UPDATE_ALL);
            
            PowerDownBlockEntity powerDownBlock = (PowerDownBlockEntity) this.getLevel().getBlockEntity(found);
            powerDownBlock.onCreate();

        } else {
            // When no placeholder is found, only a console message is printed and the power-up
            // keeps its picked id.
            System.out.println("please place the proper power down placeholder block nearby");
        }
    }


    // Activate powerdown
    public void activatePowerdowns(Player player) {
        BlockPos startPos = this.getBlockPos();
        // Only the nearest power-down block is triggered, even if several lie within range.
        Optional<BlockPos> closestPos = BlockPos.findClosestMatch(
            startPos,
            searchRadius, searchRadius,  
            pos -> this.level.getBlockState(pos).is(ModBlocks.POWERDOWN.get())
        );

        if (closestPos.isPresent()) {
            // If a powerdown block exists nearby, apply its effect and remove it
            BlockPos found = closestPos.get();
            PowerDownBlockEntity powerDownBlock = (PowerDownBlockEntity) this.getLevel().getBlockEntity(found);
            powerDownBlock.applyCurrentPowerdownAndDelete(player);
        }
    }


    public int getRandomInt(Integer max) {
        // Returns a value from 0 to max-1; for example, with max 4 and Math.random() at 0.73 it
        // gives floor(2.92) = 2, which selects "speedup1".
        return (int) Math.floor(Math.random() * max);
    }


    //  On Creation, randomize effect, and create any nearby powerdowns
    public void onCreate() {

        int random = getRandomInt(powerupList.size());
        String randomlyPickedPowerup = powerupList.get(random);
        this.setCurrentPowerup(randomlyPickedPowerup);
        // Power-down generation runs after the id has been set, so the power-up is already chosen
        // whether or not a placeholder exists.
        makePowerdowns();
    }


    // Save powerup id to nbt
    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // The "powerupid" key is shared by loading, the client update tag and handleUpdateTag.
        tag.putString("powerupid", this.getCurrentPowerup());
        super.saveAdditional(tag, registries);

    }


    // Load powerup id from nbt
    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        // Loading goes through setCurrentPowerup, so it also marks the entity changed and, when a
        // level is attached, sends a block update.
        if (tag.contains("powerupid")) {
            this.setCurrentPowerup(tag.getString("powerupid"));
        } else {
            this.setCurrentPowerup(defaultPowerup);
        }
        super.loadAdditional(tag, registries);
    }


    // Save powerup id to the item
    @Override
    public void saveToItem(ItemStack stack, HolderLookup.Provider registries) {
        super.saveToItem(stack, registries);
        // Copies the id into the POWERUPID data component so an item made from this block keeps
        // its power-up.
        stack.set(ModDataComponents.POWERUPID.get(), this.getCurrentPowerup());
    }



    // Get current powerup texture
    public ResourceLocation getTexture() {
        // For example, "hpup1" gives riftjumper:textures/item/hpup1.png.
        return ResourceLocation.fromNamespaceAndPath("riftjumper", "textures/item/".concat(this.getCurrentPowerup()).concat(".png"));
    }


    // Apply the effect of the current powerup to the interacting player
    public void applyCurrentPowerup(Player player) {
        CurrentDungeonManager manager = player.getData(DungeonAttachments.DUNGEONMANAGER);
        // dungeonID is overwritten with riftjumper:rift on every call, whatever value it held
        // before.
        this.dungeonID = ResourceLocation.fromNamespaceAndPath("riftjumper", "rift");

        // Without a dungeon manager attached to the player, nothing is applied.
        if (manager != null) {

            // Damage and health each get +1.00, while movement speed and attack speed each get
            // +0.10, and an id outside these four changes nothing.
            if (this.getCurrentPowerup().equals("dmgup1")) {
                String statBeingChanged = "DMG";

                CurrentDungeonManager.modifierData.addModifier(dungeonID, Attributes.ATTACK_DAMAGE, 1.00, player, statBeingChanged);

            } else if (this.getCurrentPowerup().equals("hpup1")) {
                String statBeingChanged = "HP";
                
                CurrentDungeonManager.modifierData.addModifier(dungeonID, Attributes.MAX_HEALTH, 1.00, player, statBeingChanged);

            } else if (this.getCurrentPowerup().equals("speedup1")) {
                String statBeingChanged = "SPE";
                
                CurrentDungeonManager.modifierData.addModifier(dungeonID, Attributes.MOVEMENT_SPEED, 0.10, player, statBeingChanged);

                
            } else if (this.getCurrentPowerup().equals("attackspeedup1")) {
                String statBeingChanged = "ATKSPE";
                
                CurrentDungeonManager.modifierData.addModifier(dungeonID, Attributes.ATTACK_SPEED, 0.10, player, statBeingChanged);
                
            }
        }
    }


    // Apply the effect of the current powerup to the interacting player, then delete the block
    public void applyCurrentPowerupAndDelete(Player player) {
        applyCurrentPowerup(player);
        // The block is removed only after the effect has been applied.
        getLevel().setBlock(getBlockPos(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }



    // Apply the effect of the current powerup to all players, then delete the block
    public void applyCurrentPowerupToAll(List<Player> players) {
        // Every player receives the same power-up, and the block is removed once after the loop.
        players.forEach(player -> { 
            applyCurrentPowerup(player); 
        });
        getLevel().setBlock(getBlockPos(), Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }


    // Set Powerup and Apply
    public void applyAPowerup(Player player, String value) {
        // Setting the id first sends the block update before the effect is applied, and this
        // variant leaves the block in place.
        setCurrentPowerup(value);
        applyCurrentPowerup(player);
    }


    // Set Powerup and Apply to all
    public void applyAPowerupToAll(List<Player> players, String value) {
        setCurrentPowerup(value);
        applyCurrentPowerupToAll(players);
    }
    
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider provider) {
        CompoundTag tag = new CompoundTag();
        // The client update tag is built from saveAdditional, so it carries the powerupid key that
        // handleUpdateTag reads back through loadAdditional.
        this.saveAdditional(tag, provider);
        return tag;
    }


    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider provider) {
        this.loadAdditional(tag, provider);
    }
    
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        // The packet's contents come from getUpdateTag, so clients receive the current powerupid.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
