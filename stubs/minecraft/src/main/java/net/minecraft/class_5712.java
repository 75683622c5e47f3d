// Stand-in for Minecraft 1.19.4 (world/event/GameEvent), intermediary names; plain behaviour only.
package net.minecraft;

// world/event/GameEvent: a named event; emitting one does nothing in the stand-in
public class class_5712 {
	public static final class_5712 field_28733 = new class_5712("block_change"); // BLOCK_CHANGE
	public static final class_5712 field_28735 = new class_5712("eat"); // EAT
	public static final class_5712 field_28738 = new class_5712("entity_place"); // ENTITY_PLACE
	public static final class_5712 field_39446 = new class_5712("teleport"); // TELEPORT

	private final String id;

	public class_5712(String id) {
		this.id = id;
	}

	public String method_26299() { return id; } // getId

	@Override
	public String toString() { return "GameEvent[" + id + "]"; }

	// world/event/GameEvent$Emitter: who caused an event and the block state involved
	public static class class_7397 {
		/**
		 * Unlike the game's record, this class compares emitters by identity, not by entity and
		 * state.
		 */
		private final class_1297 sourceEntity;
		private final class_2680 affectedState;

		public class_7397(class_1297 sourceEntity, class_2680 affectedState) {
			this.sourceEntity = sourceEntity;
			this.affectedState = affectedState;
		}

		public static class_5712.class_7397 method_43285(class_1297 entity) { return new class_7397(entity, null); } // of

		public class_1297 comp_713() { return sourceEntity; } // sourceEntity
		public class_2680 comp_714() { return affectedState; } // affectedState
	}
}
