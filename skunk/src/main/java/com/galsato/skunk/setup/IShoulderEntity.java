package com.galsato.skunk.setup;

import net.minecraft.class_2487;

/**
 * Extension of Player class to keep track of shoulder entities.
 */
public interface IShoulderEntity {

    /**
     * Shoulder contents are kept as compounds; a null or empty compound means nothing sits on that
     * shoulder.
     */
    public class_2487 getSkunkShoulderEntityLeft();

    public void setSkunkShoulderEntityLeft(class_2487 leftShoulderEntity);

    public class_2487 getSkunkShoulderEntityRight();

    public void setSkunkShoulderEntityRight(class_2487 rightShoulderEntity);
}
