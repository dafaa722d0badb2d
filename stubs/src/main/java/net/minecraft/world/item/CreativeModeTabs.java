// Stand-in for Minecraft's creative tabs: a tab is filled by running its output event's listeners.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.minecraft.resources.Identifier;

public final class CreativeModeTabs {
    public static final Identifier SPAWN_EGGS = Identifier.withDefaultNamespace("spawn_eggs");

    public static List<Item> displayItems(Identifier tab) {
        List<Item> items = new ArrayList<>();
        CreativeModeTabEvents.modifyOutputEvent(tab).listeners().forEach(listener -> listener.modifyOutput(items::add));
        return items;
    }
}
