/* Stand-in for Minecraft's MinecraftClient (intermediary class_310): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import it.unimi.dsi.fastutil.floats.FloatUnaryOperator;

public class class_310 {
    private static class_310 instance;
    /** Client-side actions on the game or its server (connect, disconnect, open...), one line each, in order. */
    public final List<String> actions = new ArrayList<>();
    public class_746 field_1724; // player
    public class_638 field_1687; // world
    public class_437 field_1755; // open screen
    public class_636 field_1761; // interaction manager
    public class_239 field_1765; // crosshair target
    public class_634 networkHandler; // returned by method_1562
    public class_642 serverEntry; // returned by method_1558
    public class_1132 server; // integrated server, null when not in singleplayer
    public int fps; // returned by method_47599
    public int field_1752; // item use cooldown
    public final class_1041 field_1704; // window
    public final class_315 field_1690 = new class_315(); // options
    public final class_327 field_1772 = new class_327(); // text renderer
    public final class_329 field_1705; // in-game HUD
    public final class_757 field_1773; // game renderer
    public final class_761 field_1769 = new class_761(); // world renderer
    public final class_312 field_1729; // mouse
    public final class_340 debugHud = new class_340();
    public class_320 field_1726 = new class_320("Player"); // session
    public final class_9779.class_9781 field_52750 = new class_9779.class_9781(20f, System.currentTimeMillis(), FloatUnaryOperator.identity());
    private final Thread thread = Thread.currentThread();

    /** Builds the client (with an 854x480 window) and makes it the one method_1551 returns. */
    public class_310() { this(new class_1041(854, 480)); }

    public class_310(class_1041 window) {
        this.field_1704 = window;
        this.field_1705 = new class_329(this);
        this.field_1773 = new class_757(this);
        this.field_1729 = new class_312(this);
        instance = this;
    }

    public static class_310 method_1551() { return instance; }

    public class_1041 method_22683() { return field_1704; }
    public class_9779 method_61966() { return field_52750; }
    public class_340 method_53526() { return debugHud; }
    public class_634 method_1562() { return networkHandler; }
    public class_642 method_1558() { return serverEntry; }
    public class_1132 method_1576() { return server; }
    public boolean method_1542() { return server != null; }
    public int method_47599() { return fps; }
    public class_320 method_1548() { return field_1726; }
    public boolean method_18854() { return Thread.currentThread() == thread; }

    /** setScreen: key bindings are released when one opens, the new one is initialised. */
    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            class_304.method_1437();
            screen.method_25423(this, field_1704.method_4486(), field_1704.method_4502());
        }
    }

    /** hasOutline: no entity glows here unless a mixin says so. */
    public boolean method_27022(class_1297 entity) { return false; }

    /** handleInputEvents: attack and use key presses become attacks and item uses. */
    public void method_1508() {
        while (field_1690.field_1886.method_1436()) method_1536();
        while (field_1690.field_1904.method_1436()) if (field_1752 == 0) method_1583();
        if (field_1752 > 0) field_1752--;
    }

    /** doAttack: attacks the targeted entity or block and swings; true when a block broke. */
    private boolean method_1536() {
        if (field_1724 == null || field_1761 == null) return false;
        boolean broke = false;
        if (field_1765 instanceof class_3966 e) {
            field_1761.method_2918(field_1724, e.method_17782());
        } else if (field_1765 instanceof class_3965 b && b.method_17783() == class_239.class_240.field_1332
                && field_1687 != null && !field_1687.method_8320(b.method_17777()).method_26215()) {
            field_1761.method_2910(b.method_17777(), b.method_17780());
            broke = field_1687.method_8320(b.method_17777()).method_26215();
        }
        field_1724.method_6104(class_1268.field_5808);
        return broke;
    }

    /** doItemUse: per hand, the targeted entity, then the targeted block, then the held item, until one accepts. */
    private void method_1583() {
        if (field_1724 == null || field_1761 == null) return;
        field_1752 = 4;
        for (class_1268 hand : class_1268.values()) {
            if (field_1765 instanceof class_3966 e) {
                if (field_1761.method_2905(field_1724, e.method_17782(), hand).method_23665()) { field_1724.method_6104(hand); return; }
            } else if (field_1765 instanceof class_3965 b && b.method_17783() == class_239.class_240.field_1332) {
                class_1269 r = field_1761.method_2896(field_1724, hand, b);
                if (r.method_23665()) { field_1724.method_6104(hand); return; }
                if (r == class_1269.field_5814) return;
            }
            if (field_1724.method_5998(hand).method_7960()) continue;
            if (field_1761.method_2919(field_1724, hand).method_23665()) { field_1724.method_6104(hand); return; }
        }
    }
}
