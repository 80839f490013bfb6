package net.privirex.module.misc;

import java.time.LocalTime;
import java.time.format.DateTimeFormatter;

import net.privirex.PriviRex;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.BooleanSetting;
import net.minecraft.class_124;
import net.minecraft.class_2561;

/** Time stamps chat lines and folds a repeated line into the last one with a count. */
public class BetterChat extends Module {

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm");

    private final BooleanSetting timestamps = add(new BooleanSetting("Timestamps", true));
    private final BooleanSetting stack = add(new BooleanSetting("Stack Repeats", true));
    private String last;
    private int count = 1;

    public BetterChat() {
        super("BetterChat", "Chat time stamps and stacked repeats.", Category.MISC);
    }

    /** The module while enabled, else null (ChatHudMixin). */
    public static BetterChat active() {
        BetterChat m = PriviRex.modules == null ? null : PriviRex.modules.get(BetterChat.class);
        return m != null && m.isEnabled() ? m : null;
    }

    @Override
    protected void onEnable() { last = null; count = 1; }

    /** Whether the message repeats the last one added; counts the repeats. */
    public boolean repeatsLast(class_2561 message) {
        String text = message.getString();
        boolean same = stack.get() && text.equals(last);
        count = same ? count + 1 : 1;
        last = text;
        return same;
    }

    public class_2561 decorate(class_2561 message) {
        var out = class_2561.method_43470("");
        if (timestamps.get())
            out = out.method_10852(class_2561.method_43470("[" + LocalTime.now().format(TIME) + "] ").method_27692(class_124.field_1080));
        out = out.method_10852(message);
        if (count > 1) out = out.method_10852(class_2561.method_43470(" (x" + count + ")").method_27692(class_124.field_1080));
        return out;
    }
}
