/* Stand-in for Minecraft's SoundEvents (intermediary class_3417): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_3417 {
    private class_3417() {}

    public static final class_6880<class_3414> field_14622 = of("block.note_block.pling");

    private static class_6880<class_3414> of(String id) {
        class_2960 i = class_2960.method_60656(id);
        return new class_6880<>(class_5321.method_29179(class_5321.method_29180(class_2960.method_60656("sound_event")), i), class_3414.method_47908(i));
    }
}
