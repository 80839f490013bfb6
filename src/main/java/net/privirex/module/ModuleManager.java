package net.privirex.module;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.privirex.PriviRex;
import net.privirex.gui.EvadeMenu;
import net.privirex.module.client.ArmorHud;
import net.privirex.module.client.ClientSettings;
import net.privirex.module.client.CooldownHud;
import net.privirex.module.client.HudModule;
import net.privirex.module.client.TargetHud;
import net.privirex.module.combat.AimAssist;
import net.privirex.module.combat.AnchorAura;
import net.privirex.module.combat.AntiBot;
import net.privirex.module.combat.AutoAnvil;
import net.privirex.module.combat.AutoArmor;
import net.privirex.module.combat.AutoCity;
import net.privirex.module.combat.AutoClicker;
import net.privirex.module.combat.AutoCritical;
import net.privirex.module.combat.AutoLog;
import net.privirex.module.combat.AutoMend;
import net.privirex.module.combat.AutoPot;
import net.privirex.module.combat.AutoTotem;
import net.privirex.module.combat.AutoTrap;
import net.privirex.module.combat.AutoWeapon;
import net.privirex.module.combat.AutoWeb;
import net.privirex.module.combat.BedAura;
import net.privirex.module.combat.BowAimbot;
import net.privirex.module.combat.BowSpam;
import net.privirex.module.combat.CrystalAura;
import net.privirex.module.combat.Hitbox;
import net.privirex.module.combat.HoleFiller;
import net.privirex.module.combat.KillAura;
import net.privirex.module.combat.Offhand;
import net.privirex.module.combat.Reach;
import net.privirex.module.combat.SelfTrap;
import net.privirex.module.combat.Surround;
import net.privirex.module.combat.TriggerBot;
import net.privirex.module.combat.Velocity;
import net.privirex.module.hud.ClockHud;
import net.privirex.module.hud.ComboHud;
import net.privirex.module.hud.CompassHud;
import net.privirex.module.hud.CoordsHud;
import net.privirex.module.hud.CpsHud;
import net.privirex.module.hud.FpsHud;
import net.privirex.module.hud.InventoryHud;
import net.privirex.module.hud.KeystrokesHud;
import net.privirex.module.hud.MemoryHud;
import net.privirex.module.hud.PingHud;
import net.privirex.module.hud.PotionHud;
import net.privirex.module.hud.ReachHud;
import net.privirex.module.hud.ServerHud;
import net.privirex.module.hud.SpeedHud;
import net.privirex.module.misc.AutoGG;
import net.privirex.module.misc.AutoReconnect;
import net.privirex.module.misc.BetterChat;
import net.privirex.module.misc.Notifier;
import net.privirex.module.mods.BlockOutline;
import net.privirex.module.mods.Crosshair;
import net.privirex.module.mods.Freelook;
import net.privirex.module.mods.Fullbright;
import net.privirex.module.mods.NoHurtCam;
import net.privirex.module.mods.TimeChanger;
import net.privirex.module.mods.ToggleSprint;
import net.privirex.module.mods.WeatherChanger;
import net.privirex.module.mods.Zoom;
import net.privirex.module.movement.AirJump;
import net.privirex.module.movement.AntiVoid;
import net.privirex.module.movement.AutoJump;
import net.privirex.module.movement.AutoSprint;
import net.privirex.module.movement.Blink;
import net.privirex.module.movement.Dolphin;
import net.privirex.module.movement.ElytraFly;
import net.privirex.module.movement.FastClimb;
import net.privirex.module.movement.Fly;
import net.privirex.module.movement.HighJump;
import net.privirex.module.movement.InventoryMove;
import net.privirex.module.movement.Jesus;
import net.privirex.module.movement.LongJump;
import net.privirex.module.movement.NoFall;
import net.privirex.module.movement.NoSlow;
import net.privirex.module.movement.Parkour;
import net.privirex.module.movement.ReverseStep;
import net.privirex.module.movement.SafeWalk;
import net.privirex.module.movement.Scaffold;
import net.privirex.module.movement.Speed;
import net.privirex.module.movement.Spider;
import net.privirex.module.movement.Step;
import net.privirex.module.movement.Timer;
import net.privirex.module.player.AirPlace;
import net.privirex.module.player.AntiAFK;
import net.privirex.module.player.AntiHunger;
import net.privirex.module.player.AutoEat;
import net.privirex.module.player.AutoFish;
import net.privirex.module.player.AutoGap;
import net.privirex.module.player.AutoReplenish;
import net.privirex.module.player.AutoRespawn;
import net.privirex.module.player.AutoTool;
import net.privirex.module.player.AutoWalk;
import net.privirex.module.player.ChestStealer;
import net.privirex.module.player.ChestSwap;
import net.privirex.module.player.FakePlayer;
import net.privirex.module.player.FastUse;
import net.privirex.module.player.InventorySorter;
import net.privirex.module.player.MiddleClickExtra;
import net.privirex.module.visuals.BetterTooltips;
import net.privirex.module.visuals.Breadcrumbs;
import net.privirex.module.visuals.CameraClip;
import net.privirex.module.visuals.ChestESP;
import net.privirex.module.visuals.ChunkLocator;
import net.privirex.module.visuals.ESP;
import net.privirex.module.visuals.Freecam;
import net.privirex.module.visuals.HoleESP;
import net.privirex.module.visuals.LightOverlay;
import net.privirex.module.visuals.LogoutSpots;
import net.privirex.module.visuals.Nametags;
import net.privirex.module.visuals.NoFog;
import net.privirex.module.visuals.NoRender;
import net.privirex.module.visuals.OreESP;
import net.privirex.module.visuals.PlayerTracers;
import net.privirex.module.visuals.Trajectories;
import net.privirex.module.visuals.Waypoints;
import net.privirex.module.world.AutoBreed;
import net.privirex.module.world.AutoFarm;
import net.privirex.module.world.AutoMine;
import net.privirex.module.world.AutoShearer;
import net.privirex.module.world.AutoSmelter;
import net.privirex.module.world.Excavator;
import net.privirex.module.world.FastBreak;
import net.privirex.module.world.FastPlace;
import net.privirex.module.world.LiquidFiller;
import net.privirex.module.world.Nuker;
import net.privirex.module.world.PacketMine;
import net.privirex.module.world.Printer;
import net.privirex.module.world.SpawnProofer;
import net.privirex.module.world.VeinMiner;
import net.privirex.render.RenderContext;
import net.privirex.util.Notifications;
import net.privirex.util.TargetTracker;
import net.minecraft.class_1297;
import net.minecraft.class_2596;
import net.minecraft.class_310;
import net.minecraft.class_3675;

public class ModuleManager {
    private final List<Module> modules = new ArrayList<>();
    private final Set<Integer> heldKeys = new HashSet<>();
    private boolean menuKeyHeld;

    public ModuleManager() {
        register(new AutoPot());
        register(new AutoTotem());
        register(new AutoMend());
        register(new AimAssist());
        register(new AutoCritical());
        register(new AutoClicker());
        register(new Reach());
        register(new TriggerBot());
        register(new Hitbox());
        register(new KillAura());
        register(new CrystalAura());
        register(new AnchorAura());
        register(new BowAimbot());
        register(new AutoArmor());
        register(new Surround());
        register(new AutoTrap());
        register(new Velocity());
        register(new AntiBot());
        register(new AutoLog());
        register(new AutoCity());
        register(new AutoAnvil());
        register(new BedAura());
        register(new AutoWeapon());
        register(new Offhand());
        register(new SelfTrap());
        register(new HoleFiller());
        register(new AutoWeb());
        register(new BowSpam());
        register(new Fly());
        register(new ElytraFly());
        register(new Speed());
        register(new Scaffold());
        register(new NoFall());
        register(new Step());
        register(new Spider());
        register(new LongJump());
        register(new HighJump());
        register(new Jesus());
        register(new Dolphin());
        register(new Parkour());
        register(new AntiVoid());
        register(new SafeWalk());
        register(new Blink());
        register(new Timer());
        register(new AutoSprint());
        register(new NoSlow());
        register(new InventoryMove());
        register(new AirJump());
        register(new ReverseStep());
        register(new FastClimb());
        register(new AutoJump());
        register(new ESP());
        register(new ChestESP());
        register(new OreESP());
        register(new ChunkLocator());
        register(new PlayerTracers());
        register(new Nametags());
        register(new Freecam());
        register(new NoFog());
        register(new Trajectories());
        register(new HoleESP());
        register(new Breadcrumbs());
        register(new LogoutSpots());
        register(new Waypoints());
        register(new LightOverlay());
        register(new NoRender());
        register(new BetterTooltips());
        register(new CameraClip());
        register(new Nuker());
        register(new AutoMine());
        register(new VeinMiner());
        register(new FastPlace());
        register(new FastBreak());
        register(new AutoFarm());
        register(new SpawnProofer());
        register(new Printer());
        register(new PacketMine());
        register(new Excavator());
        register(new AutoBreed());
        register(new AutoShearer());
        register(new AutoSmelter());
        register(new LiquidFiller());
        register(new AutoEat());
        register(new AutoTool());
        register(new ChestStealer());
        register(new InventorySorter());
        register(new AutoFish());
        register(new AutoRespawn());
        register(new AntiHunger());
        register(new AntiAFK());
        register(new AutoWalk());
        register(new FakePlayer());
        register(new AutoReplenish());
        register(new FastUse());
        register(new MiddleClickExtra());
        register(new AirPlace());
        register(new AutoGap());
        register(new ChestSwap());
        register(new AutoReconnect());
        register(new BetterChat());
        register(new Notifier());
        register(new AutoGG());

        register(new HudModule());
        register(new ArmorHud());
        register(new TargetHud());
        register(new CooldownHud());
        register(new KeystrokesHud());
        register(new CpsHud());
        register(new FpsHud());
        register(new PingHud());
        register(new CoordsHud());
        register(new PotionHud());
        register(new CompassHud());
        register(new ClockHud());
        register(new ServerHud());
        register(new ReachHud());
        register(new ComboHud());
        register(new SpeedHud());
        register(new MemoryHud());
        register(new InventoryHud());

        register(new ToggleSprint());
        register(new Zoom());
        register(new Freelook());
        register(new Fullbright());
        register(new Crosshair());
        register(new NoHurtCam());
        register(new BlockOutline());
        register(new TimeChanger());
        register(new WeatherChanger());

        register(new ClientSettings());
    }

    private void register(Module module) {
        modules.add(module);
    }

    public List<Module> all() {
        return modules;
    }

    public List<Module> byCategory(Category category) {
        return modules.stream().filter(m -> m.getCategory() == category).toList();
    }

    /** All HUD elements. */
    public List<HudElementModule> hudElements() {
        return modules.stream()
                .filter(m -> m instanceof HudElementModule)
                .map(m -> (HudElementModule) m)
                .toList();
    }

    public Module get(String name) {
        for (Module m : modules) {
            if (m.getName().replace(" ", "").equalsIgnoreCase(name.replace(" ", ""))) {
                return m;
            }
        }
        return null;
    }

    public <T extends Module> T get(Class<T> type) {
        for (Module m : modules) {
            if (type.isInstance(m)) {
                return type.cast(m);
            }
        }
        return null;
    }

    public void onTick() {
        class_310 mc = class_310.method_1551();
        pollKeybinds(mc);
        if (mc.field_1724 == null || mc.field_1687 == null) {
            return;
        }
        TargetTracker.tick();
        for (Module m : modules) {
            if (!m.isEnabled()) {
                continue;
            }
            try {
                m.onTick();
            } catch (Exception e) {
                crashed(m, e);
            }
        }
    }

    public void onRender(RenderContext ctx) {
        class_310 mc = class_310.method_1551();
        if (mc.field_1724 == null || mc.field_1687 == null) {
            return;
        }
        for (Module m : modules) {
            if (!m.isEnabled()) {
                continue;
            }
            try {
                m.onRender(ctx);
            } catch (Exception e) {
                crashed(m, e);
            }
        }
    }

    public void onAttack(class_1297 target) {
        TargetTracker.onAttack(target);
        for (Module m : modules) {
            if (m.isEnabled()) {
                m.onAttack(target);
            }
        }
    }

    /** Returns true if any module held the packet back. */
    public boolean onSendPacket(class_2596<?> packet) {
        boolean cancel = false;
        for (Module m : modules) {
            if (!m.isEnabled()) {
                continue;
            }
            try {
                if (m.onSendPacket(packet)) {
                    cancel = true;
                    PriviRex.LOG.debug("{} held back {}", m.getName(), packet.getClass().getSimpleName());
                }
            } catch (Exception e) {
                crashed(m, e);
            }
        }
        return cancel;
    }

    private static void crashed(Module m, Exception e) {
        PriviRex.LOG.error("Module {} crashed, disabling", m.getName(), e);
        m.setEnabled(false);
    }

    private void pollKeybinds(class_310 mc) {
        if (mc.field_1755 != null) {
            // Don't fire module binds while a screen is open; still track
            // the menu key so the press that opened the menu is not also a
            // fresh edge the instant it closes.
            heldKeys.clear();
            menuKeyHeld = true;
            return;
        }

        ClientSettings cs = get(ClientSettings.class);

        int menuKey = cs.menuKey.get().intValue();
        boolean menuDown = menuKey != -1
                && class_3675.method_15987(mc.method_22683(), menuKey);
        if (menuDown && !menuKeyHeld) {
            menuKeyHeld = true;
            mc.method_1507(new EvadeMenu());
            return;
        }
        menuKeyHeld = menuDown;

        // Collect the distinct bound keys currently down, then toggle every
        // module whose key was newly pressed since the last poll.
        Set<Integer> pressedNow = new HashSet<>();
        for (Module m : modules) {
            int key = m.getKey();
            if (key != -1 && class_3675.method_15987(mc.method_22683(), key)) {
                pressedNow.add(key);
            }
        }
        for (Module m : modules) {
            int key = m.getKey();
            if (pressedNow.contains(key) && !heldKeys.contains(key)) {
                m.toggle();
                if (cs.toggleMessages.get()) {
                    Notifications.push(m.getName(), m.isEnabled() ? "Enabled" : "Disabled", m.isEnabled());
                }
            }
        }
        heldKeys.clear();
        heldKeys.addAll(pressedNow);
    }
}
