/*
 * Entity model whose six moving parts are looked up by name from a root built by
 * getTexturedModelData. That method lays out seven boxes on a 64 by 64 texture, all attached
 * directly to the root, so the constructor's names must match the names given there. method_2819
 * takes a render state: after the base call it turns the head and nose by the state's yaw and
 * pitch and swings the legs and arms from the limb-swing values. The body box is never fetched, so
 * it keeps its defined pose.
 */
package com.obritor.dependent;

import net.minecraft.class_11679;
import net.minecraft.class_3532;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5605;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_583;
import net.minecraft.class_630;

public final class GlowstoneGolemEntityModel extends class_583<class_11679> {
    public static final class_5601 LAYER = new class_5601(FatigueDependentMod.id("glowstone_golem"), "main");

    private final class_630 head;
    private final class_630 nose;
    private final class_630 leftLeg;
    private final class_630 rightLeg;
    private final class_630 leftArm;
    private final class_630 rightArm;

    public GlowstoneGolemEntityModel(class_630 root) {
        super(root);
        // Each name must exist in getTexturedModelData; "body" is defined there but not looked up
        // here.
        this.head = root.method_32086("head");
        this.nose = root.method_32086("nose");
        this.leftLeg = root.method_32086("left_leg");
        this.rightLeg = root.method_32086("right_leg");
        this.leftArm = root.method_32086("left_arm");
        this.rightArm = root.method_32086("right_arm");
    }

    public static class_5607 getTexturedModelData() {
        class_5609 modelData = new class_5609();
        class_5610 root = modelData.method_32111();
        // Boxes are offsets from each pivot. The legs span y 19 to 24 and the body (pivot 24, box
        // -11 to -5) spans 13 to 19. The head (pivot 13, box reaching up 7) spans 6 to 13, and the
        // arms hang from 12 to 22, so the parts stack without gaps.
        root.method_32117("left_leg", class_5606.method_32108().method_32101(16, 32).method_32098(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F, class_5605.field_27715), class_5603.method_32090(-2.0F, 19.0F, 0.0F));
        root.method_32117("right_leg", class_5606.method_32108().method_32101(0, 32).method_32098(-2.0F, 0.0F, -2.0F, 4.0F, 5.0F, 4.0F, class_5605.field_27715), class_5603.method_32090(2.0F, 19.0F, 0.0F));
        root.method_32117("body", class_5606.method_32108().method_32101(0, 20).method_32098(-4.0F, -11.0F, -3.0F, 8.0F, 6.0F, 6.0F, class_5605.field_27715), class_5603.method_32090(0.0F, 24.0F, 0.0F));
        root.method_32117("left_arm", class_5606.method_32108().method_32101(50, 21).method_32098(-3.0F, 0.0F, -2.0F, 3.0F, 10.0F, 4.0F, class_5605.field_27715), class_5603.method_32090(-4.0F, 12.0F, 0.0F));
        root.method_32117("right_arm", class_5606.method_32108().method_32101(36, 21).method_32098(0.0F, 0.0F, -2.0F, 3.0F, 10.0F, 4.0F, class_5605.field_27715), class_5603.method_32090(4.0F, 12.0F, 0.0F));
        root.method_32117("head", class_5606.method_32108().method_32101(2, 2).method_32098(-4.0F, -7.0F, -4.0F, 8.0F, 7.0F, 8.0F, class_5605.field_27715), class_5603.method_32090(0.0F, 13.0F, 0.0F));
        // The nose is a separate root part with the same pivot as the head, 0, 13, 0, so it turns
        // about the same point when given the head's angles.
        root.method_32117("nose", class_5606.method_32108().method_32101(56, 0).method_32098(-1.0F, -3.0F, -5.0F, 2.0F, 4.0F, 2.0F, class_5605.field_27715), class_5603.method_32090(0.0F, 13.0F, 0.0F));
        return class_5607.method_32110(modelData, 64, 64);
    }

    @Override
    public void method_2819(class_11679 state) {
        super.method_2819(state);
        // Degrees to radians
        float yawRadians = state.field_53447 * 0.017453292F;
        float pitchRadians = state.field_53448 * 0.017453292F;
        this.head.field_3675 = yawRadians;
        this.head.field_3654 = pitchRadians;
        // Because the nose is not a child of the head, it needs the same yaw and pitch copied
        // here, or it would stay still while the head turns.
        this.nose.field_3675 = yawRadians;
        this.nose.field_3654 = pitchRadians;
        float limbSwing = state.field_53450;
        // Capping the amount at 1 limits the largest leg swing to 1.4 radians and the largest arm
        // swing to 0.7.
        float limbSwingAmount = Math.min(state.field_53451, 1.0F);
        // With limbSwing 0 and full amount, the right leg gets cos(0)*1.4 = 1.4, the left leg
        // cos(π)*1.4 = -1.4, the right arm -0.7 and the left arm 0.7. Adding π puts each pair in
        // opposite phase, and each arm moves against the leg on its own side.
        this.rightLeg.field_3654 = class_3532.method_15362(limbSwing * 0.6662F) * 1.4F * limbSwingAmount;
        this.leftLeg.field_3654 = class_3532.method_15362(limbSwing * 0.6662F + 3.1415927F) * 1.4F * limbSwingAmount;
        this.rightArm.field_3654 = class_3532.method_15362(limbSwing * 0.6662F + 3.1415927F) * 0.7F * limbSwingAmount;
        this.leftArm.field_3654 = class_3532.method_15362(limbSwing * 0.6662F) * 0.7F * limbSwingAmount;
    }
}
