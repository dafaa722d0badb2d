/*
 * Draws the spirit spider with the vanilla spider model, choosing its texture from the entity's
 * variant number. Each frame, extractRenderState copies the variant into the custom render state
 * that createRenderState makes. getTextureLocation then maps that number to one of the mod's
 * textures, falling back to the blue one. getRenderType also forces the transparency flag on for
 * this entity.
 */
package sylenex.entity.renderer;

import sylenex.GlassglowSpiritSpider;
import sylenex.entity.GlassglowSpiritSpiderEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.SpiderRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.renderer.rendertype.RenderType;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.spider.Spider;

public class GlassglowSpiritSpiderEntityRenderer extends SpiderRenderer {
    /**
     * Default texture, used for any variant not listed in getTextureLocation and for render states
     * of another type.
     */
    protected static final Identifier BLUE_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex.png");
    /**
     * Each constant pairs with one VARIANT_ case below, so adding a variant needs both a constant
     * here and a case in the switch.
     */
    protected static final Identifier WHITE_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_white.png");
    protected static final Identifier YELLOW_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_yellow.png");
    protected static final Identifier RED_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_red.png");
    protected static final Identifier PURPLE_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_purple.png");
    protected static final Identifier PINK_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_pink.png");
    protected static final Identifier RAINBOW_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_rainbow.png");
    protected static final Identifier BLACK_OPAL_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_black_opal.png");
    protected static final Identifier BLACK_PEARL_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_black_pearl.png");
    protected static final Identifier WHITE_OPAL_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_white_opal.png");
    protected static final Identifier WHITE_PEARL_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_white_pearl.png");
    protected static final Identifier ONYX_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_onyx.png");
    protected static final Identifier CRYSTAL_DIAMOND_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_crystal_diamond.png");
    protected static final Identifier COSMIC_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_cosmic.png");
    protected static final Identifier ELECTRIC_RAINBOW_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_electric_rainbow.png");
    protected static final Identifier VOID_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_void.png");
    protected static final Identifier VORTEX_TEXTURE = Identifier.fromNamespaceAndPath(GlassglowSpiritSpider.MOD_ID,
            "textures/entity/sylenex_vortex.png");

    /**
     * Carries the variant from the entity to texture selection, because the texture lookup sees
     * only the state and not the entity.
     */
    public static class SpiritSpiderRenderState extends LivingEntityRenderState {
        /**
         * Stays 0 until extractRenderState fills it in. Which texture 0 yields depends on the
         * variant constants.
         */
        public int variant = 0;
    }

    public GlassglowSpiritSpiderEntityRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new SpiritSpiderRenderState();
    }

    @Override
    public void extractRenderState(Spider entity, LivingEntityRenderState renderState, float partialTicks) {
        // Super runs first so the base fields are filled before the variant is added.
        super.extractRenderState(entity, renderState, partialTicks);

        // Both pattern checks guard the copy. If either fails, for example a plain Spider, variant
        // keeps its default.
        if (renderState instanceof SpiritSpiderRenderState spiritState &&
                entity instanceof GlassglowSpiritSpiderEntity spiritSpider) {
            spiritState.variant = spiritSpider.getVariant();
        }
    }

    /**
     * Maps each variant constant to its texture file. For example, VARIANT_VOID gives
     * textures/entity/sylenex_void.png under the mod namespace. Unknown or out-of-range numbers
     * hit the default branch.
     */
    public Identifier getTextureLocation(LivingEntityRenderState renderState) {
        if (renderState instanceof SpiritSpiderRenderState spiritState) {
            return switch (spiritState.variant) {
                case GlassglowSpiritSpiderEntity.VARIANT_WHITE_WITH_BLUE -> WHITE_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_YELLOW_WITH_WHITE -> YELLOW_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_RED_WITH_WHITE -> RED_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_PURPLE_WITH_WHITE -> PURPLE_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_PINK_WITH_WHITE -> PINK_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_RAINBOW_SPIRIT -> RAINBOW_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_BLACK_OPAL -> BLACK_OPAL_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_BLACK_PEARL -> BLACK_PEARL_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_WHITE_OPAL -> WHITE_OPAL_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_WHITE_PEARL -> WHITE_PEARL_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_ONYX -> ONYX_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_CRYSTAL_DIAMOND -> CRYSTAL_DIAMOND_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_COSMIC -> COSMIC_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_ELECTRIC_RAINBOW -> ELECTRIC_RAINBOW_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_VOID -> VOID_TEXTURE;
                case GlassglowSpiritSpiderEntity.VARIANT_VORTEX -> VORTEX_TEXTURE;
                default -> BLUE_TEXTURE;
            };
        }
        // Reached only for states not made by createRenderState.
        return BLUE_TEXTURE;
    }

    @Override
    protected RenderType getRenderType(LivingEntityRenderState renderState, boolean isBodyVisible,
            boolean forceTransparent, boolean appearsGlowing) {
        // Ignores the caller's forceTransparent and always passes true, so wherever the base
        // renderer checks that flag this entity takes its transparent path. The other arguments
        // pass through unchanged.
        return super.getRenderType(renderState, isBodyVisible, true, appearsGlowing);
    }
}
