/*
 * Checks what loading the mod leaves in the registries, and that iron golems leave its spiders
 * alone. modIds narrows a registry key list to the mod's namespace and keeps the input order.
 * SpawningTest and VariantRenderTest reuse it.
 */
package sylenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.item.SpawnEggItem;
import org.junit.jupiter.api.Test;
import sylenex.entity.GlassglowSpiritSpiderEntity;

class LoadingTest extends ModTest {
    static List<Identifier> modIds(List<Identifier> ids) {
        return ids.stream().filter(id -> id.getNamespace().equals(GlassglowSpiritSpider.MOD_ID)).toList();
    }

    @Test
    void loadingRegistersEighteenTypesWithAttributesAndEighteenEggs() {
        // The key set is copied into a List for modIds, so the order is whatever the registry's
        // key set iterates in.
        List<Identifier> types = modIds(List.copyOf(BuiltInRegistries.ENTITY_TYPE.keySet()));
        assertEquals(18, types.size());
        for (Identifier id : types) {
            // Each type is created but not added to the level. The cast fails for any type that is
            // not a LivingEntity.
            LivingEntity spider = (LivingEntity) BuiltInRegistries.ENTITY_TYPE.getValue(id).create(level);
            assertEquals(20.0F, spider.getHealth(), id.toString());
            assertEquals(5.0, spider.getAttributeValue(Attributes.ATTACK_DAMAGE), id.toString());
        }
        List<Identifier> eggs = modIds(List.copyOf(BuiltInRegistries.ITEM.keySet()));
        assertEquals(18, eggs.size());
        // Every item in the namespace must be a spawn egg, so no other mod item may be registered.
        eggs.forEach(id -> assertInstanceOf(SpawnEggItem.class, BuiltInRegistries.ITEM.getValue(id)));
    }

    @Test
    void ironGolemsTargetZombiesButNeverSpiritSpiders() {
        IronGolem golem = spawn(EntityType.IRON_GOLEM, 0, 0);
        Zombie zombie = spawn(EntityType.ZOMBIE, 3, 0);
        tick(60);
        // Control case: the golem must target a zombie three blocks away within 60 ticks.
        assertSame(zombie, golem.getTarget());

        zombie.remove(LivingEntity.RemovalReason.DISCARDED);
        for (Identifier id : modIds(List.copyOf(BuiltInRegistries.ENTITY_TYPE.keySet()))) {
            GlassglowSpiritSpiderEntity spider = (GlassglowSpiritSpiderEntity) spawn(BuiltInRegistries.ENTITY_TYPE.getValue(id), 3, 0);
            for (int i = 0; i < 30; i++) {
                tick(1);
                // The check starts on the first tick after the zombie's removal, so the golem must
                // drop it at once. It must then ignore each spider type in turn.
                assertNull(golem.getTarget(), id.toString());
            }
            spider.remove(LivingEntity.RemovalReason.DISCARDED);
        }
    }
}
