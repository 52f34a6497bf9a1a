/*
 * Builds the mod config once in a static block: the builder runs the Config constructor, which
 * defines a names section, and returns that instance paired with the finished spec.
 */
package net.Elsatix.RiftJumper;

import java.util.ArrayList;
import java.util.List;

import net.neoforged.neoforge.common.ModConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

public class RiftJumperConfig {
    public static final Config CONFIG;
    public static final ModConfigSpec CONFIG_SPEC;

    static {
        // configure builds the spec after Config::new has defined every entry on the builder, so
        // both halves describe the same values.
        final Pair<Config, ModConfigSpec> specPair =
                new ModConfigSpec.Builder().configure(Config::new);
        CONFIG = specPair.getLeft();
        CONFIG_SPEC = specPair.getRight();
    }

    public static class Config {
        public final ModConfigSpec.ConfigValue<List<String>> possibleNames;
        public final ModConfigSpec.ConfigValue<Integer> nameChance;

        public Config(ModConfigSpec.Builder builder){
            // Each push needs the pop below, or later entries would nest under names.
            builder.push("names");
            possibleNames = builder
                    .comment("List of possible names for mobs spawned with the spawn block")
                    .define("possibleNames",
                            new ArrayList<>(List.of(
                                    "Eve", "Steve", "Coolio", "Fernando","Creamy", "Coolest", "Noodle", "Little Guy", "Cool Fella", "Douglas Douglas", "Sam", "Jeff",
                                    "Finn", "Jake", "Definitely Cool Name", "Joseph"
                            ))
                    );

            // With the default of 5, a name is picked about one time in five.
            nameChance = builder
                            .comment("The 1 in X (X = the number given) chance that a name will be picked from the list (higher number = lower chance)")
                            .define("nameChance", 5);

            builder.pop();
        }



    }

}
