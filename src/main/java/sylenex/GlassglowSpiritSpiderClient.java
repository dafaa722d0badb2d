/*
 * Client-side setup that attaches the same renderer constructor to the base spirit spider type and
 * to each of its seventeen variant types. It reads the static type fields that the common
 * initializer assigns during onInitialize, so those registrations must have happened before this
 * method runs, or these calls would receive null types.
 */
package sylenex;

import sylenex.entity.renderer.GlassglowSpiritSpiderEntityRenderer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class GlassglowSpiritSpiderClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Any new entity type added in the common initializer needs a matching line here; without
        // one, that type has no renderer on the client.
        EntityRendererRegistry.register(GlassglowSpiritSpider.ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.BLUE_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.WHITE_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.YELLOW_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.RED_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.PURPLE_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.PINK_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.RAINBOW_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.BLACK_OPAL_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.BLACK_PEARL_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.WHITE_OPAL_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.WHITE_PEARL_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.ONYX_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.CRYSTAL_DIAMOND_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.COSMIC_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.ELECTRIC_RAINBOW_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.VOID_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
        EntityRendererRegistry.register(GlassglowSpiritSpider.VORTEX_ENTITY_TYPE, GlassglowSpiritSpiderEntityRenderer::new);
    }
}
