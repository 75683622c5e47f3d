// Stand-in for Minecraft 1.19.4 (client/option/KeyBinding), intermediary names; plain behaviour only.
package net.minecraft;

// client/option/KeyBinding: a named key that is pressed or not
public class class_304 {
	private final String translationKey;
	private boolean pressed;

	/** Stand-in constructor: the game also takes the key code and category. */
	public class_304(String translationKey) {
		this.translationKey = translationKey;
	}

	public boolean method_1434() { return pressed; } // isPressed

	public void method_23481(boolean pressed) { this.pressed = pressed; } // setPressed

	/** Stand-in alias of setPressed. */
	public void setPressed(boolean pressed) { method_23481(pressed); }

	public String method_1431() { return translationKey; } // getTranslationKey
}
