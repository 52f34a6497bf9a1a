/*
 * Declares two string item data components, powerupid and powerdownid; register must be called
 * with the mod bus so the deferred holders are filled before items use them.
 */
package net.Elsatix.RiftJumper;

import com.mojang.serialization.Codec;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModDataComponents {
    public static final DeferredRegister<DataComponentType<?>> DATA_COMPONENTS =
            DeferredRegister.create(Registries.DATA_COMPONENT_TYPE, "riftjumper");


    /**
     * Codec.STRING makes the value persistent, so it is saved with the item stack.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> POWERUPID =
            DATA_COMPONENTS.register("powerupid",
                    () -> DataComponentType.<String>builder().persistent(Codec.STRING).build());

    /**
     * Same shape as POWERUPID; only the registry name differs.
     */
    public static final DeferredHolder<DataComponentType<?>, DataComponentType<String>> POWERDOWNID =
            DATA_COMPONENTS.register("powerdownid",
                    () -> DataComponentType.<String>builder().persistent(Codec.STRING).build());

    public static void register(IEventBus bus){
        DATA_COMPONENTS.register(bus);
    }

}
