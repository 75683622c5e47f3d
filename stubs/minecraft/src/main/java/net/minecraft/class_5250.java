// Stand-in for Minecraft 1.19.4 (text/MutableText), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * text/MutableText: literal text or a translation key (this host has no translations, so a
 * translatable text reads as its key), formattings, and appended siblings.
 */
public class class_5250 implements class_2561 {
	private final String value;
	private final boolean translatable;
	private final List<class_124> formattings = new ArrayList<>();
	private final List<class_2561> siblings = new ArrayList<>();

	/** Stand-in constructor: a literal text, or a translatable one whose value is the key. */
	public class_5250(String value, boolean translatable) {
		this.value = value;
		this.translatable = translatable;
	}

	@Override
	public boolean isTranslatable() { return translatable; }

	@Override
	public String getRawValue() { return value; }

	@Override
	public List<class_124> getFormattings() { return Collections.unmodifiableList(formattings); }

	@Override
	public List<class_2561> method_10855() { return Collections.unmodifiableList(siblings); } // getSiblings

	// formatted
	public class_5250 method_27692(class_124 formatting) {
		if (!formattings.contains(formatting)) formattings.add(formatting);
		return this;
	}

	// formatted
	public class_5250 method_27695(class_124... formattings) {
		for (class_124 f : formattings) method_27692(f);
		return this;
	}

	// append
	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	// append
	public class_5250 method_27693(String text) {
		return method_10852(class_2561.method_43470(text));
	}

	@Override
	public String getString() {
		StringBuilder sb = new StringBuilder(value);
		for (class_2561 sibling : siblings) sb.append(sibling.getString());
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_5250 t && t.translatable == translatable && t.value.equals(value)
				&& t.formattings.equals(formattings) && t.siblings.equals(siblings);
	}

	@Override
	public int hashCode() {
		return Objects.hash(value, translatable, formattings, siblings);
	}

	@Override
	public String toString() {
		return (translatable ? "translation{key='" : "literal{") + value + (translatable ? "'}" : "}")
				+ (siblings.isEmpty() ? "" : siblings.toString());
	}
}
