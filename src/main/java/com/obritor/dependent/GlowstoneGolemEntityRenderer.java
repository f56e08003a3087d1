/*
 * Renders the golem entity with a GlowstoneGolemEntityModel baked from its LAYER and a single
 * texture that never depends on the state. method_55269 supplies a fresh render state, and
 * method_62355 fills it from the entity. The model's method_2819 takes that same state type. In
 * method_62355 the base call fills the shared fields first; the rest are then set from the entity,
 * with one enum field fixed to a constant and field_62049 always left empty.
 */
package com.obritor.dependent;

import java.util.Optional;

import net.minecraft.class_11573;
import net.minecraft.class_11679;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_5955;
import net.minecraft.class_927;

public final class GlowstoneGolemEntityRenderer extends class_927<class_11573, class_11679, GlowstoneGolemEntityModel> {
    private static final class_2960 TEXTURE = FatigueDependentMod.id("textures/entity/glowstone_golem/glowstone_golem.png");

    public GlowstoneGolemEntityRenderer(class_5617.class_5618 context) {
        super(context, new GlowstoneGolemEntityModel(context.method_32167(GlowstoneGolemEntityModel.LAYER)), 0.5F);
    }

    @Override
    public class_2960 method_3885(class_11679 state) {
        return TEXTURE;
    }

    @Override
    public class_11679 method_55269() {
        return new class_11679();
    }

    @Override
    public void method_62355(class_11573 entity, class_11679 state, float tickDelta) {
        super.method_62355(entity, state, tickDelta);
        // These assignments come after the base call so the values set here are the ones left in
        // the state. This field gets the same constant for every golem, while the following ones
        // come from the entity.
        state.field_61811 = class_5955.class_5811.field_28704;
        state.field_61812 = entity.method_72476();
        state.field_61815.method_61401(entity.method_72463());
        state.field_61816.method_61401(entity.method_72466());
        state.field_61817.method_61401(entity.method_72467());
        state.field_61818.method_61401(entity.method_72468());
        state.field_61819.method_61401(entity.method_72469());
        state.field_62049 = Optional.empty();
    }
}
