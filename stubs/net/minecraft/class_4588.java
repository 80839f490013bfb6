/* Stand-in for Minecraft's VertexConsumer (intermediary class_4588): plain state for the Evade mod to run on. */
package net.minecraft;

import org.joml.Vector3f;

public interface class_4588 {
    class_4588 method_22912(float x, float y, float z); // vertex
    class_4588 method_39415(int argb); // color
    class_4588 method_22914(float x, float y, float z); // normal
    class_4588 method_75298(float width); // line width

    default class_4588 method_56824(class_4587.class_4665 entry, float x, float y, float z) {
        Vector3f v = entry.method_23761().transformPosition(x, y, z, new Vector3f());
        return method_22912(v.x, v.y, v.z);
    }

    default class_4588 method_60831(class_4587.class_4665 entry, float x, float y, float z) {
        Vector3f n = entry.method_23762().transform(x, y, z, new Vector3f());
        return method_22914(n.x, n.y, n.z);
    }
}
