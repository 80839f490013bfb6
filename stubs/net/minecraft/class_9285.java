/* Stand-in for Minecraft's AttributeModifiersComponent (intermediary class_9285): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.List;

public record class_9285(List<class_9287> comp_2393) {
    public static final class_9285 field_49326 = new class_9285(List.of());

    /** Entry: attribute and modifier. */
    public record class_9287(class_6880<class_1320> comp_2395, class_1322 comp_2396) {}
}
