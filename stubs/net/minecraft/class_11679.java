// Stand-in for the game's CopperGolemEntityRenderState (class_11679).
package net.minecraft;

import java.util.Optional;

public class class_11679 extends class_10042 {
	public class_5955.class_5811 field_61811;
	public class_11577 field_61812;
	public final class_7094 field_61815 = new class_7094();
	public final class_7094 field_61816 = new class_7094();
	public final class_7094 field_61817 = new class_7094();
	public final class_7094 field_61818 = new class_7094();
	public final class_7094 field_61819 = new class_7094();
	/** The block worn on the head. */
	public Optional<class_2680> field_62049 = Optional.empty();
}
