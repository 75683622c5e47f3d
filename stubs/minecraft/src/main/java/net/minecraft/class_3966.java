// Stand-in for Minecraft 1.19.4 (util/hit/EntityHitResult), intermediary names; plain behaviour only.
package net.minecraft;

// util/hit/EntityHitResult: a hit on an entity
public class class_3966 extends class_239 {
	private final class_1297 entity;

	public class_3966(class_1297 entity) {
		this(entity, entity.method_19538());
	}

	public class_3966(class_1297 entity, class_243 pos) {
		super(pos);
		this.entity = entity;
	}

	public class_1297 method_17782() { return entity; } // getEntity

	@Override
	public class_239.class_240 method_17783() { return class_240.field_1331; } // getType

	@Override
	public String toString() { return "EntityHitResult[" + entity + " at " + field_1329 + "]"; }
}
