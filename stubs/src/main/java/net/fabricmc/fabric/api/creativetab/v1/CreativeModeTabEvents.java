// Stand-in for Fabric API's creative tab events: one output event per tab.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class CreativeModeTabEvents {
    private static final Map<Identifier, Event<ModifyOutput>> EVENTS = new HashMap<>();

    public interface Output {
        void accept(Item item);
    }

    public interface ModifyOutput {
        void modifyOutput(Output output);
    }

    public static Event<ModifyOutput> modifyOutputEvent(Identifier tab) {
        return EVENTS.computeIfAbsent(tab, key -> new Event<>());
    }
}
