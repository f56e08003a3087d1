// Stand-in for the game's LivingEntityRenderState (class_10042): what a living entity's model is posed from.
package net.minecraft;

public class class_10042 {
	/** Head yaw relative to the body, in degrees. */
	public float field_53447;
	/** Pitch, in degrees. */
	public float field_53448;
	/** Limb swing. */
	public float field_53450;
	/** Limb swing amount. */
	public float field_53451;
}
