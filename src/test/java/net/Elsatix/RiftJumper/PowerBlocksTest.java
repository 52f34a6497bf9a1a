/*
 * Tests power-up and power-down blocks placed in the rift dimension. Helpers place a block, cast
 * its new block entity and set its id, then TestWorld.use clicks it for a player and the tests
 * read the resulting attribute bonus. Using either block applies its own effect and that of a
 * block of the other kind three blocks away, and removes both; a power-down seventeen blocks away
 * is left in place. Effects on one stat build up into a single modifier holding a total kept in
 * CurrentDungeonManager.modifierData, which all players share. The per-test TestWorld clears those
 * totals, and the case loop clears them again.
 */
package net.Elsatix.RiftJumper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.Elsatix.RiftJumper.block.Entity.PowerDownBlockEntity;
import net.Elsatix.RiftJumper.block.Entity.PowerUpBlockEntity;
import net.Elsatix.RiftJumper.block.ModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

/** A player using power-up and power-down blocks, and the blocks' public calls. */
class PowerBlocksTest {
    private final TestWorld world = new TestWorld();
    private final BlockPos up = new BlockPos(0, 1, 0);
    /**
     * The two blocks sit three apart on x, close enough that using one also triggers the other.
     */
    private final BlockPos down = new BlockPos(3, 1, 0);

    /**
     * Placement with flag 3 creates the block entity, and the cast expects it to be a
     * PowerUpBlockEntity; the id is set afterwards, before any use.
     */
    private PowerUpBlockEntity powerUp(BlockPos pos, String id) {
        TestWorld.set(world.rift, pos, ModBlocks.POWERUP.get());
        PowerUpBlockEntity be = (PowerUpBlockEntity) world.rift.getBlockEntity(pos);
        be.setCurrentPowerup(id);
        return be;
    }

    /**
     * Same as powerUp, for the power-down block and its entity.
     */
    private PowerDownBlockEntity powerDown(BlockPos pos, String id) {
        TestWorld.set(world.rift, pos, ModBlocks.POWERDOWN.get());
        PowerDownBlockEntity be = (PowerDownBlockEntity) world.rift.getBlockEntity(pos);
        be.setCurrentPowerdown(id);
        return be;
    }

    /**
     * The bonus is the current value minus the base value, the net effect of all modifiers; max
     * health 19.0 on a base of 20.0 gives -1.0.
     */
    private static double bonus(Player player, Holder<Attribute> attribute) {
        return player.getAttributeValue(attribute) - player.getAttribute(attribute).getBaseValue();
    }

    @Test
    void aPowerUpAppliesItselfAndItsPowerDownForEachStat() {
        // Each row holds the power-up id, its attribute and expected bonus, then the power-down
        // id, its attribute and expected bonus; every row pairs stats that differ, so the two
        // effects are measured separately.
        List<List<Object>> cases = List.of(
                List.of("dmgup1", Attributes.ATTACK_DAMAGE, 1.0, "hpdown1", Attributes.MAX_HEALTH, -1.0),
                List.of("hpup1", Attributes.MAX_HEALTH, 1.0, "speeddown1", Attributes.MOVEMENT_SPEED, -0.1),
                List.of("speedup1", Attributes.MOVEMENT_SPEED, 0.1, "attackspeeddown1", Attributes.ATTACK_SPEED, -0.1),
                List.of("attackspeedup1", Attributes.ATTACK_SPEED, 0.1, "dmgdown1", Attributes.ATTACK_DAMAGE, -1.0));
        for (List<Object> c : cases) {
            // Totals persist across players and cases, so without this the previous row's amounts
            // would be added on top.
            CurrentDungeonManager.modifierData.statChanged.clear();
            // A new player for each case starts from base attribute values.
            ServerPlayer player = world.player("Steve", world.rift);
            powerUp(up, (String) c.get(0));
            powerDown(down, (String) c.get(3));

            // Only the power-up is clicked; the power-down's effect must still show.
            TestWorld.use(world.rift, player, up);

            assertEquals((double) c.get(2), bonus(player, (Holder<Attribute>) c.get(1)), 1e-9, c.toString());
            assertEquals((double) c.get(5), bonus(player, (Holder<Attribute>) c.get(4)), 1e-9, c.toString());
            // One use must leave both positions as air.
            assertTrue(world.rift.getBlockState(up).isAir() && world.rift.getBlockState(down).isAir());
        }
    }

    @Test
    void usingThePowerDownAppliesItAndItsPowerUp() {
        ServerPlayer player = world.player("Steve", world.rift);
        powerUp(up, "speedup1");
        powerDown(down, "hpdown1");

        // Clicking the power-down also applies the nearby power-up: speed rises by 0.1 and max
        // health drops from 20 to 19.
        TestWorld.use(world.rift, player, down);

        assertEquals(0.1, bonus(player, Attributes.MOVEMENT_SPEED), 1e-9);
        assertEquals(19.0, player.getAttributeValue(Attributes.MAX_HEALTH));
        assertTrue(world.rift.getBlockState(up).isAir() && world.rift.getBlockState(down).isAir());
    }

    @Test
    void aSecondPowerUpOfOneStatLeavesOneModifierOfTheTotal() {
        ServerPlayer player = world.player("Steve", world.rift);
        powerUp(up, "dmgup1");
        TestWorld.use(world.rift, player, up);
        // The position is filled again because the first use removed the block.
        powerUp(up, "dmgup1");
        TestWorld.use(world.rift, player, up);

        // Two dmgup1 uses must leave one attack damage modifier worth the total 2.0, not two
        // modifiers of 1.0.
        assertEquals(1, player.getAttribute(Attributes.ATTACK_DAMAGE).getModifiers().size());
        assertEquals(2.0, bonus(player, Attributes.ATTACK_DAMAGE));
    }

    @Test
    void aPowerDownOutOfReachIsLeftAlone() {
        ServerPlayer player = world.player("Steve", world.rift);
        powerUp(up, "dmgup1");
        // At x 17 the power-down is outside the reach of the power-up at x 0, so its effect must
        // not apply and its block must stay.
        powerDown(new BlockPos(17, 1, 0), "hpdown1");

        TestWorld.use(world.rift, player, up);

        assertEquals(1.0, bonus(player, Attributes.ATTACK_DAMAGE));
        assertEquals(20.0, player.getAttributeValue(Attributes.MAX_HEALTH));
        assertTrue(world.rift.getBlockState(new BlockPos(17, 1, 0)).is(ModBlocks.POWERDOWN.get()));
    }

    @Test
    void theToAllCallsReachEveryPlayerAndRemoveTheBlock() {
        List<Player> players = List.of(world.player("Steve", world.rift), world.player("Alex", world.rift));
        // The ids set at placement are not the ones applied; the ToAll calls apply the id passed
        // in to every listed player and remove their own block.
        powerUp(up, "nopowerup").applyAPowerupToAll(players, "hpup1");
        powerDown(down, "nopowerdown").applyAPowerdownToAll(players, "dmgdown1");

        // the totals are shared by all players, so each one raises the next player's modifier
        for (Player player : players) {
            // Only the signs are checked, since the exact amounts differ between the two players.
            assertTrue(bonus(player, Attributes.MAX_HEALTH) > 0 && bonus(player, Attributes.ATTACK_DAMAGE) < 0);
        }
        assertTrue(world.rift.getBlockState(up).isAir() && world.rift.getBlockState(down).isAir());
    }

    @Test
    void idsAreSavedLoadedSentAndCopiedToItems() {
        PowerUpBlockEntity upEntity = powerUp(up, "attackspeedup1");
        PowerDownBlockEntity downEntity = powerDown(down, "speeddown1");
        // The power-up is round-tripped through saveWithoutMetadata and loadWithComponents, the
        // power-down through getUpdateTag and handleUpdateTag, the tag sent to clients.
        CompoundTag upTag = upEntity.saveWithoutMetadata(world.rift.registryAccess());
        CompoundTag downTag = downEntity.getUpdateTag(world.rift.registryAccess());

        PowerUpBlockEntity loadedUp = powerUp(new BlockPos(5, 1, 5), "nopowerup");
        loadedUp.loadWithComponents(upTag, world.rift.registryAccess());
        PowerDownBlockEntity loadedDown = powerDown(new BlockPos(6, 1, 6), "nopowerdown");
        loadedDown.handleUpdateTag(downTag, world.rift.registryAccess());
        assertEquals("attackspeedup1", loadedUp.getCurrentPowerup());
        assertEquals("speeddown1", loadedDown.getCurrentPowerdown());
        // Loading a tag with no id must reset the id to nopowerup rather than keep attackspeedup1.
        loadedUp.loadWithComponents(new CompoundTag(), world.rift.registryAccess());
        assertEquals("nopowerup", loadedUp.getCurrentPowerup());

        ItemStack upItem = new ItemStack(ModBlocks.POWERUP.get());
        // saveToItem must copy the id into the item's data component, POWERUPID for the power-up
        // and POWERDOWNID for the power-down.
        upEntity.saveToItem(upItem, world.rift.registryAccess());
        ItemStack downItem = new ItemStack(ModBlocks.POWERDOWN.get());
        downEntity.saveToItem(downItem, world.rift.registryAccess());
        assertEquals("attackspeedup1", upItem.get(ModDataComponents.POWERUPID.get()));
        assertEquals("speeddown1", downItem.get(ModDataComponents.POWERDOWNID.get()));
    }
}
