/*
 * Declares one method through which an implementer takes a class_1297 to add.
 */
package com.galsato.skunk.setup;

import net.minecraft.class_1297;

public interface IClientWorld {
    void addSkunkSprayEntity(class_1297 entity);
}
