// Stand-in for Minecraft's Blocks: the ones the mod and its jobs meet.
package net.minecraft.world.level.block;

public final class Blocks {
    public static final Block AIR = new Block(false);
    public static final Block STONE = new Block(true);
    public static final Block COBWEB = new Block(false);
    public static final Block LIGHT = new LightBlock();
}
