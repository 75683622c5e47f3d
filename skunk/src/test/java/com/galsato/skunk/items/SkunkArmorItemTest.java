/*
 * Checks the skunk armor items as the player sees them: tooltip lines, hidden attribute lines,
 * accepted enchantments, and that using one does not equip it. Lines are compared as raw getString
 * text, so the expected lists are translation keys, not translated text. HideFlags decides the
 * hiding: a stack without it hides the vanilla modifier lines, and one set to 0 shows them.
 */
package com.galsato.skunk.items;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import com.galsato.skunk.GameTest;
import com.galsato.skunk.setup.Registrations;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1893;
import net.minecraft.class_2561;

import org.junit.jupiter.api.Test;

/** Skunk armor on the item side: tooltip, hidden modifiers (ModItemStackMixin), enchanting (EnchantmentMixin), no equip on use. */
class SkunkArmorItemTest extends GameTest {

	private List<String> tooltip(class_1799 stack) {
		return stack.method_7950(game.player, class_1836.BASIC).stream().map(class_2561::getString).toList();
	}

	@Test
	void tooltipShowsWornStatsAndHidesTheVanillaModifiers() {
		// Diamond shows armor 8 and toughness 2.0. Leather's toughness is 0, so its list has no
		// toughness line.
		assertEquals(List.of("item.skunk.diamond_skunk_armor", "", "tooltip.skunk.whenworn", "+8 tooltip.skunk.armor", "+2.0 tooltip.skunk.toughness"),
				tooltip(new class_1799(Registrations.SKUNK_DIAMOND_ARMOR)));
		assertEquals(List.of("item.skunk.leather_skunk_armor", "", "tooltip.skunk.whenworn", "+3 tooltip.skunk.armor"),
				tooltip(new class_1799(Registrations.SKUNK_LEATHER_ARMOR)), "no toughness line at 0");

		// a stack with NBT but no HideFlags still hides the modifiers; its enchantments still show
		class_1799 enchanted = new class_1799(Registrations.SKUNK_IRON_ARMOR);
		// The enchantment adds one line after the four lines of armor info, making five.
		enchanted.method_7978(class_1893.field_9122, 2);
		List<String> lines = tooltip(enchanted);
		assertEquals("+6 tooltip.skunk.armor", lines.get(3));
		assertEquals(5, lines.size());
		assertTrue(lines.get(4).startsWith("enchantment.minecraft.frost_walker"));

		// the stack's own HideFlags win
		class_1799 own = new class_1799(Registrations.SKUNK_GOLDEN_ARMOR);
		// HideFlags 0 hides nothing, so the vanilla modifier lines follow the mod's own lines:
		// seven in total, with the feet heading at index 5.
		own.method_7948().method_10569("HideFlags", 0);
		lines = tooltip(own);
		assertEquals("+5 tooltip.skunk.armor", lines.get(3));
		assertEquals(7, lines.size(), "the vanilla modifier block is shown");
		assertEquals("item.modifiers.feet", lines.get(5));
	}

	@Test
	void enchantingAndUse() {
		class_1799 stack = new class_1799(Registrations.SKUNK_GOLDEN_ARMOR);
		assertTrue(stack.method_7909().method_7870(stack));
		assertEquals(15, stack.method_7909().method_7837());
		// Frost walker is accepted for this armor, while sharpness is still rejected as the
		// vanilla check decides.
		assertTrue(class_1893.field_9122.method_8192(stack), "frost walker");
		assertFalse(class_1893.field_9118.method_8192(stack), "sharpness keeps the vanilla answer");
		assertSame(class_1738.class_8051.field_41937, ((class_1738) stack.method_7909()).method_48398());

		game.player.method_6122(class_1268.field_5808, stack);
		// Using the piece in hand passes (field_5811), leaves the same stack in hand and leaves
		// the feet slot empty.
		class_1271<class_1799> result = stack.method_7909().method_7836(game.serverWorld, game.player, class_1268.field_5808);
		assertEquals(class_1269.field_5811, result.method_5467());
		assertSame(stack, game.player.method_6047());
		assertTrue(game.player.method_6118(class_1304.field_6166).method_7960(), "not put on the player");
	}
}
