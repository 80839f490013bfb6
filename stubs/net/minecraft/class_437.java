/* Stand-in for Minecraft's Screen (intermediary class_437): plain state for the Evade mod to run on. */
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_437 {
    protected final class_2561 field_22785; // title
    public int field_22789, field_22790; // width, height (scaled)
    protected class_310 field_22787; // client
    protected class_327 field_22793; // text renderer

    protected class_437(class_2561 title) { this.field_22785 = title; }

    /** Sets client, text renderer and size, then runs init (Fabric's AFTER_INIT fires after it). */
    public final void method_25423(class_310 client, int width, int height) {
        this.field_22787 = client;
        this.field_22793 = client.field_1772;
        this.field_22789 = width;
        this.field_22790 = height;
        ScreenEvents.init(client, this, width, height, this::method_25426);
    }

    protected void method_25426() {}

    /** Renders the background, then the screen's own content (subclasses draw after calling super). */
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        method_25420(ctx, mouseX, mouseY, delta);
    }

    /** The in-game background: a dark translucent gradient. */
    public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25296(0, 0, field_22789, field_22790, 0xC0101010, 0xD0101010);
    }

    public boolean method_25402(class_11909 click, boolean doubled) { return false; }
    public boolean method_25406(class_11909 click) { return false; }
    public boolean method_25403(class_11909 click, double dx, double dy) { return false; }
    public boolean method_25401(double mouseX, double mouseY, double horizontal, double vertical) { return false; }

    /** Escape closes the screen. */
    public boolean method_25404(class_11908 input) {
        if (input.comp_4795() == 256) { method_25419(); return true; }
        return false;
    }

    public boolean method_25400(class_11905 input) { return false; }

    public void method_25419() { field_22787.method_1507(null); }

    public boolean method_25421() { return true; }
}
