package com.galsato.skunk;

import net.minecraft.world.item.Item;

/**
 * Item whose only added state is a fixed protection value set at construction.
 */
public class SkunkArmorItem extends Item {

    /**
     * Not read by the Item base class; only exposed through getProtection.
     */
    private final double protection;

    public SkunkArmorItem(double protection, Properties properties) {
        super(properties);
        this.protection = protection;
    }

    public double getProtection() {
        return protection;
    }
}
