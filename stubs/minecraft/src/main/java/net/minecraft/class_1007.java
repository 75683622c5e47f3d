// Stand-in for Minecraft 1.19.4 (client/render/entity/PlayerEntityRenderer), intermediary names; plain behaviour only.
package net.minecraft;

/**
 * client/render/entity/PlayerEntityRenderer: the player model (wide or slim arms). The stand-in
 * bakes the player part tree itself when the model loader has no player layer.
 */
public class class_1007 extends class_922<class_742, class_591<class_742>> {
	/** Stand-in: the player model layers (EntityModelLayers.PLAYER / PLAYER_SLIM in the game). */
	public static final class_5601 PLAYER = new class_5601(new class_2960("player"), "main");
	public static final class_5601 PLAYER_SLIM = new class_5601(new class_2960("player_slim"), "main");

	private final boolean slim;

	public class_1007(class_5617.class_5618 ctx, boolean slim) {
		super(ctx, new class_591<>(playerPart(ctx, slim), slim), 0.5F);
		this.slim = slim;
	}

	private static class_630 playerPart(class_5617.class_5618 ctx, boolean slim) {
		try {
			return ctx.method_32167(slim ? PLAYER_SLIM : PLAYER);
		} catch (IllegalArgumentException e) {
			return class_5607.method_32110(class_591.method_32039(class_5605.field_27715, slim), 64, 64).method_32109();
		}
	}

	// getTexture: the default skin of the arm width
	@Override
	public class_2960 method_3931(class_742 player) {
		// The player is ignored here; the game returns that player's own skin texture.
		return new class_2960(slim ? "textures/entity/player/slim/alex.png" : "textures/entity/player/wide/steve.png");
	}
}
