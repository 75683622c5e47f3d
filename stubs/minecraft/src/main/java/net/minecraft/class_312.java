// Stand-in for Minecraft 1.19.4 (client/Mouse), intermediary names; plain behaviour only.
package net.minecraft;

// client/Mouse
public class class_312 {
	private boolean rightButtonClicked;

	public boolean method_1609() { return rightButtonClicked; } // wasRightButtonClicked

	/** Stand-in: presses or releases the right button. */
	public void setRightButtonClicked(boolean clicked) { this.rightButtonClicked = clicked; }
}
