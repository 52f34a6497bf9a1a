/*
 * Registers JEI information pages for the mod. JEI finds the class through the @JeiPlugin
 * annotation, knows it by a fixed id and calls registerRecipes, which attaches five blocks of text
 * to the Xenotium item stack. Each block goes through addItemInfo, which wraps every string as a
 * literal text component and hands the array to the registration. addItemInfoTranslatable follows
 * the same steps but builds components from translation keys instead of fixed text.
 */
package net.Elsatix.RiftJumper.compat;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.registration.IRecipeRegistration;

import net.Elsatix.RiftJumper.item.ModItems;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

import org.jetbrains.annotations.NotNull;

@JeiPlugin
public class JEIRiftJumperIntegration implements IModPlugin {
    /**
     * JEI tells plugins apart by this id, so it has to stay unique and unchanged across launches;
     * it sits under the mod's "riftjumper" namespace.
     */
    private static final ResourceLocation PLUGIN_ID = ResourceLocation.fromNamespaceAndPath("riftjumper", "jei_plugin");

    @Override
    @NotNull
    public ResourceLocation getPluginUid() {
        return PLUGIN_ID;
    }

    @Override
    public void registerRecipes(@NotNull IRecipeRegistration registration) {

        // Each call adds its lines as a separate info entry on the Xenotium stack. Changing the
        // item in one call moves that paragraph to another item's info page.
        addItemInfo(registration,ModItems.XENOTIUM.get(),
                "This info tab will provide you with",
                "everything you need in order to progress in",
                "the rift jumper mod.");

        addItemInfo(registration,ModItems.XENOTIUM.get(),
                "To start, you will find structures",
                "in the overworld that provide you with Xenotium,",
                "the main material of this mod.");

        addItemInfo(registration,ModItems.XENOTIUM.get(),
                "With this xenotium you're gonna wanna make",
                "a rift generator, this is a block that, when right clicked",
                "will create a rift.");

        addItemInfo(registration,ModItems.XENOTIUM.get(),
                "Simply right click the rift (the block with the texture of a portal)",
                "to enter it. Once inside, you will go through random rooms through right clicking the door blocks.",
                "(blue portals)");

        addItemInfo(registration,ModItems.XENOTIUM.get(),
                "in the rift, you will obtain more Xenotium, with this,",
                "you can now craft certain items",
                "simply look at the recipes through JEI.");
    }

    /**
     * Helper method to add item info using String descriptions
     */
    private void addItemInfo(IRecipeRegistration registration, ItemLike item, String... descriptionLines) {
        // One component per string: three lines give an array of three, and a call with no lines
        // gives an empty array.
        Component[] components = new Component[descriptionLines.length];
        for (int i = 0; i < descriptionLines.length; i++) {
            // Literal components are shown exactly as written, so this text is never translated.
            components[i] = Component.literal(descriptionLines[i]);
        }
        // new ItemStack(item) builds a stack of one of the item, and VanillaTypes.ITEM_STACK tells
        // JEI which ingredient type that stack is.
        registration.addIngredientInfo(
                new ItemStack(item),
                VanillaTypes.ITEM_STACK,
                components
        );
    }

    /**
     * Helper method to add item info using translation keys (recommended for localization)
     */
    private void addItemInfoTranslatable(IRecipeRegistration registration, ItemLike item, String... translationKeys) {
        Component[] components = new Component[translationKeys.length];
        for (int i = 0; i < translationKeys.length; i++) {
            // A translatable component holds only the key and resolves it from the language files
            // when shown. A key missing from those files appears as the raw key.
            components[i] = Component.translatable(translationKeys[i]);
        }
        registration.addIngredientInfo(
                new ItemStack(item),
                VanillaTypes.ITEM_STACK,
                components
        );
    }
}
