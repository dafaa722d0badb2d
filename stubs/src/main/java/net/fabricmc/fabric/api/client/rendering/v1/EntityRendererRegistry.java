// Stand-in for Fabric API's entity renderer registry: hands each provider to the game's renderer table.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class EntityRendererRegistry {
    public static <E extends LivingEntity> void register(EntityType<? extends E> type, EntityRendererProvider<E> provider) {
        EntityRenderers.register(type, provider);
    }
}
