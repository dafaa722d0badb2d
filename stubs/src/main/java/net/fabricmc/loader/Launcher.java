// Stand-in for Fabric Loader: reads fabric.mod.json, weaves mixins through the real Mixin library, runs the entrypoints.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTabs;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public final class Launcher {
    private static List<JsonObject> mods;
    private static boolean mixinStarted;
    private static boolean loaded;

    /** Java agent entry: starts Mixin with each mod's configs before any game class loads. */
    public static void premain(String args, Instrumentation instrumentation) throws Exception {
        MixinBootstrap.init();
        for (JsonObject mod : mods()) {
            if (mod.has("mixins")) {
                for (JsonElement config : mod.getAsJsonArray("mixins")) {
                    // Each mixins entry is read here as a plain string. Fabric Loader also accepts
                    // an object naming a config and its environment, and getAsString throws on
                    // such an object.
                    Mixins.addConfiguration(config.getAsString());
                }
            }
        }
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader != ClassLoader.getSystemClassLoader() || name == null || name.startsWith("org/spongepowered/")
                        || name.startsWith("org/objectweb/") || name.startsWith("com/google/")) {
                    return null;
                }
                return MixinService.transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
            }
        });
        mixinStarted = true;
    }

    /** Runs every mod's main entrypoints, then its client ones, once. */
    public static synchronized void load() throws Exception {
        if (loaded) {
            return;
        }
        loaded = true;
        for (JsonObject mod : mods()) {
            if (mod.has("mixins") && !mixinStarted) {
                // Fabric Loader weaves mixins through its own class loader without an agent. This
                // stub weaves only through the premain agent, so it refuses mixin mods that were
                // started without it.
                throw new IllegalStateException(mod.get("id").getAsString() + " has mixins: start with -javaagent");
            }
        }
        for (String side : List.of("main", "client")) {
            for (JsonObject mod : mods()) {
                JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
                if (entrypoints == null || !entrypoints.has(side)) {
                    continue;
                }
                for (JsonElement entry : entrypoints.getAsJsonArray(side)) {
                    // Entrypoints are taken only as class names, built through a public
                    // no-argument constructor. Fabric Loader also takes Class::field or
                    // Class::method references, and objects that name a language adapter.
                    Object instance = Class.forName(entry.getAsString()).getConstructor().newInstance();
                    if (side.equals("main")) {
                        ((ModInitializer) instance).onInitialize();
                    } else {
                        ((ClientModInitializer) instance).onInitializeClient();
                    }
                }
            }
        }
    }

    /** Loads the mods, then runs the game's main class if one is named, else shows what the game would show of them. */
    public static void main(String[] args) throws Exception {
        load();
        if (args.length > 0) {
            Class.forName(args[0]).getMethod("main", String[].class)
                    .invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
            return;
        }
        for (JsonObject mod : mods()) {
            String id = mod.get("id").getAsString();
            System.out.println("Mod " + id + " " + mod.get("version").getAsString());
            BuiltInRegistries.ENTITY_TYPE.keySet().stream().filter(key -> key.getNamespace().equals(id))
                    .forEach(key -> System.out.println("  entity type " + key));
        }
        System.out.println("Spawn Eggs tab:");
        CreativeModeTabs.displayItems(CreativeModeTabs.SPAWN_EGGS)
                .forEach(item -> System.out.println("  " + BuiltInRegistries.ITEM.getKey(item)));
    }

    /** Every fabric.mod.json on the class path, read once. */
    private static synchronized List<JsonObject> mods() throws Exception {
        if (mods != null) {
            return mods;
        }
        mods = new ArrayList<>();
        for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
            try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new JsonParser().parse(reader).getAsJsonObject());
            }
        }
        return mods;
    }
}
