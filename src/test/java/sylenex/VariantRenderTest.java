/*
 * Checks the variant number each spider holds, and the texture and render type that the renderer
 * table gives each type.
 */
package sylenex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import org.junit.jupiter.api.Test;
import sylenex.entity.GlassglowSpiritSpiderEntity;

class VariantRenderTest extends ModTest {
    @Test
    void variantStaysInRangeAndSurvivesSaving() {
        GlassglowSpiritSpiderEntity spider = spawn(GlassglowSpiritSpider.RED_ENTITY_TYPE, 0, 0);
        assertEquals(3, spider.getVariant());
        spider.setVariant(17);
        assertEquals(GlassglowSpiritSpiderEntity.VARIANT_BLUE_WITH_WHITE, spider.getVariant());
        spider.setVariant(-2);
        // 17 lies above the range and -2 below it, and both must give VARIANT_BLUE_WITH_WHITE.
        assertEquals(GlassglowSpiritSpiderEntity.VARIANT_BLUE_WITH_WHITE, spider.getVariant());

        spider.setVariant(GlassglowSpiritSpiderEntity.VARIANT_ONYX);
        Map<String, Object> saved = new HashMap<>();
        spider.save(new ValueOutput(saved));
        GlassglowSpiritSpiderEntity loaded = (GlassglowSpiritSpiderEntity) EntityType.create(new ValueInput(saved), level);
        // The variant must survive a save into a plain map and a load from it.
        assertEquals(GlassglowSpiritSpiderEntity.VARIANT_ONYX, loaded.getVariant());
    }

    @Test
    void eachColourDrawsItsOwnTextureAndStaysTranslucentWhenInvisible() throws Exception {
        for (Identifier id : LoadingTest.modIds(List.copyOf(BuiltInRegistries.ENTITY_TYPE.keySet()))) {
            String colour = id.getPath().replace("_glassglow_spirit_spider", "");
            // The expected texture comes from the id. A path such as red_glassglow_spirit_spider
            // loses its suffix to give red, which becomes textures/entity/sylenex_red.png. Blue
            // and sylenex both use textures/entity/sylenex.png.
            String texture = colour.equals("blue") || colour.equals("sylenex") ? "sylenex" : "sylenex_" + colour;
            GlassglowSpiritSpiderEntity spider = (GlassglowSpiritSpiderEntity) spawn(BuiltInRegistries.ENTITY_TYPE.getValue(id), 0, 0);
            assertEquals("textures/entity/" + texture + ".png", EntityRenderers.render(spider).texture().getPath(), id.toString());
        }
        GlassglowSpiritSpiderEntity hidden = spawn(GlassglowSpiritSpider.CRYSTAL_DIAMOND_ENTITY_TYPE, 0, 0);
        hidden.setInvisible(true);
        // An invisible spider must still be drawn, using the entity_translucent render type.
        assertEquals("entity_translucent", EntityRenderers.render(hidden).name());
    }
}
