/* Stand-in for Minecraft's VoxelShape (intermediary class_265): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.List;

public final class class_265 {
    /** The boxes of the shape in block-local coordinates (0..1). */
    public final List<class_238> boxes;

    public class_265(List<class_238> boxes) { this.boxes = List.copyOf(boxes); }

    public boolean method_1110() { return boxes.isEmpty(); }


    boolean isFullCube() { return boxes.size() == 1 && boxes.get(0).equals(new class_238(0, 0, 0, 1, 1, 1)); }

    /** Whether one box covers the whole face of the block on that side. */
    boolean coversFace(class_2350 side) {
        for (class_238 b : boxes) {
            boolean touches = switch (side) {
                case field_11033 -> b.field_1322 <= 0; case field_11036 -> b.field_1325 >= 1;
                case field_11043 -> b.field_1321 <= 0; case field_11035 -> b.field_1324 >= 1;
                case field_11039 -> b.field_1323 <= 0; case field_11034 -> b.field_1320 >= 1;
            };
            boolean spansX = b.field_1323 <= 0 && b.field_1320 >= 1, spansY = b.field_1322 <= 0 && b.field_1325 >= 1;
            boolean spansZ = b.field_1321 <= 0 && b.field_1324 >= 1;
            boolean spans = switch (side.method_10166()) {
                case field_11048 -> spansY && spansZ; case field_11052 -> spansX && spansZ; case field_11051 -> spansX && spansY;
            };
            if (touches && spans) return true;
        }
        return false;
    }

    @Override public String toString() { return "VoxelShape" + boxes; }
}
