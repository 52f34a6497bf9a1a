package net.Elsatix.RiftJumper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;

import oshi.util.tuples.Pair;

public class DungeonModifierData {
    private final Map<ResourceLocation, List<DungeonModifierData>> dungeonModifiers = new HashMap<>();
    /**
     * Static, so it is shared by every instance and kept only in memory.
     */
    private static final Map<UUID, Map<ResourceLocation, List<ModifierEntry>>> playerModifiers = new HashMap<>();

    /**
     * Links attributes to the short keys used in statChanged. Lookup walks the list in order.
     */
    public final List<Pair<Holder<Attribute>, String>> modifierStrings = List.of(
            new Pair<>(Attributes.MAX_HEALTH, "HP"),
            new Pair<>(Attributes.ATTACK_DAMAGE, "DMG"),
            new Pair<>(Attributes.MOVEMENT_SPEED,"SPE"),
            new Pair<>(Attributes.ATTACK_SPEED, "ATKSPE")


            );


    /**
     * Returns null for an attribute that isn't in the list.
     */
    public String getModifierString(Holder<Attribute> attribute) {
        for (Pair<Holder<Attribute>, String> pair : modifierStrings) {
            if (pair.getA().equals(attribute)) {
                return pair.getB();
            }
        }
        return null;
    }

    /**
     * Running total per stat key. modifierData is a single static instance, so these totals are
     * shared by all players.
     */
    public Map<String ,Double> statChanged = new HashMap<>();

    private static class ModifierEntry {
        public final Holder<Attribute> attribute;
        public final AttributeModifier modifier;
        public ModifierEntry(Holder<Attribute> attribute, AttributeModifier modifier) {
            this.attribute = attribute;
            this.modifier = modifier;
        }
    }


    /**
     * Adds value to the running total and applies that total as one modifier whose id is
     * dungeonID. For example, calls of +2 then +3 on DMG leave a single +5 modifier, not two.
     */
    public void addModifier(ResourceLocation dungeonID, Holder<Attribute> attribute, double value, Player player, String statBeingChanged) {


        value = statChanged.getOrDefault(statBeingChanged,0.0) + value;

        System.out.println(statChanged.get(statBeingChanged));
        statChanged.put(statBeingChanged, value);

        //  ${dungeonID}'s modifier info
        AttributeModifier mod = new AttributeModifier(dungeonID, value, AttributeModifier.Operation.ADD_VALUE);

        // Apply the modifier to the player's attribute instance
        //this gets the attribute, adds it and overs
        player.getAttribute(attribute).addOrReplacePermanentModifier(mod);


        // Store the modifier entry in our playerModifiers map
        //basically what this does is thoroughly organize a players particular modifier, so that they can be removed on a dungeon basis
        ModifierEntry data = new ModifierEntry(attribute, mod);

        // One entry is added per call, although only the latest modifier is live on the attribute.
        playerModifiers.computeIfAbsent(player.getUUID(), k -> new HashMap<>()).computeIfAbsent(dungeonID, k -> new ArrayList<>()).add(data);

        // Also persist the modifier data in the player's NBT
        CompoundTag tag = player.getPersistentData();
        CompoundTag dungeonModifiers = tag.getCompound("RiftJumper_DungeonModifiers");
        CompoundTag entry = new CompoundTag();
        // get() requires the holder to have a registry key.
        entry.putString("Attribute", attribute.unwrapKey().get().location().toString());
        entry.putDouble("Value", value);
        // 0 matches the ADD_VALUE operation used above.
        entry.putInt("Operation", 0);
        // Keyed by dungeonID and stat, so each attribute boosted in a dungeon keeps its own entry.
        dungeonModifiers.put(dungeonID + "/" + statBeingChanged, entry);
        tag.put("RiftJumper_DungeonModifiers", dungeonModifiers);

        // Debug print to confirm addition.
        System.out.println("Added modifier for player " + player.getName().getString() + " in dungeon " + dungeonID);
    }


    /**
     * When nothing is recorded, a fresh list is returned, and additions to it are not stored.
     */
    public List<ModifierEntry> getModifiers(Player player, ResourceLocation dungeonID) {
        Map<ResourceLocation, List<ModifierEntry>> dungeonMap = playerModifiers.get(player.getUUID());
        if (dungeonMap != null) {
            return dungeonMap.getOrDefault(dungeonID, new ArrayList<>());
        }
        return new ArrayList<>();
    }

    /**
     * Removes the mod's own modifiers from the player's attributes and resets the stat totals.
     * playerModifiers and the NBT entries are left as they are.
     */
    public void removeModifiers(Player player) {
        AttributeMap attributeMap = player.getAttributes();

        Collection<AttributeInstance> attributes = attributeMap.getSyncableAttributes();

        for (AttributeInstance entry : attributes) {

            // Copied first because removeModifier changes the collection being iterated.
            Collection<AttributeModifier> modifiers = new ArrayList<>(entry.getModifiers());

            for (AttributeModifier modifier : modifiers) {

                if (modifier.id().getNamespace().equals("riftjumper")) entry.removeModifier(modifier.id());


            }
        }
        //also clear the attack damage modifiers directly
        AttributeInstance attackDamage = player.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attackDamage != null) {
            Collection<AttributeModifier> modifiers = new ArrayList<>(attackDamage.getModifiers());
            for (AttributeModifier modifier : modifiers) {
                if (modifier.id().getNamespace().equals("riftjumper")) attackDamage.removeModifier(modifier.id());
            }

        }
        statChanged.clear();
    }



}
