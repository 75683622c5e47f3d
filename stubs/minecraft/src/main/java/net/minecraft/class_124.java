// Stand-in for Minecraft 1.19.4 (util/Formatting), intermediary names; plain behaviour only.
package net.minecraft;

// util/Formatting: text colours and styles, by their JSON name
public enum class_124 {
	field_1074("black", '0'), // BLACK
	field_1058("dark_blue", '1'), // DARK_BLUE
	field_1077("dark_green", '2'), // DARK_GREEN
	field_1062("dark_aqua", '3'), // DARK_AQUA
	field_1079("dark_red", '4'), // DARK_RED
	field_1064("dark_purple", '5'), // DARK_PURPLE
	field_1065("gold", '6'), // GOLD
	field_1080("gray", '7'), // GRAY
	field_1063("dark_gray", '8'), // DARK_GRAY
	field_1078("blue", '9'), // BLUE
	field_1060("green", 'a'), // GREEN
	field_1075("aqua", 'b'), // AQUA
	field_1061("red", 'c'), // RED
	field_1076("light_purple", 'd'), // LIGHT_PURPLE
	field_1054("yellow", 'e'), // YELLOW
	field_1068("white", 'f'), // WHITE
	field_1051("obfuscated", 'k'), // OBFUSCATED
	field_1067("bold", 'l'), // BOLD
	field_1055("strikethrough", 'm'), // STRIKETHROUGH
	field_1073("underline", 'n'), // UNDERLINE
	field_1056("italic", 'o'), // ITALIC
	field_1070("reset", 'r'); // RESET

	private final String name;
	private final char code;

	class_124(String name, char code) {
		this.name = name;
		this.code = code;
	}

	public String method_537() { return name; } // getName

	public boolean method_543() { return code >= '0' && code <= 'f' && !(code >= 'k' && code <= 'o'); } // isColor

	// byName
	public static class_124 method_533(String name) {
		for (class_124 f : values()) {
			// Exact match only here; the game ignores case and non-letters, so "Dark_Blue" finds
			// DARK_BLUE there.
			if (f.name.equals(name)) return f;
		}
		return null;
	}

	@Override
	public String toString() { return "\u00a7" + code; }
}
