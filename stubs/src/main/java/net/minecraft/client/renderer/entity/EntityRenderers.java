// Stand-in for Minecraft's renderer table and entity render path, down to loading the texture.
package net.minecraft.client.renderer.entity;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public final class EntityRenderers {
    private static final Map<EntityType<?>, EntityRendererProvider<?>> PROVIDERS = new HashMap<>();

    public static <T extends LivingEntity> void register(EntityType<? extends T> type, EntityRendererProvider<T> provider) {
        PROVIDERS.put(type, provider);
    }

    /** Renders the entity as the game would: its render type, with the texture loaded from the class path. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static RenderType render(LivingEntity entity) throws IOException {
        EntityRendererProvider<?> provider = PROVIDERS.get(entity.getType());
        if (provider == null) {
            throw new IllegalStateException("No renderer for " + BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()));
        }
        LivingEntityRenderer renderer = provider.create(new EntityRendererProvider.Context());
        LivingEntityRenderState state = renderer.createRenderState();
        renderer.extractRenderState(entity, state, 0.0F);
        // The force-translucent flag is always false here, so an invisible entity that is not
        // glowing gets null, while the game's render sets that flag for an invisible body that the
        // player can still see.
        RenderType type = renderer.getRenderType(state, !entity.isInvisible(), false, entity.isCurrentlyGlowing());
        if (type != null) {
            Identifier texture = type.texture();
            try (InputStream in = EntityRenderers.class.getClassLoader()
                    .getResourceAsStream("assets/" + texture.getNamespace() + "/" + texture.getPath())) {
                if (in == null) {
                    throw new IllegalStateException("Missing texture " + texture);
                }
            }
        }
        return type;
    }
}
