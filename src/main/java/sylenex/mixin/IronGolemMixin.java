/*
 * Blocks iron golems from targeting Glassglow spirit spiders by cancelling Mob.setTarget at its
 * start, so the golem keeps its previous target.
 */
package sylenex.mixin;

import sylenex.entity.GlassglowSpiritSpiderEntity;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.animal.golem.IronGolem;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * The hook runs for every Mob, so the golem check happens at runtime.
 */
@Mixin(Mob.class)
public class IronGolemMixin {
    @Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
    private void glassglow_spirit_spider$preventGolemTargetingSpider(LivingEntity target, CallbackInfo ci) {
        if (target instanceof GlassglowSpiritSpiderEntity) {
            // The double cast is needed because this mixin class does not extend Mob at compile
            // time.
            Mob self = (Mob) (Object) this;
            if (self instanceof IronGolem) {
                ci.cancel();
            }
        }
    }
}
