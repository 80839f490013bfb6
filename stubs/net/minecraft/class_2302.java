/* Stand-in for Minecraft's CropBlock (intermediary class_2302): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_2302 extends class_2248 {
    public static final class_2758 field_10835 = class_2741.field_12550;

    private final class_2758 age;

    public class_2302() { this(field_10835); }
    /** A crop growing through the given age property (beetroots: 0..3). */
    public class_2302(class_2758 age) { super(0, NO_COLLISION, age); this.age = age; }

    public int method_9827() { return age.method_11898().get(age.method_11898().size() - 1); }
    /** isMature(state). */
    public boolean method_9825(class_2680 state) { return state.method_11654(age) >= method_9827(); }
}
