// Stand-in for Minecraft's LivingEntityRenderer: render state, texture and render type of a living entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.LivingEntity;

public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState> {
    protected LivingEntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    public void extractRenderState(T entity, S state, float partialTicks) {
    }

    public abstract Identifier getTextureLocation(S state);

    /** The opaque type when the body is visible; else translucent when forced; else an outline when glowing; else none. */
    protected RenderType getRenderType(S state, boolean isBodyVisible, boolean forceTransparent, boolean appearsGlowing) {
        Identifier texture = getTextureLocation(state);
        if (isBodyVisible) {
            return new RenderType("entity_cutout", texture);
        } else if (forceTransparent) {
            return new RenderType("entity_translucent", texture);
        }
        return appearsGlowing ? new RenderType("outline", texture) : null;
    }
}
