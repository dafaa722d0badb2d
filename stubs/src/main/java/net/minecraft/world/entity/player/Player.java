// Stand-in for Minecraft's Player: items in hand, the shift key, sleeping, and attacking.
package net.minecraft.world.entity.player;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private boolean shiftKeyDown;
    private boolean sleeping;

    public Player(EntityType<? extends Player> type, Level level) {
        super(type, level);
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public boolean isSleeping() {
        return sleeping;
    }

    /**
     * Takes no bed position, unlike Minecraft's, which needs one.
     */
    public void startSleeping() {
        sleeping = true;
    }

    public void stopSleeping() {
        sleeping = false;
    }

    /**
     * Deals only the attack damage attribute; Minecraft's attack also weighs cooldown, criticals
     * and enchantments.
     */
    public void attack(LivingEntity target) {
        target.hurt(this, (float) getAttributeValue(Attributes.ATTACK_DAMAGE));
    }
}
