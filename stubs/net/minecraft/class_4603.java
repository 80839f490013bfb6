/* Stand-in for Minecraft's InGameOverlayRenderer (intermediary class_4603): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4603 {
    /** The overlays painted, one line each ("fire <sprite>"). */
    public static final List<String> overlays = new ArrayList<>();

    /** renderFireOverlay: the burning overlay in front of the camera. */
    public static void method_23070(class_4587 matrices, class_4597 consumers, class_1058 sprite) {
        overlays.add("fire " + (sprite == null ? null : sprite.id()));
    }
}
