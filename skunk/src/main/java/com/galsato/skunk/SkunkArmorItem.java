/*
 * Extends the imported base item class with one protection value, fixed at construction and only
 * read afterwards.
 */
package com.galsato.skunk;

import net.minecraft.class_1792;

public class SkunkArmorItem extends class_1792 {

    /**
     * Any double is accepted as given.
     */
    private final double protection;

    public SkunkArmorItem(double protection, class_1792.class_1793 properties) {
        super(properties);
        this.protection = protection;
    }

    public double getProtection() {
        return protection;
    }
}
