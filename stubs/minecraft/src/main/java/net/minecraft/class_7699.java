// Stand-in for Minecraft 1.19.4 (resource/featuretoggle/FeatureSet), intermediary names; plain behaviour only.
package net.minecraft;

import java.util.Set;

// resource/featuretoggle/FeatureSet: a set of feature flag names
public class class_7699 {
	/** Stand-in: the set every vanilla and mod feature here requires. */
	public static final class_7699 VANILLA = new class_7699(Set.of("vanilla"));

	private final Set<String> flags;

	public class_7699(Set<String> flags) {
		this.flags = Set.copyOf(flags);
	}

	/** Stand-in: whether every flag of this set is in the other. */
	public boolean isSubsetOf(class_7699 other) {
		return other.flags.containsAll(flags);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof class_7699 s && s.flags.equals(flags);
	}

	@Override
	public int hashCode() {
		return flags.hashCode();
	}

	@Override
	public String toString() {
		return "FeatureSet" + flags;
	}
}
