// Stand-in for Minecraft 1.19.4 (world/biome/Biome), intermediary names; plain behaviour only.
package net.minecraft;

// world/biome/Biome: a temperature and whether it has precipitation
public class class_1959 {
	private final boolean hasPrecipitation;
	private final float temperature;

	/** Stand-in: a biome with this precipitation flag and base temperature. */
	public class_1959(boolean hasPrecipitation, float temperature) {
		this.hasPrecipitation = hasPrecipitation;
		this.temperature = temperature;
	}

	public boolean method_48163() { return hasPrecipitation; } // hasPrecipitation

	public float method_8712() { return temperature; } // getTemperature

	// getPrecipitation: none without precipitation, snow when cold (below 0.15), else rain
	public class_1959.class_1963 method_48162(class_2338 pos) {
		if (!hasPrecipitation) return class_1963.field_9384;
		// Ignores pos; the game cools with height, so peaks can snow.
		return temperature < 0.15F ? class_1963.field_9383 : class_1963.field_9382;
	}

	@Override
	public String toString() {
		return "Biome[precipitation=" + hasPrecipitation + ", temperature=" + temperature + "]";
	}

	// world/biome/Biome$Precipitation
	public static enum class_1963 {
		field_9384, // NONE
		field_9382, // RAIN
		field_9383; // SNOW
	}
}
