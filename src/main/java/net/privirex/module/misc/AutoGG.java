package net.privirex.module.misc;

import java.util.Locale;
import java.util.regex.Pattern;

import net.privirex.PriviRex;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;

/** Says "gg" in chat once when a message tells of the player's kill or won game. */
public class AutoGG extends Module {

    private static final String[] WIN = {"you won", "you win", "victory!", "won the game"};

    private final ModeSetting message = add(new ModeSetting("Message", "gg", "gg", "GG", "gg wp", "good game"));
    private final NumberSetting cooldown = add(new NumberSetting("Cooldown", 5, 1, 60, 1));
    private long last;

    public AutoGG() {
        super("AutoGG", "Says gg after a kill or a win.", Category.MISC);
    }

    /** Every game and chat message (PriviRex's receive listeners). */
    public static void onMessage(String text) {
        AutoGG m = PriviRex.modules == null ? null : PriviRex.modules.get(AutoGG.class);
        if (m != null && m.isEnabled()) m.handle(text);
    }

    private void handle(String text) {
        if (mc.field_1724 == null || mc.method_1562() == null) return;
        String s = text.replaceAll("\u00a7.", "").toLowerCase(Locale.ROOT);
        String me = mc.field_1724.method_5477().getString().toLowerCase(Locale.ROOT);
        // the whole name only: "by Player2" or "OtherPlayer killed" is someone else's kill;
        // "by" or "escape" in a message that starts with the name tells of his own death
        String nameRegex = "\\b" + Pattern.quote(me) + "\\b";
        boolean kill = !s.startsWith(me + " ") && Pattern.compile("\\b(by|escape) " + nameRegex).matcher(s).find()
                || Pattern.compile(nameRegex + " (has )?killed ").matcher(s).find();
        boolean win = false;
        for (String w : WIN) win |= s.contains(w);
        long now = System.currentTimeMillis();
        if (!(kill || win) || now - last < cooldown.get() * 1000) return;
        last = now;
        mc.method_1562().method_45729(message.get());
    }
}
