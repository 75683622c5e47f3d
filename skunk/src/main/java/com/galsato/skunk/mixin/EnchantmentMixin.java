/*
 * Runs after isAcceptableItem returns. When the stack's item is a SkunkArmorItem and this
 * enchantment instance is class_1893.field_9122, it forces the result to true. Every other stack
 * or enchantment keeps the original result.
 */
package com.galsato.skunk.mixin;

import com.galsato.skunk.items.SkunkArmorItem;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1893;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1887.class)
public abstract class EnchantmentMixin {	
	@Inject(at = @At("RETURN"), method = "isAcceptableItem", cancellable = true)
    public void isAcceptableItem(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
		if (stack != null && stack.method_7909() instanceof SkunkArmorItem) {
			if ((Object)this == class_1893.field_9122) {
				cir.setReturnValue(true);
			}
		}
	}
}
