// Stand-in for Minecraft's EntityRendererProvider: makes a type's renderer.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.LivingEntity;

public interface EntityRendererProvider<T extends LivingEntity> {
    LivingEntityRenderer<T, ?> create(Context context);

    class Context {
    }
}
