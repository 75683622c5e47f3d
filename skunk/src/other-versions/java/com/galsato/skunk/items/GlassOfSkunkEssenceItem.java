/*
 * When a player uses this item on a sculk shrieker block, the server creates a boss mob at the
 * player's position, marks it untamed and adds it to the level. It also takes one item from the
 * held stack unless the player's abilities allow instant building. Any other block, or a use with
 * no player, falls through to the default item handling.
 */
package com.galsato.skunk.items;

import com.galsato.skunk.ModSetup;
import com.galsato.skunk.SkunkBoss;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SculkShriekerBlock;
import net.minecraft.world.level.block.state.BlockState;

public class GlassOfSkunkEssenceItem extends Item {

    public GlassOfSkunkEssenceItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext pContext) {
        BlockPos blockpos = pContext.getClickedPos();
        BlockState blockstate = pContext.getLevel().getBlockState(blockpos);

        Player player = pContext.getPlayer();

        if(blockstate != null && player != null) {
            Level level = player.level();

            // Only a sculk shrieker triggers the summon; every other block reaches the superclass
            // call at the end.
            if(blockstate.getBlock() != null && (blockstate.getBlock() instanceof SculkShriekerBlock)) {
                ItemStack itemstack = player.getItemInHand(pContext.getHand());

                // Creating the entity and shrinking the stack happen on the server only, which
                // keeps the client from spawning its own copy.
                if(!level.isClientSide()) {
                    SkunkBoss entity = ModSetup.BOSS_MOB.get().create(level);
                    entity.setCollarColor(10);
                    entity.moveTo(player.position());
                    entity.setTame(false, false);
                    level.addFreshEntity(entity);

                    if (!player.getAbilities().instabuild)
                        itemstack.shrink(1);
                }
                // Success on both sides ends the use here, so the other hand is not used as well.
                return InteractionResult.sidedSuccess(level.isClientSide());
            }
        }

        // Reached for non-shrieker blocks or when the context has no player.
        return super.useOn(pContext);
    }
}
