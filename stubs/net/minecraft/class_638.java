/* Stand-in for Minecraft's ClientWorld (intermediary class_638): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** The client's world; {@code new class_638()} is an empty overworld (all air, no entities). */
public class class_638 extends class_1937 {
    private final class_631 chunkManager = new class_631(this);

    public class_638() { super(true); }

    public class_631 method_2935() { return chunkManager; }
    public void method_8435(long timeOfDay) { this.timeOfDay = timeOfDay; }

    public Iterable<class_1297> method_18112() { return new ArrayList<>(entities); }
    public List<class_742> method_18456() {
        List<class_742> out = new ArrayList<>();
        for (class_1297 e : entities) if (e instanceof class_742 p) out.add(p);
        return out;
    }

    /** addEntity: replaces an entity with the same id. */
    public void method_53875(class_1297 entity) {
        class_1297 old = method_8469(entity.method_5628());
        if (old != null && old != entity) method_2945(entity.method_5628(), class_1297.class_5529.field_26999);
        if (old != entity) entities.add(entity);
    }
    /** removeEntity(id, reason). */
    public void method_2945(int id, class_1297.class_5529 reason) {
        class_1297 e = method_8469(id);
        if (e == null) return;
        entities.remove(e);
        e.method_31745(reason);
    }
}
