// Stand-in for Minecraft 1.19.4 (util/math/intprovider/IntProvider), intermediary names; plain behaviour only.
package net.minecraft;

// util/math/intprovider/IntProvider
public abstract class class_6017 {
	public abstract int method_35008(class_5819 random); // get
	public abstract int method_35009(); // getMin
	public abstract int method_35011(); // getMax
}
