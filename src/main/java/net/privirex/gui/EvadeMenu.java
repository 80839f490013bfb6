/*
 * Draws a module browser in one of two layouts and routes mouse and key input back into the same
 * geometry. The first layout is a centred window with a sidebar of pages and a grid or list of
 * modules. The second, used when guiStyle is "Doomsday", is free-floating category panels whose
 * positions live in a static map saved as JSON. The drawing method recomputes the window bounds
 * into fields each frame, and the click handler reads those fields, so hit tests follow the last
 * drawn frame. Render and click code rebuild module lists through modulesFor with the same search
 * text, so indices line up. Key listening, slider drags and panel drags are held in fields that a
 * press sets and a key press or release clears.
 */
package net.privirex.gui;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.privirex.PriviRex;
import net.privirex.module.Category;
import net.privirex.module.Module;
import net.privirex.module.client.ClientSettings;
import net.privirex.setting.BooleanSetting;
import net.privirex.setting.ColorSetting;
import net.privirex.setting.KeySetting;
import net.privirex.setting.ModeSetting;
import net.privirex.setting.NumberSetting;
import net.privirex.setting.Setting;
import net.privirex.util.ColorUtil;
import net.privirex.util.Logo;
import net.privirex.util.Theme;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_2561;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_437;

import org.joml.Matrix3x2fStack;
import org.lwjgl.glfw.GLFW;

public class EvadeMenu extends class_437 {
    /**
     * Sidebar entries in display order. ALL has a null category, so modulesFor keeps every
     * non-client module. SETTINGS maps to CLIENT, which modulesFor always drops, so that page is
     * drawn by renderSettingsPage instead of the grid.
     */
    private enum Page {
        ALL("All Mods", null),
        COMBAT("Combat", Category.COMBAT),
        PVP("PvP macros", Category.PVP),
        MOVEMENT("Movement", Category.MOVEMENT),
        SERVER("Server-facing", Category.SERVER),
        VISUALS("Visuals", Category.VISUALS),
        WORLD("World", Category.WORLD),
        UTILITY("Utility", Category.UTILITY),
        HUD("HUD", Category.HUD),
        MODS("Mods", Category.MODS),
        MISC("Misc", Category.MISC),
        SETTINGS("Settings", Category.CLIENT);

        final String label;
        final Category category;
        Page(String label, Category category) { this.label = label; this.category = category; }
    }

    /**
     * Static, so a newly built menu reopens on the last page used.
     */
    private static Page page = Page.ALL;
    /**
     * Static, but the constructor resets it, so only open() can start a menu on a module's
     * settings.
     */
    private static Module selected;      // non-null = viewing a module's settings

    private String search = "";
    private boolean searchFocused;
    /**
     * scroll eases toward scrollTarget each frame; scrollTarget is clamped to the content height
     * only inside the render methods.
     */
    private double scroll, scrollTarget;

    private long openedAt;                   // open transition
    /**
     * Animation values keyed by strings such as "hover:" plus a module name, or by setting
     * objects. Entries are never removed. Modules with equal names share entries.
     */
    private final Map<Object, Float> anim = new HashMap<>();
    /**
     * Set at construction, so the first frame's dt spans the time since the menu object was built,
     * capped at 0.1 s.
     */
    private long lastFrame = System.nanoTime();
    private float dt;

    /**
     * Null when idle. The next key press writes into it, and the next click clears it without any
     * other effect.
     */
    private Object listening;                // module (menu rebind) or KeySetting (bind a key)
    private NumberSetting dragging;          // slider being dragged
    /**
     * Slider left edge and width captured on press, so updateSlider can map later mouse x values
     * without the row position.
     */
    private int dragX, dragW;

    // layout, computed each frame
    private int wx, wy, ww, wh, cx, cy, cw, ch;

    /**
     * Shared by drawing and hit-testing. Changing one value moves both the visuals and the click
     * areas, which are computed separately.
     */
    private static final int SIDEBAR = 118, CARD_H = 56, GAP = 8, ROW_H = 24, SLIDER_W = 120, NAV_STEP = 18;

    /**
     * Clearing the static selection here means a plain new menu always starts on a module list or
     * the Settings page.
     */
    public EvadeMenu() { super(class_2561.method_43470("Evade")); selected = null; }

    /** Opens the menu, optionally jumping straight to a module's settings. */
    public static EvadeMenu open(Module select) {
        // Built before assigning, because the constructor would otherwise wipe the selection.
        EvadeMenu m = new EvadeMenu();
        if (select != null) selected = select;
        return m;
    }

    /**
     * Records the start of the 220 ms open transition eased in the drawing method.
     */
    @Override
    protected void method_25426() { openedAt = System.currentTimeMillis(); }

    /**
     * Looked up on every call, so setting changes take effect on the next frame.
     */
    private ClientSettings settings() { return PriviRex.modules.get(ClientSettings.class); }

    @Override
    public void method_25420(class_332 ctx, int mouseX, int mouseY, float delta) {
        if (settings().blur.get()) super.method_25420(ctx, mouseX, mouseY, delta); // vanilla blur
        ctx.method_25296(0, 0, this.field_22789, this.field_22790, 0xB0000000, 0xD0140005); // dim gradient
    }

    @Override
    public void method_25394(class_332 ctx, int mouseX, int mouseY, float delta) {
        super.method_25394(ctx, mouseX, mouseY, delta);

        long now = System.nanoTime();
        // Frame time in seconds, capped at 0.1 so a stall cannot push the exponential smoothing
        // past its target. At 60 fps dt is about 0.0167.
        dt = Math.min(0.1f, (now - lastFrame) / 1_000_000_000f);
        lastFrame = now;
        // Frame-rate independent easing. At dt 0.0167 the factor is 1 - exp(-0.3) ≈ 0.26, so
        // scroll closes about a quarter of the remaining gap per frame.
        scroll += (scrollTarget - scroll) * (1.0 - Math.exp(-18f * dt));           // smooth scrolling

        // Window is at most 680x380 with at least 15 px margin per side. For a 500-wide screen ww
        // is 470 and wx is 15. The content area starts 132 px right of wx, and cw leaves 14 px on
        // the right for the scrollbar at cx+cw+6.
        ww = Math.min(this.field_22789 - 30, 680);
        wh = Math.min(this.field_22790 - 30, 380);
        wx = (this.field_22789 - ww) / 2;
        wy = (this.field_22790 - wh) / 2;
        cx = wx + SIDEBAR + 14;
        cy = wy + 44;
        cw = ww - SIDEBAR - 28;
        ch = wh - 54;

        // Open transition: scale + slide, centered
        float open = settings().animations.get() ? ease(Math.min(1f, (System.currentTimeMillis() - openedAt) / 220f)) : 1f;
        // Everything drawn after the push scales about the screen centre and slides up into place.
        // At 110 ms eased open is 0.875, giving scale 0.9925 and a 1.75 px offset. Hit tests use
        // the unscaled coordinates.
        Matrix3x2fStack m = ctx.method_51448();
        m.pushMatrix();
        float s = 0.94f + 0.06f * open;
        m.translate(this.field_22789 / 2f, this.field_22790 / 2f + (1f - open) * 14f);
        m.scale(s, s);
        m.translate(-this.field_22789 / 2f, -this.field_22790 / 2f);

        // Panels mode replaces the whole window, including the sidebar and top bar.
        if (panelsMode()) {
            renderPanels(ctx, mouseX, mouseY);
        } else {
            Theme.round(ctx, wx - 3, wy - 3, wx + ww + 3, wy + wh + 3, 0x30E11D2E);      // soft outer glow
            Theme.roundBordered(ctx, wx, wy, wx + ww, wy + wh, Theme.BG, Theme.BORDER);

            renderSidebar(ctx, mouseX, mouseY);
            renderTopBar(ctx, mouseX, mouseY);
            // A selected module takes priority over the page. The Settings page reuses the same
            // renderer with the ClientSettings module.
            if (selected != null) renderSettingsPage(ctx, mouseX, mouseY, selected);
            else if (page == Page.SETTINGS) renderSettingsPage(ctx, mouseX, mouseY, settings());
            else renderGrid(ctx, mouseX, mouseY);
        }

        m.popMatrix();
    }

    // ----------------------------------------------------------------- sidebar

    private void renderSidebar(class_332 ctx, int mx, int my) {
        class_327 tr = this.field_22793;
        ctx.method_25294(wx + 1, wy + 1, wx + SIDEBAR, wy + wh - 1, Theme.SIDEBAR);
        ctx.method_25294(wx + SIDEBAR, wy + 1, wx + SIDEBAR + 1, wy + wh - 1, Theme.BORDER);

        // brand lockup
        Logo.lockup(ctx, wx + 12, wy + 11, 22);
        small(ctx, "C L I E N T", wx + 40, wy + 31, Theme.TEXT_FAINT, 0.65f);
        ctx.method_25294(wx + 12, wy + 40, wx + 34, wy + 41, Theme.RED);

        // Sidebar rows start 52 px below the window top and step by NAV_STEP. method_25402 walks
        // the same offsets, so both loops must change together.
        int y = wy + 52;
        for (Page p : Page.values()) {
            if (p == Page.SETTINGS) continue; // listed separately below
            // A page shows as active only while no module is selected, even though page keeps its
            // value underneath.
            navItem(ctx, p.label, countLabel(p), y, mx, my, page == p && selected == null);
            y += NAV_STEP;
        }
        // Extra 8 px gap plus a divider before the two fixed entries. The click handler adds the
        // same 8 and NAV_STEP + 2.
        y += 8;
        ctx.method_25294(wx + 12, y - 4, wx + SIDEBAR - 12, y - 3, Theme.BORDER);
        navItem(ctx, "Edit HUD Layout", null, y, mx, my, false);
        y += NAV_STEP + 2;
        navItem(ctx, "Settings", null, y, mx, my, page == Page.SETTINGS && selected == null);

        // Falls back to an empty string when either lookup is null.
        String user = field_22787 != null && field_22787.method_1548() != null ? field_22787.method_1548().method_1676() : "";
        small(ctx, user, wx + 12, wy + wh - 22, Theme.TEXT_DIM, 0.75f);
        small(ctx, "v" + PriviRex.VERSION, wx + 12, wy + wh - 13, Theme.TEXT_FAINT, 0.75f);
    }

    /**
     * Counts over the unfiltered list, giving "enabled/total" such as "3/10" regardless of search
     * text.
     */
    private String countLabel(Page p) {
        List<Module> list = modulesFor(p, "");
        long on = list.stream().filter(Module::isEnabled).count();
        return on + "/" + list.size();
    }

    private void navItem(class_332 ctx, String label, String badge, int y, int mx, int my, boolean active) {
        // Hover band runs from y-4 to y+NAV_STEP-4, the same band the click handler tests.
        boolean hover = mx >= wx + 6 && mx < wx + SIDEBAR - 6 && my >= y - 4 && my < y + NAV_STEP - 4;
        // Eases toward 1 when active, 0.5 when hovered and 0 otherwise, keyed by label so each
        // entry fades on its own.
        float t = animate("nav:" + label, active ? 1f : (hover ? 0.5f : 0f), 16f);
        if (t > 0.01f) Theme.round(ctx, wx + 6, y - 4, wx + SIDEBAR - 6, y + NAV_STEP - 4,
                Theme.alpha(0xFF2A0B10, t));
        if (active) ctx.method_25294(wx + 6, y - 2, wx + 8, y + NAV_STEP - 6, Theme.RED);
        ctx.method_51433(this.field_22793, label, wx + 14, y + 1, active ? Theme.TEXT : Theme.lerpColor(Theme.TEXT_DIM, Theme.TEXT, t), false);
        // Right-aligned using the text width times 0.75 because small() draws it at 0.75 scale.
        if (badge != null) small(ctx, badge, wx + SIDEBAR - 12 - Math.round(this.field_22793.method_1727(badge) * 0.75f),
                y + 3, active ? Theme.RED_BRIGHT : Theme.TEXT_FAINT, 0.75f);
    }

    // ---------------------------------------------------------------- top bar

    private void renderTopBar(class_332 ctx, int mx, int my) {
        // The title is drawn at 1.5 scale after translating to its origin, so coordinates inside
        // the push are in scaled units.
        String title = selected != null ? selected.getName() : page.label;
        Matrix3x2fStack m = ctx.method_51448();
        m.pushMatrix();
        m.translate(cx, wy + 14);
        m.scale(1.5f, 1.5f);
        ctx.method_51433(this.field_22793, title, 0, 0, Theme.TEXT, false);
        m.popMatrix();

        // close button
        int bx = wx + ww - 22, by = wy + 10;
        // 14 px close button 22 px from the right edge. method_25402 tests the same box before any
        // other window hit test.
        boolean hc = mx >= bx && mx < bx + 14 && my >= by && my < by + 14;
        Theme.round(ctx, bx, by, bx + 14, by + 14, hc ? Theme.RED : 0xFF1A1A1F);
        ctx.method_51433(this.field_22793, "x", bx + 4, by + 3, Theme.TEXT, false);

        // search box (module lists only)
        if (selected == null && page != Page.SETTINGS) {
            // Search box sits 8 px left of the close button, at wx+ww-180. The click handler
            // recomputes this position as a literal.
            int sw = 150, sx = bx - 8 - sw, sy = wy + 9;
            boolean hs = mx >= sx && mx < sx + sw && my >= sy && my < sy + 16;
            Theme.roundBordered(ctx, sx, sy, sx + sw, sy + 16, 0xFF111114,
                    searchFocused ? Theme.RED : (hs ? 0xFF3A3A44 : Theme.BORDER));
            // Placeholder only while the query is empty and the box unfocused; typing text or
            // focusing shows the real query.
            String shown = search.isEmpty() && !searchFocused ? "Search mods..." : search;
            // Caret is visible during alternating 500 ms halves of each second.
            boolean caret = searchFocused && (System.currentTimeMillis() / 500) % 2 == 0;
            ctx.method_51433(this.field_22793, this.field_22793.method_27523(shown, sw - 14) + (caret ? "_" : ""),
                    sx + 6, sy + 4, search.isEmpty() && !searchFocused ? Theme.TEXT_FAINT : Theme.TEXT, false);
        }
    }

    /** Modules of a page (client settings excluded), filtered by name or description. */
    private List<Module> modulesFor(Page p, String filter) {
        // Drops client settings, keeps only the page's category unless it is ALL, and matches the
        // filter case-insensitively against name or description. An empty filter keeps everything,
        // and order follows PriviRex.modules.all().
        List<Module> out = new ArrayList<>();
        String f = filter.toLowerCase(Locale.ROOT);
        for (Module mod : PriviRex.modules.all()) {
            if (mod.getCategory() == Category.CLIENT) continue;
            if (p.category != null && mod.getCategory() != p.category) continue;
            if (!f.isEmpty() && !mod.getName().toLowerCase(Locale.ROOT).contains(f)
                    && !mod.getDescription().toLowerCase(Locale.ROOT).contains(f)) continue;
            out.add(mod);
        }
        return out;
    }

    /** Draggable "moving panels" style for the module pages (Doomsday). */
    private boolean panelsMode() {
        // Applies only to module lists; opening a module or the Settings page falls back to the
        // window layout even in this style.
        return settings().guiStyle.get().equals("Doomsday") && selected == null && page != Page.SETTINGS;
    }

    /**
     * Panel width, header height, row height and default spacing in pixels.
     */
    private static final int P_W = 128, P_HEAD = 15, P_ROW = 12, P_GAP = 8;
    /**
     * Null until ensurePositions first runs, then keyed by Page label. Shared by every menu
     * instance for the rest of the process.
     */
    private static Map<String, int[]> PANEL_POS; // category label -> {x, y}, persisted
    /**
     * PRow.y is the row's absolute screen y, already offset by the panel's header.
     */
    private record PRow(Module mod, int y) {}
    private record Panel(String title, int x, int y, int w, int h, List<PRow> rows) {}

    /**
     * Resolves to evade/panels.json inside the Fabric config directory.
     */
    private static Path posFile() {
        return FabricLoader.getInstance().getConfigDir()
                .resolve("evade").resolve("panels.json");
    }

    /** Default positions fill empty space as a responsive grid; search never re-layouts. */
    private void ensurePositions() {
        // Loads the saved file at most once per process. Any read or parse error leaves the map
        // empty, so defaults fill every panel.
        if (PANEL_POS == null) {                       // first use: load saved positions (drag overrides)
            PANEL_POS = new LinkedHashMap<>();
            try {
                if (Files.exists(posFile())) {
                    // A TypeToken keeps the generic map type for Gson, which would otherwise lose
                    // it to erasure.
                    Type t = new TypeToken<LinkedHashMap<String, int[]>>() {}.getType();
                    Map<String, int[]> m = new Gson().fromJson(Files.readString(posFile()), t);
                    // Guarded because Gson's fromJson can return null, for example on an empty
                    // file.
                    if (m != null) PANEL_POS.putAll(m);
                }
            } catch (Exception ignored) {}
        }
        int margin = 30, top = 44;
        // Columns of P_W plus gap that fit inside 30 px margins, clamped to 1..6. For a screen 854
        // wide: (854 - 60 + 8) / 136 = 5 columns, and startX = (854 - 672) / 2 = 91.
        int cols = Math.max(1, Math.min((this.field_22789 - margin * 2 + P_GAP) / (P_W + P_GAP), 6));
        int startX = (this.field_22789 - (cols * P_W + (cols - 1) * P_GAP)) / 2;
        int[] colBase = new int[cols];
        Arrays.fill(colBase, top);
        for (Page p : Page.values()) {
            if (p == Page.ALL || p == Page.SETTINGS) continue;
            List<Module> mods = modulesFor(p, "");           // full size keeps layout stable
            if (mods.isEmpty()) continue;
            // Panel height from the unfiltered module count. Five modules give 15 + 60 + 3 = 78.
            int h = P_HEAD + mods.size() * P_ROW + 3;
            int col = 0;
            // Places each panel in the shortest column; ties go to the lowest column index.
            for (int i = 1; i < cols; i++) if (colBase[i] < colBase[col]) col = i;      // shortest column
            // Saved or dragged positions win. colBase still advances, so the default slots of
            // later panels do not depend on which positions were saved.
            PANEL_POS.putIfAbsent(p.label, new int[]{startX + col * (P_W + P_GAP), colBase[col]});
            colBase[col] += h + P_GAP;
        }
    }

    /**
     * Called after a drag ends; write errors are swallowed and the positions stay in memory only.
     */
    private void savePositions() {
        try {
            Files.createDirectories(posFile().getParent());
            Files.writeString(posFile(), new Gson().toJson(PANEL_POS));
        } catch (Exception ignored) {}
    }

    /**
     * Rebuilt on every frame and click. Heights follow the search-filtered lists while positions
     * stay fixed, and pages with no matches get no panel at all.
     */
    private List<Panel> layoutPanels() {
        ensurePositions();
        List<Panel> out = new ArrayList<>();
        for (Page p : Page.values()) {
            if (p == Page.ALL || p == Page.SETTINGS) continue;
            List<Module> mods = modulesFor(p, search);
            if (mods.isEmpty()) continue;
            int[] pos = PANEL_POS.getOrDefault(p.label, new int[]{40, 44});
            int x = pos[0], y = pos[1];
            int h = P_HEAD + mods.size() * P_ROW + 3;
            List<PRow> rows = new ArrayList<>();
            // Row i sits at the panel top plus the header plus i row heights, the same y that
            // clickPanels hit-tests.
            for (int i = 0; i < mods.size(); i++) rows.add(new PRow(mods.get(i), y + P_HEAD + i * P_ROW));
            out.add(new Panel(p.label, x, y, P_W, h, rows));
        }
        return out;
    }

    private void renderPanels(class_332 ctx, int mx, int my) {
        // Top strip in panels mode: label, three text buttons and a centred search box, all placed
        // relative to the screen width.
        small(ctx, "MODULES", this.field_22789 / 2 - 150, 16, Theme.TEXT, 0.9f);
        boolean hSet = topBtnHover(mx, my, 0), hHud = topBtnHover(mx, my, 1), hX = topBtnHover(mx, my, 2);
        small(ctx, "SETTINGS", topBtnX(0), 16, hSet ? Theme.RED_BRIGHT : Theme.TEXT_DIM, 0.9f);
        small(ctx, "EDIT HUD", topBtnX(1), 16, hHud ? Theme.RED_BRIGHT : Theme.TEXT_DIM, 0.9f);
        small(ctx, "CLOSE", topBtnX(2), 16, hX ? Theme.RED_BRIGHT : Theme.TEXT_DIM, 0.9f);

        // top-center search
        int sw = 150, sx = (this.field_22789 - sw) / 2, sy = 28;
        // Centred 150 px box at y 28; clickPanels repeats these numbers for focus.
        Theme.roundBordered(ctx, sx, sy, sx + sw, sy + 16, 0xF2111114, searchFocused ? Theme.RED : Theme.BORDER);
        boolean caret = searchFocused && (System.currentTimeMillis() / 500) % 2 == 0;
        // Unlike the window layout, the caret is appended to the text here, and the placeholder is
        // "Search".
        String shown = search.isEmpty() && !searchFocused ? "Search" : search + (caret ? "_" : "");
        // The placeholder is centred by its measured width; typed text is left-aligned 6 px in.
        ctx.method_51433(this.field_22793, shown, sx + (search.isEmpty() && !searchFocused
                ? (sw - this.field_22793.method_1727("Search")) / 2 : 6), sy + 4,
                search.isEmpty() && !searchFocused ? Theme.TEXT_FAINT : Theme.TEXT, false);

        for (Panel panel : layoutPanels()) {
            // Skips panels ending above y 40 or starting below the screen, so they are neither
            // drawn nor shown as hovered.
            if (panel.y + panel.h < 40 || panel.y > this.field_22790) continue;             // off-screen
            Theme.roundBordered(ctx, panel.x, panel.y, panel.x + panel.w, panel.y + panel.h, Theme.BG, Theme.BORDER);
            boolean hHead = mx >= panel.x && mx < panel.x + panel.w && my >= panel.y && my < panel.y + P_HEAD;
            // Header stays highlighted while its panel is being dragged, even if the cursor leaves
            // it.
            ctx.method_25294(panel.x + 1, panel.y + 1, panel.x + panel.w - 1, panel.y + P_HEAD,
                    hHead || panel.title.equals(dragTitle) ? 0xFF201013 : 0xFF0E0E11);
            int tw = this.field_22793.method_1727(panel.title);
            ctx.method_51433(this.field_22793, panel.title, panel.x + (panel.w - tw) / 2, panel.y + 3, Theme.TEXT, false);
            small(ctx, "⋮⋮", panel.x + 5, panel.y + 4, Theme.TEXT_FAINT, 0.9f); // drag grip
            ctx.method_25294(panel.x + 1, panel.y + P_HEAD, panel.x + panel.w - 1, panel.y + P_HEAD + 1, Theme.RED);
            for (PRow r : panel.rows) {
                boolean hover = mx >= panel.x && mx < panel.x + panel.w && my >= r.y && my < r.y + P_ROW;
                // Uses its own "pon:" keys, so fades here are separate from the card and row
                // animations.
                float on = animate("pon:" + r.mod.getName(), r.mod.isEnabled() ? 1f : 0f, 16f);
                if (on > 0.01f) ctx.method_25294(panel.x + 1, r.y, panel.x + panel.w - 1, r.y + P_ROW, Theme.alpha(0xFF3C0F16, on));
                if (hover) ctx.method_25294(panel.x + 1, r.y, panel.x + panel.w - 1, r.y + P_ROW, ColorUtil.HOVER);
                // Accent bar appears once the on value passes halfway, so it snaps while the fill
                // fades.
                if (on > 0.5f) ctx.method_25294(panel.x + 1, r.y + 1, panel.x + 2, r.y + P_ROW - 1, Theme.RED);
                ctx.method_51433(this.field_22793, this.field_22793.method_27523(r.mod.getName(), panel.w - 10),
                        panel.x + 6, r.y + 2, on > 0.5f ? Theme.TEXT : Theme.lerpColor(Theme.TEXT_DIM, Theme.TEXT, hover ? 1f : 0f), false);
            }
        }
        small(ctx, "Drag a panel's header to move it", 8, this.field_22790 - 22, Theme.TEXT_FAINT, 0.8f);
        small(ctx, PriviRex.NAME + " v" + PriviRex.VERSION, this.field_22789 - 90, this.field_22790 - 12, Theme.TEXT_FAINT, 0.8f);
    }

    /**
     * Three buttons 60 px apart starting 70 px left of centre. On an 854-wide screen they sit at x
     * 357, 417 and 477, each 50 px wide and hit between y 14 and 24.
     */
    private int topBtnX(int i) { return this.field_22789 / 2 - 70 + i * 60; }
    private boolean topBtnHover(int mx, int my, int i) {
        int x = topBtnX(i); return my >= 14 && my < 24 && mx >= x && mx < x + 50;
    }

    /**
     * Order matters: the search box is tested first and clears focus on any other click. Then come
     * the top buttons, then panels from top-most down. Every click is consumed, including ones on
     * empty space.
     */
    private boolean clickPanels(double mx, double my, int button) {
        int sw = 150, sx = (this.field_22789 - sw) / 2, sy = 28;
        searchFocused = mx >= sx && mx < sx + sw && my >= sy && my < sy + 16;
        if (searchFocused) return true;
        if (topBtnHover((int) mx, (int) my, 0)) { go(Page.SETTINGS); return true; }
        if (topBtnHover((int) mx, (int) my, 1)) { this.field_22787.method_1507(new HudEditorScreen(this)); return true; }
        if (topBtnHover((int) mx, (int) my, 2)) { this.method_25419(); return true; }
        // Draw order puts later panels on top, so reversing it gives the top-most panel first hit.
        for (Panel panel : layoutPanels().reversed()) {                // the last drawn lies on top
            if (mx >= panel.x && mx < panel.x + panel.w && my >= panel.y && my < panel.y + P_HEAD) {
                // Stores the grab offset so the drag handler keeps the cursor at the same spot on
                // the header.
                dragTitle = panel.title;                 // start dragging this panel
                dragOX = (int) mx - panel.x;
                dragOY = (int) my - panel.y;
                return true;
            }
            for (PRow r : panel.rows) {
                if (mx >= panel.x && mx < panel.x + panel.w && my >= r.y && my < r.y + P_ROW) {
                    // Right-click selects the module, which turns panels mode off on the next
                    // frame because panelsMode requires no selection.
                    if (button == 1) { selected = r.mod; scrollTarget = 0; scroll = 0; }
                    else if (button == 0) r.mod.toggle();
                    return true;
                }
            }
        }
        return true;
    }

    /**
     * With the maximum 680 window, cw is 534, giving three card columns.
     */
    private int columns() { return cw >= 420 ? 3 : 2; }

    private String style() { return settings().guiStyle.get(); }
    private boolean cards() { return style().equals("Cards"); }
    /**
     * Cards use two or three columns, the "Doomsday" style two, and any other style one.
     */
    private int cols() { return cards() ? columns() : style().equals("Doomsday") ? 2 : 1; }
    private int rowH() { return cards() ? CARD_H : style().equals("Doomsday") ? 16 : 22; }
    private int rowGap() { return cards() ? GAP : 3; }

    /**
     * Lays modules out row-major and clamps scrolling before drawing.
     */
    private void renderGrid(class_332 ctx, int mx, int my) {
        List<Module> mods = modulesFor(page, search);
        int cols = cols(), rh = rowH(), rg = rowGap();
        // Column width after gaps. For cw 534, three columns and gap 8: (534 - 16) / 3 = 172.
        int cardW = (cw - rg * (cols - 1)) / cols;
        // Ceiling division: 7 modules in 3 columns need 3 rows.
        int rows = (mods.size() + cols - 1) / cols;
        int contentH = rows * (rh + rg);
        // Clamps scrollTarget to 0..contentH-ch. When content is shorter than the view, the upper
        // bound is negative and the result is 0.
        scrollTarget = Math.max(0, Math.min(scrollTarget, contentH - ch));

        // Everything up to method_44380 is drawn with the content bounds passed here, widened 2 px
        // each side.
        ctx.method_44379(cx - 2, cy, cx + cw + 2, cy + ch);
        for (int i = 0; i < mods.size(); i++) {
            Module mod = mods.get(i);
            int x = cx + (i % cols) * (cardW + rg);
            int y = cy + (i / cols) * (rh + rg) - (int) Math.round(scroll);
            // Skips items lying fully above or below the content area after scrolling.
            if (y + rh < cy || y > cy + ch) continue; // offscreen
            if (cards()) renderCard(ctx, mod, x, y, cardW, mx, my);
            else renderRow(ctx, mod, x, y, cardW, rh, mx, my);
        }
        // Also shows when the page has no modules at all, with empty quotes.
        if (mods.isEmpty()) {
            String msg = "No mods match \"" + search + "\"";
            ctx.method_51433(this.field_22793, msg, cx + (cw - this.field_22793.method_1727(msg)) / 2, cy + 30, Theme.TEXT_DIM, false);
        }
        ctx.method_44380();

        // scrollbar
        if (contentH > ch) {
            // Thumb height is proportional but at least 20 px. For ch 326 and contentH 640 it is
            // 326 * 326 / 640 = 166, and it moves across ch - barH as scroll goes from 0 to
            // contentH - ch.
            int barH = Math.max(20, ch * ch / contentH);
            int barY = cy + (int) ((ch - barH) * (scroll / (contentH - ch)));
            ctx.method_25294(cx + cw + 6, cy, cx + cw + 8, cy + ch, 0xFF16161A);
            ctx.method_25294(cx + cw + 6, barY, cx + cw + 8, barY + barH, Theme.RED);
        }
    }

    private void renderCard(class_332 ctx, Module mod, int x, int y, int w, int mx, int my) {
        // Hover requires the cursor inside the content area, so parts of a card scrolled out of
        // view do not react.
        boolean inView = my >= cy && my < cy + ch;
        boolean hover = inView && mx >= x && mx < x + w && my >= y && my < y + CARD_H;
        float h = animate("hover:" + mod.getName(), hover ? 1f : 0f, 14f);
        float on = animate("on:" + mod.getName(), mod.isEnabled() ? 1f : 0f, 14f);

        // Border blends from the normal colour to dark red by the on value, then toward red by 80%
        // of the hover value.
        int border = Theme.lerpColor(Theme.lerpColor(Theme.BORDER, 0xFF5A1018, on), Theme.RED, h * 0.8f);
        Theme.roundBordered(ctx, x, y, x + w, y + CARD_H, Theme.lerpColor(Theme.CARD, Theme.CARD_HOVER, h), border);
        if (on > 0.01f) ctx.method_25294(x + 1, y + 3, x + 2, y + CARD_H - 3, Theme.alpha(Theme.RED, on));

        small(ctx, mod.getCategory().displayName.toUpperCase(Locale.ROOT), x + 8, y + 6,
                Theme.alpha(Theme.RED, 0.55f + 0.45f * on), 0.65f);
        // A key of -1 marks an unbound module; right-clicking the keybind row sets it.
        if (mod.getKey() != -1) {
            String k = KeySetting.keyName(mod.getKey());
            // Badge width uses the text width times 0.65 to match the scale small() draws it at.
            int kw = Math.round(this.field_22793.method_1727(k) * 0.65f);
            Theme.round(ctx, x + w - kw - 12, y + 4, x + w - 5, y + 13, 0xFF22222A);
            small(ctx, k, x + w - kw - 9, y + 6, Theme.TEXT_DIM, 0.65f);
        }
        ctx.method_51433(this.field_22793, this.field_22793.method_27523(mod.getName(), w - 14), x + 8, y + 15, Theme.TEXT, false);
        small(ctx, trimScaled(mod.getDescription(), w - 14, 0.7f), x + 8, y + 27, Theme.TEXT_DIM, 0.7f);

        Theme.toggle(ctx, x + 8, y + CARD_H - 15, on);

        // The gear is drawn only for modules with settings. The click test is x >= cardW-19 and y
        // >= rh-18 inside the card.
        if (!mod.getSettings().isEmpty()) { // settings gear
            int gx = x + w - 16, gy = y + CARD_H - 16;
            boolean hg = inView && mx >= gx - 3 && mx < gx + 12 && my >= gy - 2 && my < gy + 12;
            Theme.round(ctx, gx - 3, gy - 2, gx + 12, gy + 12, hg ? Theme.RED : 0xFF202027);
            ctx.method_51433(this.field_22793, "⚙", gx + 1, gy + 1, Theme.TEXT, false);
        }
    }

    /**
     * List rendering for the non-card styles. The toggle is always 24 px from the right and the
     * gear 40 px from it.
     */
    private void renderRow(class_332 ctx, Module mod, int x, int y, int w, int rh, int mx, int my) {
        boolean doom = style().equals("Doomsday");
        boolean inView = my >= cy && my < cy + ch;
        boolean hover = inView && mx >= x && mx < x + w && my >= y && my < y + rh;
        float hv = animate("hover:" + mod.getName(), hover ? 1f : 0f, 14f);
        float on = animate("on:" + mod.getName(), mod.isEnabled() ? 1f : 0f, 14f);

        if (doom) {
            if (hv > 0.01f || on > 0.01f)
                ctx.method_25294(x, y, x + w, y + rh, Theme.alpha(0xFF24070C, Math.max(hv * 0.8f, on * 0.5f)));
            ctx.method_25294(x, y, x + 1, y + rh, Theme.lerpColor(Theme.BORDER, Theme.RED, Math.max(on, hv)));
            int tc = Theme.lerpColor(Theme.TEXT_DIM, Theme.TEXT, Math.max(on, hv * 0.7f));
            small(ctx, (on > 0.5f ? "> " : "  ") + mod.getName(), x + 5, y + 4, on > 0.5f ? Theme.RED_BRIGHT : tc, 0.9f);
        } else {
            int fill = Theme.lerpColor(Theme.lerpColor(Theme.CARD, Theme.CARD_HOVER, hv), 0xFF24090E, on * 0.7f);
            int border = Theme.lerpColor(Theme.BORDER, Theme.RED, hv * 0.7f);
            Theme.roundBordered(ctx, x, y, x + w, y + rh, fill, border);
            if (on > 0.01f) ctx.method_25294(x + 1, y + 2, x + 2, y + rh - 2, Theme.alpha(Theme.RED, on));
            // Name width leaves 46 px on the right for the gear and toggle.
            ctx.method_51433(this.field_22793, this.field_22793.method_27523(mod.getName(), w - 46), x + 8, y + (rh - 8) / 2, Theme.TEXT, false);
        }
        Theme.toggle(ctx, x + w - 24, y + (rh - 10) / 2, on);
        if (!mod.getSettings().isEmpty()) {
            int gx = x + w - 40, gy = y + (rh - 10) / 2;
            // The gear hover box is x -2..+11 around gx, while clicks test cardW-42 to cardW-26
            // across the full row height.
            boolean hg = inView && mx >= gx - 2 && mx < gx + 11 && my >= gy - 1 && my < gy + 11;
            small(ctx, "⚙", gx, gy + 1, hg ? Theme.RED_BRIGHT : Theme.TEXT_DIM, 0.9f);
        }
    }

    // -------------------------------------------------------- settings page

    // --- settings page rows: keybind first (except the client settings), then module settings ---

    private List<Object> rowsFor(Module mod) {
        // The string "keybind" stands for the module key row and is left out for client settings.
        // Drawing and clicking both iterate this list, so row order must stay identical.
        List<Object> rows = new ArrayList<>();
        if (mod.getCategory() != Category.CLIENT) rows.add("keybind");
        rows.addAll(mod.getSettings());
        return rows;
    }

    /**
     * Reserves 24 px for the back button and header toggle when a module is selected.
     */
    private int settingsTop() { return selected != null ? cy + 24 : cy; }

    private void renderSettingsPage(class_332 ctx, int mx, int my, Module mod) {
        class_327 tr = this.field_22793;

        // Header row only exists for a selected module; the client Settings page has no back
        // button.
        if (selected != null) { // back button + header toggle
            boolean hb = mx >= cx && mx < cx + 46 && my >= cy && my < cy + 16;
            Theme.round(ctx, cx, cy, cx + 46, cy + 16, hb ? Theme.RED : 0xFF1A1A1F);
            ctx.method_51433(tr, "‹ Back", cx + 7, cy + 4, Theme.TEXT, false);
            small(ctx, trimScaled(mod.getDescription(), cw - 90, 0.8f), cx + 54, cy + 5, Theme.TEXT_DIM, 0.8f);
            // Shares the "on:" key with the card, so the toggle continues the same animation after
            // opening.
            Theme.toggle(ctx, cx + cw - 22, cy + 3, animate("on:" + mod.getName(), mod.isEnabled() ? 1f : 0f, 14f));
        }

        int top = settingsTop();
        List<Object> rows = rowsFor(mod);
        // One keybind row plus six settings gives 7 * 24 = 168 px of content.
        int contentH = rows.size() * ROW_H;
        int viewH = (cy + ch) - top;
        // Same clamp as the grid, against the view height below settingsTop.
        scrollTarget = Math.max(0, Math.min(scrollTarget, contentH - viewH));

        ctx.method_44379(cx - 2, top, cx + cw + 2, cy + ch);
        int y = top - (int) Math.round(scroll);
        for (Object row : rows) {
            // Hover also requires my >= top so rows scrolled under the header do not highlight.
            // The band ROW_H-2 matches clickSettings.
            boolean hover = mx >= cx && mx < cx + cw && my >= y && my < y + ROW_H - 2 && my >= top;
            Theme.round(ctx, cx, y, cx + cw, y + ROW_H - 3, hover ? 0xFF18181D : 0xFF121216);
            String label = row instanceof Setting<?> st ? st.getName() : "Keybind";
            ctx.method_51433(tr, label, cx + 8, y + 7, Theme.TEXT, false);
            // Controls are right-aligned to cx+cw-8, the same right edge clickSettings computes.
            renderControl(ctx, row, mod, cx + cw - 8, y);
            y += ROW_H;
        }
        ctx.method_44380();
    }

    private void renderControl(class_332 ctx, Object row, Module mod, int right, int y) {
        class_327 tr = this.field_22793;
        // Controls are centred 10 px below the row top.
        int midY = y + 10;
        boolean isKeybind = row.equals("keybind");

        if (isKeybind || row instanceof KeySetting) {
            // Compares identity: a module for its keybind row, the setting object for a KeySetting
            // row.
            boolean l = isKeybind ? listening == mod : listening == row;
            String text = l ? "Press a key..." : (isKeybind ? KeySetting.keyName(mod.getKey())
                    : ((KeySetting) row).display());
            // Button is at least 50 px wide, or 14 px wider than its text.
            int w = Math.max(50, tr.method_1727(text) + 14);
            Theme.roundBordered(ctx, right - w, midY - 7, right, midY + 7, 0xFF1A1A20, l ? Theme.RED : Theme.BORDER);
            ctx.method_51433(tr, text, right - w + (w - tr.method_1727(text)) / 2, midY - 4, l ? Theme.RED_BRIGHT : Theme.TEXT, false);
        } else if (row instanceof BooleanSetting b) {
            Theme.toggle(ctx, right - 20, midY - 5, animate(b, b.get() ? 1f : 0f, 14f));
        } else if (row instanceof NumberSetting n) {
            int sx = right - SLIDER_W;
            // Fraction of the range. Value 2.5 on 0..10 gives 0.25, placing the knob 30 px into
            // the 120 px track.
            float pct = (float) ((n.get() - n.getMin()) / (n.getMax() - n.getMin()));
            float shown = animate(n, pct, 20f);
            Theme.round(ctx, sx, midY - 2, sx + SLIDER_W, midY + 2, 0xFF2A2A31);
            // Fill keeps at least 4 px so a value at the minimum still shows a stub.
            Theme.round(ctx, sx, midY - 2, sx + Math.max(4, Math.round(SLIDER_W * shown)), midY + 2, Theme.RED);
            int kx = sx + Math.round(SLIDER_W * shown);
            Theme.round(ctx, kx - 4, midY - 4, kx + 4, midY + 4, 0xFFFFFFFF);
            String v = n.display();
            ctx.method_51433(tr, v, sx - 8 - tr.method_1727(v), midY - 4, Theme.TEXT_DIM, false);
        } else if (row instanceof ModeSetting md) {
            String v = md.get();
            // Box is at least 70 px, or the text plus 30. clickSettings recomputes this width to
            // split it into halves.
            int w = Math.max(70, tr.method_1727(v) + 30);
            Theme.roundBordered(ctx, right - w, midY - 7, right, midY + 7, 0xFF1A1A20, Theme.BORDER);
            ctx.method_51433(tr, "‹", right - w + 5, midY - 4, Theme.RED, false);
            ctx.method_51433(tr, "›", right - 9,      midY - 4, Theme.RED, false);
            ctx.method_51433(tr, v, right - w + (w - tr.method_1727(v)) / 2, midY - 4, Theme.TEXT, false);
        } else if (row instanceof ColorSetting c) {
            // Swatches are 9 px with 3 px gaps, so n of them span n*12-3 px ending at the right
            // edge; eight span 93 px.
            int n = ColorSetting.PALETTE.length, sz = 9, gap = 3;
            int sx = right - (n * (sz + gap) - gap);
            for (int i = 0; i < n; i++) {
                int col = ColorSetting.PALETTE[i];
                int x = sx + i * (sz + gap);
                // Forces full alpha on the stored colour before comparing, so any alpha still
                // matches the palette entry.
                if ((c.get() | 0xFF000000) == col)
                    Theme.round(ctx, x - 2, midY - 6, x + sz + 2, midY + 6, 0xFFFFFFFF);
                ctx.method_25294(x, midY - 4, x + sz, midY + 4, col);
            }
        }
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        // Mouse x, y and button index from the click object.
        double mx = click.comp_4798(), my = click.comp_4799(); int button = click.method_74245();
        // While listening, a click only cancels listening and does nothing else.
        if (listening != null) { listening = null; return true; } // a click cancels key listening
        // Panels mode handles every click itself, including close and search.
        if (panelsMode()) return clickPanels(mx, my, button);

        // top-bar close
        if (mx >= wx + ww - 22 && mx < wx + ww - 8 && my >= wy + 10 && my < wy + 24) { this.method_25419(); return true; }

        // Walks the same offsets as renderSidebar. Any click inside the sidebar is consumed even
        // when it hits no entry.
        if (mx >= wx && mx < wx + SIDEBAR && my >= wy && my < wy + wh) {
            int y = wy + 52;
            for (Page p : Page.values()) {
                if (p == Page.SETTINGS) continue;
                if (my >= y - 4 && my < y + NAV_STEP - 4) { go(p); return true; }
                y += NAV_STEP;
            }
            y += 8;
            // The HUD editor gets this menu as its constructor argument.
            if (my >= y - 4 && my < y + NAV_STEP - 4) { this.field_22787.method_1507(new HudEditorScreen(this)); return true; }
            y += NAV_STEP + 2;
            if (my >= y - 4 && my < y + NAV_STEP - 4) { go(Page.SETTINGS); return true; }
            return true;
        }

        // search box
        int sx = wx + ww - 30 - 150, sy = wy + 9;
        // Any click outside the box unfocuses the search. Focus is impossible on settings pages.
        searchFocused = selected == null && page != Page.SETTINGS
                && mx >= sx && mx < sx + 150 && my >= sy && my < sy + 16;
        if (searchFocused) return true;

        // Clicks outside the content area fall through to the superclass handler.
        if (my < cy || my > cy + ch || mx < cx || mx > cx + cw) return super.method_25402(click, doubled);

        if (selected != null || page == Page.SETTINGS) {
            return clickSettings(mx, my, button);
        }

        // grid: card/row body toggles, gear / right-click opens settings
        List<Module> mods = modulesFor(page, search);
        // Recomputes the grid geometry exactly as renderGrid does so each cell matches what was
        // drawn.
        int cols = cols(), rh = rowH(), rg = rowGap();
        int cardW = (cw - rg * (cols - 1)) / cols;
        for (int i = 0; i < mods.size(); i++) {
            int x = cx + (i % cols) * (cardW + rg);
            int y = cy + (i / cols) * (rh + rg) - (int) Math.round(scroll);
            if (mx < x || mx >= x + cardW || my < y || my >= y + rh) continue;
            Module mod = mods.get(i);
            // Cards hit the gear in their bottom-right 19x18 corner; rows hit a 16 px band 26..42
            // px from the right. Both require the module to have settings.
            boolean gear = cards()
                    ? (!mod.getSettings().isEmpty() && mx >= x + cardW - 19 && my >= y + rh - 18)
                    : (!mod.getSettings().isEmpty() && mx >= x + cardW - 42 && mx < x + cardW - 26);
            // Gear or right-click opens the module's settings with scroll reset; left-click
            // elsewhere toggles it.
            if (gear || button == 1) {
                selected = mod; scrollTarget = 0; scroll = 0;
            } else if (button == 0) {
                mod.toggle();
            }
            return true;
        }
        // Clicks on gaps between cells are consumed too.
        return true;
    }

    private boolean clickSettings(double mx, double my, int button) {
        // The client Settings page edits ClientSettings the same way as any selected module.
        Module mod = selected != null ? selected : settings();
        // Header band is cy..cy+16: the left 46 px go back, the right 24 px toggle the module, and
        // anything else is ignored.
        if (selected != null && my < cy + 16) {
            if (mx < cx + 46) { back(); return true; }
            if (mx >= cx + cw - 24) { mod.toggle(); return true; }
            return true;
        }
        int top = settingsTop();
        // Clicks between the header and the first row do nothing.
        if (my < top) return true;
        int y = top - (int) Math.round(scroll);
        int right = cx + cw - 8;
        for (Object row : rowsFor(mod)) {
            // Advances y by ROW_H per row, matching the render loop. The last 2 px of each row are
            // a dead gap.
            if (my < y || my >= y + ROW_H - 2) { y += ROW_H; continue; }
            // Right-click clears the binding to -1; any other button starts listening for the next
            // key.
            if (row.equals("keybind")) { if (button == 1) mod.setKey(-1); else listening = mod; }
            else if (row instanceof KeySetting k) {
                if (button == 1) k.set(-1); else listening = k;
            }
            else if (row instanceof BooleanSetting b) b.toggle();
            else if (row instanceof NumberSetting n) { if (mx >= right - SLIDER_W) { dragging = n; dragX = right - SLIDER_W; dragW = SLIDER_W; updateSlider(mx); } }
            else if (row instanceof ModeSetting md) {
                // Same width formula as renderControl, so the half split lines up with the drawn
                // box.
                int w = Math.max(70, this.field_22793.method_1727(md.get()) + 30);
                // Passes true only for a non-right click in the right half, where "›" is drawn. A
                // 70 px box splits 35 px from the right edge.
                md.cycle(button != 1 && mx >= right - w / 2.0);
            }
            else if (row instanceof ColorSetting c) {
                int n = ColorSetting.PALETTE.length, sz = 9, gap = 3;
                int sx = right - (n * (sz + gap) - gap);
                // Index from the offset into the strip; a click in the gap after a swatch picks
                // that swatch. mx = sx+14 gives floor(14/12) = 1.
                int i = (int) Math.floor((mx - sx) / (double) (sz + gap));
                if (i >= 0 && i < n) c.set(ColorSetting.PALETTE[i]);
            }
            return true;
        }
        return true;
    }

    /**
     * Maps mouse x into the setting's range with clamping. For dragX 100, dragW 120 and mx 160,
     * pct is 0.5, setting min + half the range.
     */
    private void updateSlider(double mx) {
        double pct = Math.max(0, Math.min(1, (mx - dragX) / (double) dragW));
        dragging.set(dragging.getMin() + pct * (dragging.getMax() - dragging.getMin()));
    }

    @Override
    public boolean method_25403(class_11909 click, double dx, double dy) {
        // An active slider drag takes priority over a panel drag.
        if (dragging != null) { updateSlider(click.comp_4798()); return true; }
        if (dragTitle != null && PANEL_POS != null) {                       // dragging a category panel
            // Keeps the grab offset and clamps the panel to x 0..width-P_W and y 26..height-20.
            // The map is updated live but written to disk only on release.
            int nx = (int) Math.max(0, Math.min(this.field_22789 - P_W, click.comp_4798() - dragOX));
            int ny = (int) Math.max(26, Math.min(this.field_22790 - 20, click.comp_4799() - dragOY));
            PANEL_POS.put(dragTitle, new int[]{nx, ny});
            return true;
        }
        return super.method_25403(click, dx, dy);
    }

    @Override
    public boolean method_25406(class_11909 click) {
        // Releasing any button ends both kinds of drag.
        dragging = null;
        // A finished panel drag is saved immediately.
        if (dragTitle != null) { dragTitle = null; savePositions(); } // persist a finished drag
        return super.method_25406(click);
    }
    /**
     * dragTitle holds the label of the panel being dragged, or null; the offsets come from
     * clickPanels.
     */
    private String dragTitle; private int dragOX, dragOY;            // category panel drag state

    @Override
    public boolean method_25401(double mx, double my, double h, double v) {
        // Each wheel notch moves 30 px. Only the lower bound is enforced here; the render methods
        // clamp the upper bound on the next frame.
        scrollTarget = Math.max(0, scrollTarget - v * 30);
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        int key = input.comp_4795();
        // Escape, Delete or Backspace unbind (-1); any other key becomes the binding. Listening
        // then stops, and the key is not used for anything else.
        if (listening != null) {
            boolean clear = key == GLFW.GLFW_KEY_ESCAPE || key == GLFW.GLFW_KEY_DELETE || key == GLFW.GLFW_KEY_BACKSPACE;
            int value = clear ? -1 : key;
            if (listening instanceof Module m) m.setKey(value);
            else if (listening instanceof KeySetting k) k.set(value);
            listening = null;
            return true;
        }
        // Escape backs out in steps: first a selected module, then a non-empty search, then the
        // menu itself.
        if (key == GLFW.GLFW_KEY_ESCAPE) {
            if (selected != null) { back(); return true; }
            if (!search.isEmpty()) { search = ""; searchFocused = false; return true; }
            this.method_25419();
            return true;
        }
        // Backspace only edits while the search is focused, and scrolls back to the top so results
        // start in view.
        if (searchFocused && key == GLFW.GLFW_KEY_BACKSPACE) {
            if (!search.isEmpty()) search = search.substring(0, search.length() - 1);
            scrollTarget = 0; return true;
        }
        // The menu key closes the menu only when not typing, so its character can still be entered
        // in the search.
        if (!searchFocused && key == settings().menuKey.get()) { this.method_25419(); return true; }
        return super.method_25404(input);
    }

    @Override
    public boolean method_25400(class_11905 input) {
        // Typing is ignored on settings pages, where there is no search box.
        if (selected != null || page == Page.SETTINGS) return false;
        if (input.method_74227()) {
            // Typing anywhere focuses the search; the query is capped at 32 characters and scrolls
            // back to the top.
            searchFocused = true;
            if (search.length() < 32) search += input.method_74226();
            scrollTarget = 0; return true;
        }
        return false;
    }

    // ----------------------------------------------------------------- util

    private void go(Page p) { page = p; selected = null; search = ""; searchFocused = false; scrollTarget = 0; scroll = 0; }
    /**
     * Leaves page and search untouched, unlike go(), which also clears the search text and focus.
     */
    private void back() { selected = null; scrollTarget = 0; scroll = 0; }

    @Override
    public void method_25419() {
        // Saves the config before the superclass close runs.
        PriviRex.config.save(); super.method_25419();
    }

    @Override
    public boolean method_25421() { return false; }

    /**
     * New keys start at their target, so nothing animates on first appearance. With animations
     * off, values snap. At speed 14 and dt 0.016, each frame closes about 20% of the gap.
     */
    private float animate(Object key, float target, float speed) {
        float v = anim.getOrDefault(key, target);
        if (!settings().animations.get()) v = target;
        else v += (target - v) * (1f - (float) Math.exp(-speed * dt));
        anim.put(key, v);
        return v;
    }

    /**
     * Draws text at x, y scaled about that point, so larger scales grow right and down.
     */
    private void small(class_332 ctx, String s, int x, int y, int color, float scale) {
        Matrix3x2fStack m = ctx.method_51448();
        m.pushMatrix();
        m.translate(x, y);
        m.scale(scale, scale);
        ctx.method_51433(this.field_22793, s, 0, 0, color, false);
        m.popMatrix();
    }

    private String trimScaled(String s, int maxW, float scale) {
        // Works in unscaled units: 100 px at scale 0.7 allows 143 units, less the width of "..."
        // when cutting.
        int limit = Math.round(maxW / scale);
        if (this.field_22793.method_1727(s) <= limit) return s;
        return this.field_22793.method_27523(s, limit - this.field_22793.method_1727("...")) + "...";
    }

    /**
     * Cubic ease-out: t 0.5 gives 0.875, so most of the motion happens early.
     */
    private static float ease(float t) { return 1f - (float) Math.pow(1f - t, 3); }
}
