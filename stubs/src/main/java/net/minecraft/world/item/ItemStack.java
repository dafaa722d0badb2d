// Stand-in for Minecraft's ItemStack: an item and a count.
package net.minecraft.world.item;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean is(Item other) {
        // An empty stack matches no item here, unlike Minecraft.
        return count > 0 && item == other;
    }

    public void shrink(int amount) {
        count = Math.max(0, count - amount);
    }

    public int getCount() {
        return count;
    }
}
