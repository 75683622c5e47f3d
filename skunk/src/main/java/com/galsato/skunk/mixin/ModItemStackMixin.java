/*
 * Replaces the result of getHideFlags for stacks whose item is a SkunkArmorItem. Such a stack gets
 * 2 and the original body is skipped, unless method_7985 is true and the tag from method_7969
 * holds HideFlags with type 99. Stacks of other items, and stacks whose tag has that entry, fall
 * through to the original code.
 */
package com.galsato.skunk.mixin;

import com.galsato.skunk.items.SkunkArmorItem;

import net.fabricmc.fabric.api.item.v1.FabricItemStack;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public abstract class ModItemStackMixin implements FabricItemStack {
	@Shadow
	public abstract boolean method_7985();

	@Shadow
	@Nullable
	public abstract class_2487 method_7969();

	@Shadow
	public abstract class_1792 method_7909();

	@Inject(at = @At("HEAD"), method = "getHideFlags", cancellable = true)
	public void getHideFlags(CallbackInfoReturnable<Integer> cir) {
		if (this != null && (this.method_7909() instanceof SkunkArmorItem)) {
			// Because the first test short-circuits, method_7969 is only called after method_7985
			// has returned true.
			if (!this.method_7985() || !this.method_7969().method_10573("HideFlags", 99)) {
				// 2 hides the attribute modifiers section of the tooltip
				cir.setReturnValue(2);
			}
		}
	}
}
