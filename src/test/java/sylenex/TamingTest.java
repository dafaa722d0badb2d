/*
 * Checks taming with string, the owner's sneak-click sit toggle and saving a tamed spider. Players
 * act through interact, as a click would. Saves go into a plain map through ValueOutput and come
 * back through EntityType.create over a ValueInput of the same map.
 */
package sylenex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import org.junit.jupiter.api.Test;
import sylenex.entity.GlassglowSpiritSpiderEntity;

class TamingTest extends ModTest {
    @Test
    void stringTamesAnUntamedSpiderForOneString() {
        Player player = spawn(EntityType.PLAYER, 0, 0);
        ItemStack string = new ItemStack(Items.STRING, 3);
        player.setItemInHand(InteractionHand.MAIN_HAND, string);
        GlassglowSpiritSpiderEntity spider = spawn(GlassglowSpiritSpider.PINK_ENTITY_TYPE, 2, 0);

        // One click with string in the main hand must tame the spider to this player and use
        // exactly one of the three strings.
        assertEquals(InteractionResult.SUCCESS, spider.interact(player, InteractionHand.MAIN_HAND));
        assertTrue(spider.isTamed());
        assertTrue(spider.isOwnedBy(player));
        assertEquals(2, string.getCount());
        // Clicking the tamed spider again with string takes no more string.
        spider.interact(player, InteractionHand.MAIN_HAND);
        assertEquals(2, string.getCount());

        GlassglowSpiritSpiderEntity other = spawn(GlassglowSpiritSpider.PINK_ENTITY_TYPE, 2, 2);
        // The off hand is empty, so this click must not tame the spider.
        other.interact(player, InteractionHand.OFF_HAND);
        assertFalse(other.isTamed());

        spider.setOrderedToSit(true);
        player.snapTo(500, 1, 0);
        // With the only player 500 blocks away, one tick must remove the untamed spider and keep
        // the tamed, sitting one.
        tick(1);
        assertFalse(spider.isRemoved());
        assertTrue(other.isRemoved());
    }

    @Test
    void ownersSneakClickTogglesSittingAndTheSpiderStaysPut() {
        Player owner = spawn(EntityType.PLAYER, 0, 0);
        Player stranger = spawn(EntityType.PLAYER, 0, 1);
        owner.setShiftKeyDown(true);
        // Both players sneak, so only ownership decides whether a click toggles sitting.
        stranger.setShiftKeyDown(true);
        GlassglowSpiritSpiderEntity spider = tamedSpider(owner, 10, 0);
        spider.setTarget(spawn(EntityType.ZOMBIE, 12, 0));
        // A few ticks with a zombie as its target keep the spider busy before it is told to sit.
        tick(3);

        spider.interact(owner, InteractionHand.MAIN_HAND);
        assertTrue(spider.isOrderedToSit());
        assertNull(spider.getTarget());
        // Sitting must drop the target and stop navigation at once. The X position must then stay
        // exactly the same for 40 ticks.
        assertTrue(spider.getNavigation().isDone());
        double x = spider.getX();
        tick(40);
        assertEquals(x, spider.getX());

        spider.interact(stranger, InteractionHand.MAIN_HAND);
        assertTrue(spider.isOrderedToSit());
        spider.interact(owner, InteractionHand.MAIN_HAND);
        assertFalse(spider.isOrderedToSit());
    }

    @Test
    void tamedSittingSpiderSurvivesSavingAndLoading() {
        Player owner = spawn(EntityType.PLAYER, 0, 0);
        GlassglowSpiritSpiderEntity spider = spawn(GlassglowSpiritSpider.VOID_ENTITY_TYPE, 2, 0);
        spider.setTamed(true);
        spider.setOwnerUUID(owner.getUUID());
        spider.setOrderedToSit(true);
        Map<String, Object> saved = new HashMap<>();
        spider.save(new ValueOutput(saved));

        // The copy is built from the saved map alone, so tamed, sitting, owner and variant must
        // all come from saved data.
        GlassglowSpiritSpiderEntity loaded = (GlassglowSpiritSpiderEntity) EntityType.create(new ValueInput(saved), level);
        assertTrue(loaded.isTamed());
        assertTrue(loaded.isOrderedToSit());
        assertTrue(loaded.isOwnedBy(owner));
        assertEquals(GlassglowSpiritSpiderEntity.VARIANT_VOID, loaded.getVariant());
    }
}
