/*
 * Checks when spiders take and drop attack targets: defending an owner hit by a zombie, joining
 * the owner's attack on a mob from another namespace, and hunting hostiles alone. Wisp supplies a
 * Mob type under a foreign namespace with default mob attributes.
 */
package sylenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.monster.zombie.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.Test;
import sylenex.entity.GlassglowSpiritSpiderEntity;

class FightingTest extends ModTest {
    /** Another mod's mob, registered outside the minecraft namespace. */
    static class Wisp extends Mob {
        static final Identifier ID = Identifier.fromNamespaceAndPath("othermod", "wisp");
        /**
         * Registration runs when Wisp is first initialised, at the first use of Wisp.TYPE inside a
         * test, so it happens after ModTest has loaded the mod.
         */
        static final EntityType<Wisp> TYPE = Registry.register(BuiltInRegistries.ENTITY_TYPE, ID,
                EntityType.Builder.of(Wisp::new, MobCategory.CREATURE).build(ResourceKey.create(Registries.ENTITY_TYPE, ID)));

        static {
            FabricDefaultAttributeRegistry.register(TYPE, Mob.createMobAttributes());
        }

        Wisp(EntityType<? extends Wisp> type, Level level) {
            super(type, level);
        }
    }

    @Test
    void tamedSpiderDefendsItsOwnerUntilTheAttackerDies() {
        Player owner = spawn(EntityType.PLAYER, 0, 0);
        GlassglowSpiritSpiderEntity spider = tamedSpider(owner, 2, 0);
        Zombie zombie = spawn(EntityType.ZOMBIE, 0, 30);
        // The zombie hits the owner directly rather than through its AI. The spider two blocks
        // from the owner must take the zombie as its target within two ticks, even though the
        // zombie is 30 blocks off.
        zombie.doHurtTarget(owner);
        tick(2);
        assertSame(zombie, spider.getTarget());
        tick(300);
        assertFalse(zombie.isAlive());
        assertNull(level.getEntity(zombie.getUUID()));
    }

    @Test
    void tamedSpiderChasesTheModdedMobItsOwnerHitOnlyWhileMarked() {
        Player owner = spawn(EntityType.PLAYER, 0, 0);
        GlassglowSpiritSpiderEntity spider = tamedSpider(owner, 2, 0);
        GlassglowSpiritSpiderEntity untamed = spawn(GlassglowSpiritSpider.RAINBOW_ENTITY_TYPE, 4, 2);
        Wisp wisp = spawn(Wisp.TYPE, 4, 0);
        tick(20);
        // Twenty ticks beside the wisp, without a hit from the owner, must leave the spider with
        // no target.
        assertNull(spider.getTarget());
        owner.attack(wisp);
        tick(30);
        assertSame(wisp, spider.getTarget());
        assertTrue(wisp.getHealth() < 19);
        assertNull(untamed.getTarget());

        owner.setShiftKeyDown(true);
        // Two sneak-clicks sit the spider and then stand it up again, so it is free to act. Even
        // so, the wisp must no longer count as something it may attack.
        spider.interact(owner, InteractionHand.MAIN_HAND);
        spider.interact(owner, InteractionHand.MAIN_HAND);
        assertFalse(spider.canAttack(wisp));
        float health = wisp.getHealth();
        tick(40);
        assertNull(spider.getTarget());
        assertEquals(health, wisp.getHealth());
    }

    @Test
    void tamedSpiderSeeksVanillaHostilesButNeverPlayersOrSpiritSpiders() {
        GlassglowSpiritSpiderEntity spider = spawn(GlassglowSpiritSpider.YELLOW_ENTITY_TYPE, 0, 0);
        spider.setTamed(true);
        // A random owner UUID matches no player in the level, so any target must come from the
        // spider's own search. The target is checked every tick, so a target taken for even one
        // tick fails the test.
        spider.setOwnerUUID(UUID.randomUUID());
        spawn(EntityType.PLAYER, 3, 0);
        spawn(GlassglowSpiritSpider.RED_ENTITY_TYPE, 0, 3);
        for (int i = 0; i < 60; i++) {
            tick(1);
            assertNull(spider.getTarget());
        }
        Zombie zombie = spawn(EntityType.ZOMBIE, 6, 6);
        tick(200);
        assertTrue(zombie.getHealth() < 20);

        spider.setOrderedToSit(true);
        spawn(EntityType.ZOMBIE, -3, 0);
        // While sitting, the spider must ignore a zombie only three blocks away.
        for (int i = 0; i < 60; i++) {
            tick(1);
            assertNull(spider.getTarget());
        }
    }
}
