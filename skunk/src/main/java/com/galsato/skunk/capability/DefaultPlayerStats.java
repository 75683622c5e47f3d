/*
 * Stores a left and a right class_2487 value for the IShoulderEntity contract in two public
 * fields. Both start null, and each setter keeps the given reference as is, null included.
 */
package com.galsato.skunk.capability;

import net.minecraft.class_2487;

public class DefaultPlayerStats implements IShoulderEntity{
	public class_2487 shoulderEntityLeft;
	public class_2487 shoulderEntityRight;
	
	@Override
	public class_2487 getShoulderEntityLeft() {
		return shoulderEntityLeft;
	}

	@Override
	public void setShoulderEntityLeft(class_2487 tag) {
		this.shoulderEntityLeft = tag;
	}

	@Override
	public class_2487 getShoulderEntityRight() {
		return shoulderEntityRight;
	}

	@Override
	public void setShoulderEntityRight(class_2487 tag) {
		this.shoulderEntityRight = tag;
	}

}
