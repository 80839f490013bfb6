/*
 * Builds a list of text lines from the player's position. The X/Y/Z line always comes first,
 * followed by the converted-coordinate, facing and biome lines in that fixed order, each added
 * only when its setting is on.
 */
package net.privirex.module.hud;

import java.util.ArrayList;
import java.util.List;

import net.privirex.module.TextHudModule;
import net.privirex.setting.BooleanSetting;
import net.minecraft.class_1937;
import net.minecraft.class_2350;
import net.minecraft.class_746;

public class CoordsHud extends TextHudModule {
    private final BooleanSetting direction = add(new BooleanSetting("Direction", true));
    private final BooleanSetting biome = add(new BooleanSetting("Biome", true));
    private final BooleanSetting nether = add(new BooleanSetting("Nether Coords", false));

    public CoordsHud() {
        super("Coordinates", "Your position, facing and biome.", 4, 168);
        setEnabled(true);
    }

    @Override
    protected List<String> lines(boolean preview) {
        class_746 p = mc.field_1724;
        List<String> out = new ArrayList<>();
        out.add(String.format("X %.1f  Y %.1f  Z %.1f", p.method_23317(), p.method_23318(), p.method_23321()));
        if (nether.get()) {
            // The method_27983 comparison chooses both factor and label. On a match, the line
            // reads "Overworld" with X and Z multiplied by 8; otherwise it reads "Nether" with a
            // factor of 0.125, so X 800 shows as 100.
            boolean inNether = mc.field_1687.method_27983() == class_1937.field_25180;
            double s = inNether ? 8 : 0.125;
            out.add(String.format("%s %.0f, %.0f", inNether ? "Overworld" : "Nether",
                    p.method_23317() * s, p.method_23321() * s));
        }
        if (direction.get()) {
            class_2350 d = p.method_5735();
            // Three class_2350 constants map to explicit axis signs, and every other value falls
            // through to "-X".
            String axis = switch (d) {
                case field_11043 -> "-Z";
                case field_11035 -> "+Z";
                case field_11034 -> "+X";
                default -> "-X";
            };
            // The name from method_15434 gets only its first letter upper-cased, followed by the
            // axis in parentheses.
            out.add(cap(d.method_15434()) + " (" + axis + ")");
        }
        if (biome.get()) {
            // The line is added only when method_40230 yields a present key. Its path becomes
            // title case, so "dark_forest" turns into "Dark Forest".
            mc.field_1687.method_23753(p.method_24515()).method_40230()
                    .ifPresent(key -> out.add(pretty(key.method_29177().method_12832())));
        }
        return out;
    }

    /**
     * Returns an empty string unchanged so that charAt(0) is never reached on it.
     */
    private static String cap(String s) { return s.isEmpty() ? s : Character.toUpperCase(s.charAt(0)) + s.substring(1); }

    private static String pretty(String path) {
        StringBuilder sb = new StringBuilder();
        // Each underscore-separated part is capitalised and followed by a space, and trim drops
        // only the trailing one. Doubled underscores leave an empty part, so "a__b" becomes "A
        // B".
        for (String part : path.split("_")) sb.append(cap(part)).append(' ');
        return sb.toString().trim();
    }
}
