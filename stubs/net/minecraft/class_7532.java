/* Stand-in for Minecraft's PlayerSkinDrawer (intermediary class_7532): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_7532 {
    /** The face (and hat layer) of a 64x64 skin, size x size at (x, y). */
    public static void method_52722(class_332 ctx, class_8685 skin, int x, int y, int size) {
        ctx.method_25302(class_10799.field_56883, skin.texture(), x, y, 8f, 8f, size, size, 8, 8, 64, 64);
        ctx.method_25302(class_10799.field_56883, skin.texture(), x, y, 40f, 8f, size, size, 8, 8, 64, 64);
    }
}
