/*
 * Declares a get and set pair for a left and a right class_2487 value, one pair per side.
 */
package com.galsato.skunk.capability;

import net.minecraft.class_2487;

public interface IShoulderEntity {
	public class_2487 getShoulderEntityLeft();
	public void setShoulderEntityLeft(class_2487 entity);
	public class_2487 getShoulderEntityRight();
	public void setShoulderEntityRight(class_2487 entity);
}
