// Plain stand-in for the host, not the game.
package net.neoforged.fml;

import java.io.IOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.registration.IRecipeRegistration;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The host's part, done plainly: finds the mod's classes and dimension files on the class path,
 * constructs the @Mod class, registers the @EventBusSubscriber classes, fills the registries,
 * loads the config, posts the attribute and client registration events and calls JEI plugins.
 * A mod is loaded once per process; each startServer() gives a fresh server.
 */
public final class StandInHost {
    private static final Pattern DIMENSION = Pattern.compile("data/([^/]+)/dimension/([^/]+)\\.json");
    private static StandInHost instance;

    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container;
    /** The info entries that JEI plugins registered. */
    public final List<JeiInfo> jeiInfo = new ArrayList<>();
    private final List<ResourceLocation> dimensions = new ArrayList<>();
    private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
    private final Map<EntityType<?>, EntityRendererProvider<?>> entityRenderers = new HashMap<>();
    private final Map<BlockEntityType<?>, BlockEntityRendererProvider<?>> blockEntityRenderers = new HashMap<>();

    public record JeiInfo(Object ingredient, IIngredientType<?> type, List<Component> lines) {
    }

    public static synchronized StandInHost load(String modPackage) throws Exception {
        if (instance == null) {
            instance = new StandInHost(modPackage);
        }
        return instance;
    }

    private StandInHost(String modPackage) throws Exception {
        List<Class<?>> classes = scan(modPackage);
        Class<?> modClass = classes.stream().filter(c -> c.isAnnotationPresent(Mod.class)).findFirst()
                .orElseThrow(() -> new IllegalStateException("No @Mod class in " + modPackage));
        container = new ModContainer(modClass.getAnnotation(Mod.class).value());
        Blocks.AIR.defaultBlockState();
        DefaultAttributes.hasSupplier(EntityType.PLAYER);
        modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
        for (Class<?> c : classes) {
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null) {
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }
        }
        // Only these seven registries get a RegisterEvent here, where NeoForge posts one for every
        // registry.
        for (var registry : List.of(BuiltInRegistries.BLOCK, BuiltInRegistries.ITEM, BuiltInRegistries.BLOCK_ENTITY_TYPE, BuiltInRegistries.ENTITY_TYPE,
                BuiltInRegistries.DATA_COMPONENT_TYPE, NeoForgeRegistries.ATTACHMENT_TYPES, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            modBus.post(new RegisterEvent(registry));
        }
        container.configs.values().forEach(ModConfigSpec::loadDefaults);
        modBus.post(new EntityAttributeCreationEvent());
        modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
        modBus.post(new EntityRenderersEvent.RegisterRenderers(entityRenderers, blockEntityRenderers));
        IRecipeRegistration registration = new IRecipeRegistration() {
            @Override
            public <T> void addIngredientInfo(T ingredient, IIngredientType<T> type, Component... lines) {
                jeiInfo.add(new JeiInfo(ingredient, type, List.of(lines)));
            }
        };
        for (Class<?> c : classes) {
            if (c.isAnnotationPresent(JeiPlugin.class)) {
                ((IModPlugin) c.getConstructor().newInstance()).registerRecipes(registration);
            }
        }
    }

    /** Lists the class path folders that hold the package: its classes, and the dimension files beside them. */
    private List<Class<?>> scan(String modPackage) throws Exception {
        String path = modPackage.replace('.', '/');
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        List<Class<?>> classes = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources(path))) {
            Path root = Path.of(url.toURI());
            for (String ignored : path.split("/")) {
                root = root.getParent();
            }
            Path base = root;
            List<String> names;
            try (Stream<Path> files = Files.walk(base)) {
                names = files.filter(Files::isRegularFile).map(f -> base.relativize(f).toString().replace('\\', '/')).sorted().toList();
            }
            for (String name : names) {
                Matcher dimension = DIMENSION.matcher(name);
                if (dimension.matches()) {
                    dimensions.add(ResourceLocation.fromNamespaceAndPath(dimension.group(1), dimension.group(2)));
                } else if (name.startsWith(path + "/") && name.endsWith(".class")) {
                    classes.add(Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader));
                }
            }
        }
        return classes;
    }

    /** A new server: the overworld and one level per dimension file. */
    public MinecraftServer startServer() {
        return new MinecraftServer(dimensions);
    }

    @SuppressWarnings("unchecked")
    public <T extends Entity> EntityRenderer<T> createEntityRenderer(EntityType<T> type) {
        EntityRendererProvider<T> provider = (EntityRendererProvider<T>) entityRenderers.get(type);
        return provider == null ? null : provider.create(new EntityRendererProvider.Context(new EntityModelSet(layers)));
    }

    @SuppressWarnings("unchecked")
    public <T extends BlockEntity> BlockEntityRenderer<T> createBlockEntityRenderer(BlockEntityType<T> type) {
        BlockEntityRendererProvider<T> provider = (BlockEntityRendererProvider<T>) blockEntityRenderers.get(type);
        return provider == null ? null : provider.create(new BlockEntityRendererProvider.Context());
    }

    /** A data run: GatherDataEvent on the mod bus, then the added providers write into the folder. */
    public void runData(Path outputFolder) throws IOException {
        DataGenerator generator = new DataGenerator(outputFolder);
        modBus.post(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(new HolderLookup.Provider() {}), true, true));
        generator.run();
    }
}
