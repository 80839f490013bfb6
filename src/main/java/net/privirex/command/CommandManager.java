/*
 * Intercepts outgoing chat lines that start with the dot prefix and runs them as client commands
 * instead of sending them. handleChat splits the text on whitespace, execute dispatches on the
 * first word, and helpers check argument counts, look up modules and turn key names into key
 * codes. Any exception from a command is caught and its message printed to local chat. bind and
 * set save the shared config immediately.
 */
package net.privirex.command;

import com.google.gson.JsonPrimitive;

import java.util.Locale;
import java.util.stream.Collectors;

import net.privirex.PriviRex;
import net.privirex.module.Module;
import net.privirex.module.visuals.Waypoints;
import net.privirex.module.world.Printer;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.setting.Setting;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class CommandManager {

    public static final String PREFIX = ".";

    /** Returns false to cancel sending. */
    public boolean handleChat(String message) {
        // Messages without the prefix pass through with true; any prefixed message is never sent,
        // so a bare "." returns false with no output.
        if (!message.startsWith(PREFIX)) return true;
        // Example: ".set Crosshair Size 2" becomes [set, Crosshair, Size, 2]; the trim keeps a
        // leading space from producing an empty first token.
        String[] args = message.substring(PREFIX.length()).trim().split("\\s+");
        if (args.length == 0 || args[0].isEmpty()) return false;
        // The helpers report bad input as IllegalArgumentException, and parse failures throw too;
        // all of them end up printed here.
        try {
            execute(args);
        } catch (Exception e) {
            print("\u00a7cError: " + e.getMessage());
        }
        return false;
    }

    private void execute(String[] args) {
        switch (args[0].toLowerCase(Locale.ROOT)) {
            case "help" -> {
                print("\u00a7d.toggle <module>\u00a77 - toggle a module");
                print("\u00a7d.bind <module> <key|none>\u00a77 - set a keybind");
                print("\u00a7d.set <module> <setting> <value>\u00a77 - change a setting");
                print("\u00a7d.modules\u00a77 - list modules");
                print("\u00a7d.printer\u00a77 - schematic printer (list, load, here, materials, folder)");
                print("\u00a7d.waypoint\u00a77 - waypoints (add <name>, del <name>, list, clear)");
                print("\u00a7d.save\u00a77 / \u00a7d.load\u00a77 - config");
            }
            // The short alias t shares this branch; module() throws when the name is missing or
            // unknown.
            case "t", "toggle" -> {
                Module m = module(args, 1);
                m.toggle();
                print(m.getName() + " " + (m.isEnabled() ? "\u00a7aenabled" : "\u00a7cdisabled"));
            }
            case "bind" -> {
                Module m = module(args, 1);
                // The module is resolved before the count check, so ".bind Foo" with an unknown
                // Foo reports the module first.
                need(args, 3);
                int key = parseKey(args[2]);
                m.setKey(key);
                print(m.getName() + " bound to \u00a7d" + (key == -1 ? "None" : args[2].toUpperCase(Locale.ROOT)));
                PriviRex.config.save();
            }
            case "set" -> {
                Module m = module(args, 1);
                need(args, 4);
                // Setting names are compared with spaces removed and case ignored, so "Line Width"
                // is typed as linewidth; the first match wins.
                Setting<?> s = m.getSettings().stream()
                        .filter(x -> x.getName().replace(" ", "").equalsIgnoreCase(args[2]))
                        .findFirst().orElseThrow(() -> new IllegalArgumentException("No setting " + args[2]));
                if (s instanceof BooleanSetting b) {
                    // Accepts "true" or "on" in any case; any other word sets false.
                    b.set(Boolean.parseBoolean(args[3]) || args[3].equalsIgnoreCase("on"));
                } else if (s instanceof NumberSetting n) {
                    n.set(Double.parseDouble(args[3]));
                } else if (s instanceof ModeSetting md) {
                    // The raw word goes to fromJson as a JSON string; settings of any other type
                    // are left unchanged, but they are still printed and saved.
                    md.fromJson(new JsonPrimitive(args[3]));
                }
                print(m.getName() + " " + s.getName() + " = \u00a7d" + s.display());
                PriviRex.config.save();
            }
            // These modules receive the whole args array, with the command word still at index 0.
            case "printer", "p" -> PriviRex.modules.get(Printer.class).command(args);
            case "waypoint", "waypoints", "wp" -> PriviRex.modules.get(Waypoints.class).command(args);
            case "modules", "list" -> print(PriviRex.modules.all().stream()
                    .map(m -> (m.isEnabled() ? "\u00a7a" : "\u00a77") + m.getName())
                    .collect(Collectors.joining("\u00a78, ")));
            case "save" -> { PriviRex.config.save(); print("Config saved."); }
            case "load" -> { PriviRex.config.load(); print("Config loaded."); }
            default -> print("\u00a7cUnknown command. Try .help");
        }
    }

    private Module module(String[] args, int i) {
        need(args, i + 1);
        Module m = PriviRex.modules.get(args[i]);
        if (m == null) throw new IllegalArgumentException("No module named " + args[i]);
        return m;
    }

    /**
     * n counts array elements including the command word, so need(args, 4) means three words after
     * it.
     */
    private static void need(String[] args, int n) {
        if (args.length < n) throw new IllegalArgumentException("Not enough arguments. Try .help");
    }

    private static int parseKey(String name) {
        // -1 marks an unbound key.
        if (name.equalsIgnoreCase("none")) return -1;
        // maps short names onto key.keyboard.* translation keys
        String translation = "key.keyboard." + name.toLowerCase(Locale.ROOT)
                .replace("rshift", "right.shift").replace("lshift", "left.shift")
                .replace("rctrl", "right.control").replace("lctrl", "left.control")
                .replace("ralt", "right.alt").replace("lalt", "left.alt");
        // Example: "rshift" becomes key.keyboard.right.shift; a lookup result equal to field_16237
        // is rejected as an unknown key.
        class_3675.class_306 key = class_3675.method_15981(translation);
        if (key == class_3675.field_16237)
            throw new IllegalArgumentException("Unknown key " + name);
        return key.method_1444();
    }

    public static void print(String msg) {
        class_310 mc = class_310.method_1551();
        // Returns silently while field_1705 is null, so commands run then produce no output.
        if (mc.field_1705 == null) return;
        // Every message gets the same EVADE prefix in front of msg.
        mc.field_1705.method_1743().method_1812(class_2561.method_43470("\u00a7c\u00a7lEVADE \u00a78\u00bb \u00a7r" + msg));
    }
}
