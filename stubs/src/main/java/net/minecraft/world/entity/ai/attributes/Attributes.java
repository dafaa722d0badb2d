// Stand-in for Minecraft's Attributes: the ones the mod and its jobs read.
package net.minecraft.world.entity.ai.attributes;

public enum Attributes {
    MAX_HEALTH,
    MOVEMENT_SPEED,
    ATTACK_DAMAGE,
    FOLLOW_RANGE
}
