// Stand-in for Minecraft 1.19.4 (entity/boss/BossBar), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.UUID;

// entity/boss/BossBar: name, progress, colour, style and the darken-sky flag
public abstract class class_1259 {
	private final UUID uuid;
	private class_2561 name;
	private float percent = 1.0F;
	private class_1259.class_1260 color;
	private class_1259.class_1261 style;
	private boolean darkenSky;

	public class_1259(UUID uuid, class_2561 name, class_1259.class_1260 color, class_1259.class_1261 style) {
		this.uuid = uuid;
		this.name = name;
		this.color = color;
		this.style = style;
	}

	public UUID method_5407() { return uuid; } // getUuid

	public class_2561 method_5414() { return name; } // getName

	public void method_5413(class_2561 name) { this.name = name; } // setName

	public float method_5412() { return percent; } // getPercent

	public void method_5408(float percent) { this.percent = percent; } // setPercent

	public class_1259.class_1260 method_5418() { return color; } // getColor

	/** Stand-in: the style. */
	public class_1259.class_1261 getStyle() { return style; }

	/** Stand-in: whether the sky is darkened. */
	public boolean getDarkenSky() { return darkenSky; }

	// setDarkenSky
	public class_1259 method_5406(boolean darkenSky) {
		this.darkenSky = darkenSky;
		return this;
	}

	// entity/boss/BossBar$Color (only the colour this host uses)
	public static enum class_1260 {
		field_5780; // BLUE
	}

	// entity/boss/BossBar$Style (only the style this host uses)
	public static enum class_1261 {
		field_5795; // PROGRESS
	}
}
