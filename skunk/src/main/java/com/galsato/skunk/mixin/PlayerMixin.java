/*
 * Mixes into class_1657 to give each instance two extra compound slots, left and right, exposed
 * through IShoulderEntity and saved and loaded with the custom data under ShoulderEntityLeft and
 * ShoulderEntityRight. It also hooks interact so that using a class_1754 item or a
 * GlassOfSkunkEssenceItem on a ModMob other than SkunkBoss sets an essence index on a glass,
 * chosen by the mob's collar colour. ServerPlayerMixin builds on these slots for copying, death
 * and per-tick behaviour.
 */
package com.galsato.skunk.mixin;

import com.galsato.skunk.items.GlassOfSkunkEssenceItem;
import com.galsato.skunk.mob.ModMob;
import com.galsato.skunk.mob.SkunkBoss;
import com.galsato.skunk.setup.IShoulderEntity;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_1754;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin({class_1657.class})
public abstract class PlayerMixin extends class_1309 implements IShoulderEntity
{
    // Shadowed so the target's own field is reachable, but the hooks below read it through
    // method_31549() instead.
    @Shadow
    @Final
    private class_1656 field_7503;

    @Shadow
    public abstract class_1656 method_31549();

    // Needed only so the class compiles against the class_1309 constructor it extends.
    public PlayerMixin(class_1299<? extends class_1309> entityType, class_1937 world)
    {
        super(entityType, world);
    }


    // Shadowed for interact, which treats a false result as the stack not being taken and then
    // passes it to method_5775.
    @Shadow public abstract boolean method_7270(class_1799 arg);

    // Both slots stay null until set or loaded. ServerPlayerMixin treats an empty compound as an
    // empty slot, the same as null.
    public class_2487 shoulderEntityLeft;
    public class_2487 shoulderEntityRight;

    @Override
    public class_2487 getSkunkShoulderEntityLeft()
    {
        return shoulderEntityLeft;
    }

    @Override
    public void setSkunkShoulderEntityLeft(class_2487 tag)
    {
        this.shoulderEntityLeft = tag;
    }

    @Override
    public class_2487 getSkunkShoulderEntityRight()
    {
        return shoulderEntityRight;
    }

    @Override
    public void setSkunkShoulderEntityRight(class_2487 tag)
    {
        this.shoulderEntityRight = tag;
    }

    // Runs after the target's own write. A null slot is written as an empty compound, so both keys
    // are always saved, and after a save and load the slot holds an empty compound instead of
    // null.
    @Inject(at = @At("RETURN"), method = "writeCustomDataToNbt")
    public void writeCustomDataToNbt(class_2487 nbt, CallbackInfo ci)
    {
        if (getSkunkShoulderEntityLeft() != null)
        {
            nbt.method_10566("ShoulderEntityLeft", this.getSkunkShoulderEntityLeft());
        }
        else
        {
            nbt.method_10566("ShoulderEntityLeft", new class_2487());
        }

        if (getSkunkShoulderEntityRight() != null)
        {
            nbt.method_10566("ShoulderEntityRight", this.getSkunkShoulderEntityRight());
        }
        else
        {
            nbt.method_10566("ShoulderEntityRight", new class_2487());
        }
    }

    @Inject(at = @At("RETURN"), method = "readCustomDataFromNbt")
    public void readCustomDataFromNbt(class_2487 nbt, CallbackInfo ci)
    {
        // Type 10 limits the read to compound tags. A missing key or a tag of another type leaves
        // the current slot value unchanged instead of clearing it.
        if (nbt.method_10573("ShoulderEntityLeft", 10))
        {
            setSkunkShoulderEntityLeft(nbt.method_10562("ShoulderEntityLeft"));
        }
        if (nbt.method_10573("ShoulderEntityRight", 10))
        {
            setSkunkShoulderEntityRight(nbt.method_10562("ShoulderEntityRight"));
        }
    }


    // Runs on return whatever interact returned. cir is never changed, so this hook only adds side
    // effects.
    @Inject(at = @At("RETURN"), method = {"interact"})
    public void interact(class_1297 target, class_1268 hand, CallbackInfoReturnable<class_1269> cir)
    {
        if (method_7325())
        {
            return;
        }
        class_1799 stack = this.method_5998(hand);

        if (stack == null)
        {
            return;
        }
        // Continues only when method_37908().method_8608() is false, the target is non-null and
        // the stack has an item.
        if (!(method_37908().method_8608()) && this != null&&target!=null&&stack.method_7909()!=null)
        {
            // Only the two item kinds go on. Anything else ends the hook, which leaves both the
            // stack and the mob untouched.
            if (!(stack.method_7909() instanceof class_1754)&&!(stack.method_7909() instanceof GlassOfSkunkEssenceItem))
            {
                return;
            }

            // SkunkBoss is a ModMob but is excluded, so the pattern match below always succeeds
            // once this passes.
            if (target instanceof ModMob&&!(target instanceof SkunkBoss))
            {
                class_1799 itemstack = this.method_5998(hand);
                // itemstack is the same hand's stack again. Only a class_1754 item is shrunk, by
                // one, and only when field_7477 is false. A glass is never consumed because it is
                // edited in place.
                if (!method_31549().field_7477)
                {
                    if (stack.method_7909() instanceof class_1754)
                    {
                        itemstack.method_7934(1);
                    }
                }

                if (target instanceof ModMob mob)
                {

                    // A bottle gets a fresh SKUNK_ESSENCE stack. With a glass in hand, newStack
                    // becomes the held stack itself, so setEssence changes it directly.
                    class_1799 newStack = new class_1799(Registrations.SKUNK_ESSENCE);
                    if (stack.method_7909() instanceof GlassOfSkunkEssenceItem)
                    {
                        newStack=stack;
                    }
                    // The collar colour picks the essence index: 4 or less gives 0, 5 gives 1, 8
                    // gives 2, 9 gives 3, and 6 or 7 gives 4. A colour above 9, such as 12, sets
                    // nothing, so a bottle is still spent and an unchanged SKUNK_ESSENCE stack is
                    // handed over.
                    int color =mob.getCollarColor();
                    if (color<=4)
                    {
                        GlassOfSkunkEssenceItem.setEssence(newStack,0,1);
                    }
                    else if (color==5)
                    {
                        GlassOfSkunkEssenceItem.setEssence(newStack,1,1);
                    }
                    else if (color==8)
                    {
                        GlassOfSkunkEssenceItem.setEssence(newStack,2,1);
                    }
                    else if (color==9)
                    {
                        GlassOfSkunkEssenceItem.setEssence(newStack,3,1);
                    }
                    else if (color==6||color==7)
                    {
                        GlassOfSkunkEssenceItem.setEssence(newStack,4,1);
                    }
                    // Only a new stack made from a bottle needs to be handed to the player; an
                    // essence glass was already changed in the hand. A full inventory drops it.
                    if (newStack != stack)
                    {
                        if (!this.method_7270(newStack)) this.method_5775(newStack);
                    }
                }
            }
        }
    }
}
