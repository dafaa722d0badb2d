/*
 * Registers a base spirit spider entity type and seventeen fixed-variant types, each with a spawn
 * egg, default attributes, a ground spawn placement rule and natural spawning in every biome, then
 * lists all eighteen eggs in the spawn egg creative tab. onInitialize drives everything through
 * four static helpers: registerVariantEntity wraps registerEntity, registerSpawnEgg builds items,
 * registerDarkNaturalSpawning adds spawn rules, and id qualifies every path with MOD_ID. The
 * public static fields stay null until onInitialize fills them. The spawn egg factories and the
 * client initializer read these fields, so the entity types must be assigned before either runs.
 */
package sylenex;

import sylenex.entity.GlassglowSpiritSpiderEntity;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.minecraft.world.level.levelgen.Heightmap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GlassglowSpiritSpider implements ModInitializer {
    /**
     * Namespace for every identifier built by id(), and also the logger name.
     */
    public static final String MOD_ID = "glassglow-spirit-spider-ehoqa53e";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    /**
     * Relative weight among a biome's CREATURE spawn entries. It is added once per type, so the
     * eighteen types together add 8 × 18 = 144 weight to every biome.
     */
    private static final int SPIRIT_SPIDER_SPAWN_WEIGHT = 8;
    /**
     * Each natural spawn of one of these types places a group of one to two spiders.
     */
    private static final int SPIRIT_SPIDER_MIN_GROUP_SIZE = 1;
    private static final int SPIRIT_SPIDER_MAX_GROUP_SIZE = 2;

    /**
     * The base type, registered under the path sylenex, is built with the plain constructor and
     * never gets setVariant from its factory. The seventeen fields below hold the fixed-variant
     * types, and all of them stay null until onInitialize runs.
     */
    public static EntityType<GlassglowSpiritSpiderEntity> ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> BLUE_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> WHITE_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> YELLOW_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> RED_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> PURPLE_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> PINK_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> RAINBOW_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> BLACK_OPAL_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> BLACK_PEARL_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> WHITE_OPAL_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> WHITE_PEARL_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> ONYX_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> CRYSTAL_DIAMOND_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> COSMIC_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> ELECTRIC_RAINBOW_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> VOID_ENTITY_TYPE;
    public static EntityType<GlassglowSpiritSpiderEntity> VORTEX_ENTITY_TYPE;
    /**
     * Spawn eggs, one per entity type above and in the same order; each is assigned only after its
     * matching type exists.
     */
    public static Item SPAWN_EGG;
    public static Item BLUE_SPAWN_EGG;
    public static Item WHITE_SPAWN_EGG;
    public static Item YELLOW_SPAWN_EGG;
    public static Item RED_SPAWN_EGG;
    public static Item PURPLE_SPAWN_EGG;
    public static Item PINK_SPAWN_EGG;
    public static Item RAINBOW_SPAWN_EGG;
    public static Item BLACK_OPAL_SPAWN_EGG;
    public static Item BLACK_PEARL_SPAWN_EGG;
    public static Item WHITE_OPAL_SPAWN_EGG;
    public static Item WHITE_PEARL_SPAWN_EGG;
    public static Item ONYX_SPAWN_EGG;
    public static Item CRYSTAL_DIAMOND_SPAWN_EGG;
    public static Item COSMIC_SPAWN_EGG;
    public static Item ELECTRIC_RAINBOW_SPAWN_EGG;
    public static Item VOID_SPAWN_EGG;
    public static Item VORTEX_SPAWN_EGG;

    @Override
    public void onInitialize() {
        // Entity types come first because the spawn egg factories below read these fields during
        // registration, and the attribute and spawn calls need types that are not null.
        ENTITY_TYPE = registerEntity(
                "sylenex",
                EntityType.Builder.of(GlassglowSpiritSpiderEntity::new, MobCategory.CREATURE)
                        .sized(1.4f, 0.9f)
        );
        // Each variant type has its variant id built into its factory, so eggs and natural spawns
        // of that type produce a spider that already has that variant set.
        BLUE_ENTITY_TYPE = registerVariantEntity("blue_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_BLUE_WITH_WHITE);
        WHITE_ENTITY_TYPE = registerVariantEntity("white_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_WHITE_WITH_BLUE);
        YELLOW_ENTITY_TYPE = registerVariantEntity("yellow_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_YELLOW_WITH_WHITE);
        RED_ENTITY_TYPE = registerVariantEntity("red_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_RED_WITH_WHITE);
        PURPLE_ENTITY_TYPE = registerVariantEntity("purple_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_PURPLE_WITH_WHITE);
        PINK_ENTITY_TYPE = registerVariantEntity("pink_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_PINK_WITH_WHITE);
        RAINBOW_ENTITY_TYPE = registerVariantEntity("rainbow_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_RAINBOW_SPIRIT);
        BLACK_OPAL_ENTITY_TYPE = registerVariantEntity("black_opal_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_BLACK_OPAL);
        BLACK_PEARL_ENTITY_TYPE = registerVariantEntity("black_pearl_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_BLACK_PEARL);
        WHITE_OPAL_ENTITY_TYPE = registerVariantEntity("white_opal_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_WHITE_OPAL);
        WHITE_PEARL_ENTITY_TYPE = registerVariantEntity("white_pearl_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_WHITE_PEARL);
        ONYX_ENTITY_TYPE = registerVariantEntity("onyx_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_ONYX);
        CRYSTAL_DIAMOND_ENTITY_TYPE = registerVariantEntity("crystal_diamond_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_CRYSTAL_DIAMOND);
        COSMIC_ENTITY_TYPE = registerVariantEntity("cosmic_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_COSMIC);
        ELECTRIC_RAINBOW_ENTITY_TYPE = registerVariantEntity("electric_rainbow_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_ELECTRIC_RAINBOW);
        VOID_ENTITY_TYPE = registerVariantEntity("void_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_VOID);
        VORTEX_ENTITY_TYPE = registerVariantEntity("vortex_glassglow_spirit_spider", GlassglowSpiritSpiderEntity.VARIANT_VORTEX);
        // The factory lambda runs straight away inside registerSpawnEgg, so ENTITY_TYPE must
        // already hold the registered type at this point.
        SPAWN_EGG = registerSpawnEgg(
                "sylenex_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(ENTITY_TYPE))
        );
        BLUE_SPAWN_EGG = registerSpawnEgg(
                "blue_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(BLUE_ENTITY_TYPE))
        );
        WHITE_SPAWN_EGG = registerSpawnEgg(
                "white_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(WHITE_ENTITY_TYPE))
        );
        YELLOW_SPAWN_EGG = registerSpawnEgg(
                "yellow_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(YELLOW_ENTITY_TYPE))
        );
        RED_SPAWN_EGG = registerSpawnEgg(
                "red_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(RED_ENTITY_TYPE))
        );
        PURPLE_SPAWN_EGG = registerSpawnEgg(
                "purple_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(PURPLE_ENTITY_TYPE))
        );
        PINK_SPAWN_EGG = registerSpawnEgg(
                "pink_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(PINK_ENTITY_TYPE))
        );
        RAINBOW_SPAWN_EGG = registerSpawnEgg(
                "rainbow_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(RAINBOW_ENTITY_TYPE))
        );
        BLACK_OPAL_SPAWN_EGG = registerSpawnEgg(
                "black_opal_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(BLACK_OPAL_ENTITY_TYPE))
        );
        BLACK_PEARL_SPAWN_EGG = registerSpawnEgg(
                "black_pearl_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(BLACK_PEARL_ENTITY_TYPE))
        );
        WHITE_OPAL_SPAWN_EGG = registerSpawnEgg(
                "white_opal_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(WHITE_OPAL_ENTITY_TYPE))
        );
        WHITE_PEARL_SPAWN_EGG = registerSpawnEgg(
                "white_pearl_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(WHITE_PEARL_ENTITY_TYPE))
        );
        ONYX_SPAWN_EGG = registerSpawnEgg(
                "onyx_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(ONYX_ENTITY_TYPE))
        );
        CRYSTAL_DIAMOND_SPAWN_EGG = registerSpawnEgg(
                "crystal_diamond_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(CRYSTAL_DIAMOND_ENTITY_TYPE))
        );
        COSMIC_SPAWN_EGG = registerSpawnEgg(
                "cosmic_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(COSMIC_ENTITY_TYPE))
        );
        ELECTRIC_RAINBOW_SPAWN_EGG = registerSpawnEgg(
                "electric_rainbow_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(ELECTRIC_RAINBOW_ENTITY_TYPE))
        );
        VOID_SPAWN_EGG = registerSpawnEgg(
                "void_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(VOID_ENTITY_TYPE))
        );
        VORTEX_SPAWN_EGG = registerSpawnEgg(
                "vortex_glassglow_spirit_spider_spawn_egg",
                properties -> new SpawnEggItem(properties.spawnEgg(VORTEX_ENTITY_TYPE))
        );

        // Every type, the base and each variant, gets the same attribute set. A living entity type
        // with no registered default attributes cannot be created, so any new variant needs its
        // own line here.
        FabricDefaultAttributeRegistry.register(
                ENTITY_TYPE,
                GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes()
        );
        FabricDefaultAttributeRegistry.register(BLUE_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(WHITE_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(YELLOW_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(RED_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(PURPLE_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(PINK_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(RAINBOW_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(BLACK_OPAL_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(BLACK_PEARL_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(WHITE_OPAL_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(WHITE_PEARL_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(ONYX_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(CRYSTAL_DIAMOND_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(COSMIC_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(ELECTRIC_RAINBOW_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(VOID_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        FabricDefaultAttributeRegistry.register(VORTEX_ENTITY_TYPE, GlassglowSpiritSpiderEntity.createGlassglowSpiritSpiderAttributes());
        // Each type gets its own placement rule and its own biome entry, which gives eighteen
        // separate spawn entries per biome.
        registerDarkNaturalSpawning(ENTITY_TYPE);
        registerDarkNaturalSpawning(BLUE_ENTITY_TYPE);
        registerDarkNaturalSpawning(WHITE_ENTITY_TYPE);
        registerDarkNaturalSpawning(YELLOW_ENTITY_TYPE);
        registerDarkNaturalSpawning(RED_ENTITY_TYPE);
        registerDarkNaturalSpawning(PURPLE_ENTITY_TYPE);
        registerDarkNaturalSpawning(PINK_ENTITY_TYPE);
        registerDarkNaturalSpawning(RAINBOW_ENTITY_TYPE);
        registerDarkNaturalSpawning(BLACK_OPAL_ENTITY_TYPE);
        registerDarkNaturalSpawning(BLACK_PEARL_ENTITY_TYPE);
        registerDarkNaturalSpawning(WHITE_OPAL_ENTITY_TYPE);
        registerDarkNaturalSpawning(WHITE_PEARL_ENTITY_TYPE);
        registerDarkNaturalSpawning(ONYX_ENTITY_TYPE);
        registerDarkNaturalSpawning(CRYSTAL_DIAMOND_ENTITY_TYPE);
        registerDarkNaturalSpawning(COSMIC_ENTITY_TYPE);
        registerDarkNaturalSpawning(ELECTRIC_RAINBOW_ENTITY_TYPE);
        registerDarkNaturalSpawning(VOID_ENTITY_TYPE);
        registerDarkNaturalSpawning(VORTEX_ENTITY_TYPE);
        // Adds the eighteen eggs to the vanilla spawn egg tab in this order. The listener runs
        // when the tab contents are built, which happens after the fields above are set.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.SPAWN_EGGS)
                .register(output -> {
                    output.accept(SPAWN_EGG);
                    output.accept(BLUE_SPAWN_EGG);
                    output.accept(WHITE_SPAWN_EGG);
                    output.accept(YELLOW_SPAWN_EGG);
                    output.accept(RED_SPAWN_EGG);
                    output.accept(PURPLE_SPAWN_EGG);
                    output.accept(PINK_SPAWN_EGG);
                    output.accept(RAINBOW_SPAWN_EGG);
                    output.accept(BLACK_OPAL_SPAWN_EGG);
                    output.accept(BLACK_PEARL_SPAWN_EGG);
                    output.accept(WHITE_OPAL_SPAWN_EGG);
                    output.accept(WHITE_PEARL_SPAWN_EGG);
                    output.accept(ONYX_SPAWN_EGG);
                    output.accept(CRYSTAL_DIAMOND_SPAWN_EGG);
                    output.accept(COSMIC_SPAWN_EGG);
                    output.accept(ELECTRIC_RAINBOW_SPAWN_EGG);
                    output.accept(VOID_SPAWN_EGG);
                    output.accept(VORTEX_SPAWN_EGG);
                });
    }

    /**
     * Qualifies a path with MOD_ID; for example, id("void_glassglow_spirit_spider") yields
     * glassglow-spirit-spider-ehoqa53e:void_glassglow_spirit_spider. It is public, so code outside
     * this class can build identifiers in the same namespace.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }

    /**
     * Registers a built entity type in the entity type registry under MOD_ID:path and returns the
     * registered instance, which the caller stores in a static field.
     */
    private static EntityType<GlassglowSpiritSpiderEntity> registerEntity(
            String path,
            EntityType.Builder<GlassglowSpiritSpiderEntity> builder
    ) {
        Identifier id = id(path);
        // The builder gets a ResourceKey made from the same identifier that is used for
        // registration, so the type's own key and its registry name always agree.
        return Registry.register(
                BuiltInRegistries.ENTITY_TYPE,
                id,
                builder.build(ResourceKey.create(Registries.ENTITY_TYPE, id))
        );
    }

    /**
     * Builds a type whose factory constructs the entity and then applies the given variant, using
     * the same CREATURE category and the same 1.4 wide by 0.9 tall hitbox as the base type. For
     * example, passing VARIANT_ONYX gives a type whose factory-made spiders are all set to that
     * variant.
     */
    private static EntityType<GlassglowSpiritSpiderEntity> registerVariantEntity(String path, int variant) {
        return registerEntity(
                path,
                EntityType.Builder.<GlassglowSpiritSpiderEntity>of((entityType, level) -> {
                    GlassglowSpiritSpiderEntity spider = new GlassglowSpiritSpiderEntity(entityType, level);
                    // The lambda captures variant, so each call of registerVariantEntity yields a
                    // factory fixed to its own value rather than a shared one.
                    spider.setVariant(variant);
                    return spider;
                }, MobCategory.CREATURE)
                        .sized(1.4f, 0.9f)
        );
    }

    /**
     * Gives one type a ground placement rule that uses the MOTION_BLOCKING_NO_LEAVES heightmap and
     * the entity's canSpawnInDark check. It then adds the type to the CREATURE spawn list of every
     * biome, with the weight and group sizes defined above.
     */
    private static void registerDarkNaturalSpawning(EntityType<GlassglowSpiritSpiderEntity> entityType) {
        SpawnPlacements.register(
                entityType,
                SpawnPlacementTypes.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                GlassglowSpiritSpiderEntity::canSpawnInDark
        );
        // BiomeSelectors.all() matches every biome, so these spiders are candidates wherever
        // creature spawning runs. The placement rule registered above then accepts or rejects each
        // chosen position.
        BiomeModifications.addSpawn(
                BiomeSelectors.all(),
                MobCategory.CREATURE,
                entityType,
                SPIRIT_SPIDER_SPAWN_WEIGHT,
                SPIRIT_SPIDER_MIN_GROUP_SIZE,
                SPIRIT_SPIDER_MAX_GROUP_SIZE
        );
    }

    /**
     * Creates the item key from id(path) and sets it on fresh Properties before the factory runs,
     * because an item needs its id set in its properties when it is constructed. The factory then
     * adds the spawn egg's entity type to those same properties, and the result is registered
     * under that key.
     */
    private static Item registerSpawnEgg(String path, Function<Item.Properties, Item> factory) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, id(path));
        return Registry.register(
                BuiltInRegistries.ITEM,
                key,
                factory.apply(new Item.Properties().setId(key))
        );
    }
}
