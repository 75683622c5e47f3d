/*
 * Renders the mob with its model and three added layers, and picks a texture per entity from
 * getCollarColor(). method_3931 also writes field_4673 on every call, using 0.3 except for type 5,
 * so the value reflects the entity most recently textured. When method_16914 is true and the name
 * reads dreamy in any letter case, the DREAMY texture overrides the collar choice.
 */
package com.galsato.skunk.mob;

import com.galsato.skunk.layers.ArmorLayer;
import com.galsato.skunk.layers.GlowingEyesLayer;
import com.galsato.skunk.layers.SkunkHeldItemLayer;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_5617;
import net.minecraft.class_927;

public class ModMobRenderer<T extends ModMob> extends class_927<T, ModMobModel<T>> {
    /**
     * TEXTURE0 to TEXTURE9 are chosen by collar value in method_3931.
     */
    public static final class_2960 TEXTURE0 = new class_2960("skunk", "textures/entity/skunk_striped.png");
    public static final class_2960 TEXTURE1 = new class_2960("skunk", "textures/entity/skunk_hooded.png");
    public static final class_2960 TEXTURE2 = new class_2960("skunk", "textures/entity/skunk_vanilla.png");
    public static final class_2960 TEXTURE3 = new class_2960("skunk", "textures/entity/skunk_albino.png");
    public static final class_2960 TEXTURE4 = new class_2960("skunk", "textures/entity/skunk_copper.png");
    public static final class_2960 TEXTURE5 = new class_2960("skunk", "textures/entity/skunk_ghost.png");
    public static final class_2960 TEXTURE6 = new class_2960("skunk", "textures/entity/skunk_end.png");
    public static final class_2960 TEXTURE7 = new class_2960("skunk", "textures/entity/skunk_endvoid.png");
    public static final class_2960 TEXTURE8 = new class_2960("skunk", "textures/entity/skunk_nether.png");
    public static final class_2960 TEXTURE9 = new class_2960("skunk", "textures/entity/skunk_nethersroom.png");
    public static final class_2960 DREAMY   = new class_2960("skunk", "textures/entity/dreamy.png");

    public ModMobRenderer(class_5617.class_5618 context) {
        // The model is baked from ModMobModel.LAYER_LOCATION, and 0.3f matches the value that
        // method_3931 later writes into field_4673.
        super(context, new ModMobModel<>(context.method_32167(ModMobModel.LAYER_LOCATION)), 0.3f);
        this.method_4046(new GlowingEyesLayer<>(this));
        this.method_4046(new ArmorLayer<>(this));
        this.method_4046(new SkunkHeldItemLayer<>(this, context.method_43338()));
    }

    @Override
    protected void method_4042(T entity, class_4587 matrixStackIn, float partialTickTime) {
        // The incoming partialTickTime is ignored and a fixed 0.8f is passed up instead.
        super.method_4042(entity, matrixStackIn, 0.8f);
    }

    @Override
    public class_2960 method_3931(T animal) {
    	
    	int type = animal.getCollarColor();
        // Reset on every call because type 5 below sets it to 0; without this line, every entity
        // textured after a type 5 one would keep 0.
        field_4673 = 0.3F;
        
		if(animal.method_16914()) 
			if( animal.method_5797() != null ) {
				// The name string is lowercased first, so Dreamy and DREAMY also match; the null
				// check above guards against method_5797 returning null.
				if( animal.method_5797().getString().toLowerCase().equals("dreamy") )
					return DREAMY;
			}
		
		// Values 0 to 8 each map to their own texture; any other value, including negatives and
		// values of 9 or more, falls through to TEXTURE9.
		if( type == 0 ) return TEXTURE0;
		else if( type == 1 ) return TEXTURE1;
		else if( type == 2 ) return TEXTURE2;
		else if( type == 3 ) return TEXTURE3;
		else if( type == 4 ) return TEXTURE4;
		else if( type == 5 ) { field_4673 = 0.0F; return TEXTURE5; }
		else if( type == 6 ) return TEXTURE6;
		else if( type == 7 ) return TEXTURE7;
		else if( type == 8 ) return TEXTURE8;
		else return TEXTURE9;
    }
}
