/*
 * A spawn egg that records itself per entity type in a static identity map and returns its own two
 * tint colours. After a spawn it gives any ModMob the collar colour passed to its constructor.
 * Block use either hands the egg's entity type to a class_2636 block entity or spawns next to the
 * clicked block. Use in the air spawns only into a block whose block is a class_2404. The type
 * always comes from method_8015, which prefers an id in the stack's EntityTag and otherwise uses
 * the constructor's type.
 */
package com.galsato.skunk.items;

import com.google.common.collect.Maps;
import com.galsato.skunk.mob.ModMob;

import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1826;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2404;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2636;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3468;
import net.minecraft.class_3730;
import net.minecraft.class_3959;
import net.minecraft.class_3965;
import net.minecraft.class_5712;
import net.minecraft.class_7699;

import org.jetbrains.annotations.Nullable;

public class ModSpawnEggItem extends class_1826 {
    /**
     * Keys compare by identity. A second egg built for the same type replaces the first, so
     * forEntity returns the one constructed last.
     */
    private static final Map<class_1299<? extends class_1308>, ModSpawnEggItem> SPAWN_EGGS = Maps.newIdentityHashMap();
    private final int primaryColor;
    private final int secondaryColor;
    private final class_1299<?> type;
    /**
     * The collar colour for spawned ModMobs, kept apart from the two tint colours.
     */
    private int color;

    public ModSpawnEggItem(class_1299<? extends class_1308> type, int primaryColor, int secondaryColor, class_1792.class_1793 settings, int color) {
        super(type, primaryColor, secondaryColor, settings);

        this.type = type;
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        SPAWN_EGGS.put(type, this);
        this.color = color;
    }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 level = context.method_8045();
        // On a non-server world this returns field_5812 at once, so everything below runs only on
        // a class_3218.
        if (!(level instanceof class_3218)) {
            return class_1269.field_5812;
        } else {
            class_1799 itemstack = context.method_8041();
            class_2338 blockpos = context.method_8037();
            class_2350 direction = context.method_8038();
            class_2680 blockstate = level.method_8320(blockpos);
            // On class_2246.field_10260 with a class_2636 block entity, the resolved type is
            // handed to the block entity, the block is updated with flag 3, and one item is taken
            // with no abilities check.
            if (blockstate.method_27852(class_2246.field_10260)) {
                class_2586 blockentity = level.method_8321(blockpos);
                if (blockentity instanceof class_2636) {
                    class_2636 spawnerblockentity = (class_2636)blockentity;
                    spawnerblockentity.method_46408(this.method_8015(itemstack.method_7969()), level.method_8409());
                    blockentity.method_5431();
                    level.method_8413(blockpos, blockstate, blockstate, 3);
                    level.method_33596(context.method_8036(), class_5712.field_28733, blockpos);
                    itemstack.method_7934(1);
                    return class_1269.field_21466;
                }
            }

            class_2338 spawnPos;
            // When method_26220(...).method_1110() holds for the clicked block, the spawn uses
            // that position. Otherwise it uses the neighbour across the clicked face.
            if (blockstate.method_26220(level, blockpos).method_1110()) {
                spawnPos = blockpos;
            } else {
                spawnPos = blockpos.method_10093(direction);
            }

            class_1299<?> entitytype = this.method_8015(itemstack.method_7969());
            // The last flag is true only when the spawn moved to a neighbour and the face is
            // class_2350.field_11036. Clicking that face of a block that fails the test gives
            // true, while clicking the same block's side gives false.
            class_1297 entity = entitytype.method_5894((class_3218)level, itemstack, context.method_8036(), spawnPos, class_3730.field_16465, true, !Objects.equals(blockpos, spawnPos) && direction == class_2350.field_11036);
            if (entity != null) {
                // An EntityTag may name another type; only a ModMob takes the egg's colour.
                if (entity instanceof ModMob mob) mob.setCollarColor(this.color);
                // This shrinks the stack with no abilities check, unlike method_7836, which skips
                // the shrink when field_7477 is set.
                itemstack.method_7934(1);
                level.method_33596(context.method_8036(), class_5712.field_28738, blockpos);
            }

            return class_1269.field_21466;
        }
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        class_3965 blockHitResult = method_7872(world, user, class_3959.class_242.field_1345);
        // A hit of any kind other than field_1332 passes, and a non-server world returns
        // method_22427 without spawning.
        if (blockHitResult.method_17783() != class_239.class_240.field_1332) {
            return class_1271.method_22430(itemStack);
        } else if (!(world instanceof class_3218)) {
            return class_1271.method_22427(itemStack);
        } else {
            class_2338 blockpos = blockHitResult.method_17777();
            // Only a block whose block is a class_2404 is accepted. The entity goes into that
            // position itself, with both trailing flags false.
            if (!(world.method_8320(blockpos).method_26204() instanceof class_2404)) {
                return class_1271.method_22430(itemStack);
            } else if (world.method_8505(user, blockpos) && user.method_7343(blockpos, blockHitResult.method_17780(), itemStack)) {
                class_1299<?> entitytype = this.method_8015(itemStack.method_7969());
                class_1297 entity = entitytype.method_5894((class_3218)world, itemStack, user, blockpos, class_3730.field_16465, false, false);
                if (entity == null) {
                    return class_1271.method_22430(itemStack);
                } else {
                    if (entity instanceof ModMob mob) mob.setCollarColor(this.color);
                    if (!user.method_31549().field_7477) {
                        itemStack.method_7934(1);
                    }

                    user.method_7259(class_3468.field_15372.method_14956(this));
                    world.method_43275(user, class_5712.field_28738, entity.method_19538());
                    return class_1271.method_22428(itemStack);
                }
            } else {
                return class_1271.method_22431(itemStack);
            }
        }
    }

    @Override
    public boolean method_8018(@Nullable class_2487 nbt, class_1299<?> type) {
        // Compares the resolved type, so an egg whose EntityTag names another type matches that
        // type and not its own.
        return Objects.equals(method_8015(nbt), type);
    }

    @Override
    public int method_8016(int tintIndex) {
        // Tint index 0 gives primaryColor, and every other index gives secondaryColor.
        return tintIndex == 0 ? this.primaryColor : this.secondaryColor;
    }

    @Nullable
    public static ModSpawnEggItem forEntity(@Nullable class_1299<?> type) {
        // Returns null for a type no egg was built for, and for a null type.
        return SPAWN_EGGS.get(type);
    }

    @Override
    public class_1299<?> method_8015(@Nullable class_2487 nbt) {
        // If EntityTag fails the method_10573 check with 10, if its id fails the check with 8, or
        // if class_1299.method_5898 finds nothing for the id, this.type is used.
        if (nbt != null && nbt.method_10573("EntityTag", 10)) {
            class_2487 compoundtag = nbt.method_10562("EntityTag");
            if (compoundtag.method_10573("id", 8)) {
                return class_1299.method_5898(compoundtag.method_10558("id")).orElse(this.type);
            }
        }

        return this.type;
    }

    @Override
    public class_7699 method_45322() {
        // Uses the constructor's type even when an EntityTag would spawn another type.
        return this.type.method_45322();
    }
}
