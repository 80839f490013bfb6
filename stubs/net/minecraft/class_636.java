/* Stand-in for Minecraft's ClientPlayerInteractionManager (intermediary class_636): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call is recorded in {@link #actions} (e.g. "attack 12", "interactBlock MAIN_HAND 1,64,2 UP",
 * "clickSlot 0 36 0 SWAP") and applied to the plain state: blocks placed and broken, slots moved,
 * items used up, entities fed or shorn.
 */
public class class_636 {
    private final class_310 client;
    private final class_634 networkHandler;
    public final List<String> actions = new ArrayList<>();
    private class_2338 field_3714 = new class_2338(-1, -1, -1); // currentBreakingPos
    private float field_3715; // currentBreakingProgress
    private int field_3716; // blockBreakingCooldown
    private boolean field_3717; // breakingBlock
    private int field_3721; // lastSelectedSlot

    public class_636(class_310 client, class_634 networkHandler) { this.client = client; this.networkHandler = networkHandler; }

    private class_634 handler() { return networkHandler != null ? networkHandler : client.method_1562(); }
    private static String at(class_2338 p) { return p.method_10263() + "," + p.method_10264() + "," + p.method_10260(); }
    private static String side(class_2350 d) { return d.method_15434().toUpperCase(); }

    /** syncSelectedSlot: tells the server of a changed hotbar selection. */
    private void method_2911() {
        class_746 p = client.field_1724;
        if (p == null) return;
        int s = p.method_31548().method_67532();
        if (s != field_3721) {
            field_3721 = s;
            class_634 h = handler();
            if (h != null) h.method_52787(new class_2868(s));
        }
    }

    /** attackEntity. */
    public void method_2918(class_1657 player, class_1297 target) {
        // Sends no packet and deals no hit, unlike Minecraft, which sends an entity-interaction
        // packet and has the player attack the target.
        actions.add("attack " + target.method_5628());
        method_2911();
        if (!player.method_7325()) player.method_7350();
    }

    /** interactBlock: charges or sets off a respawn anchor, else places the held block item (or an end crystal on obsidian/bedrock). */
    public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hit) {
        class_2338 pos = hit.method_17777();
        class_2350 face = hit.method_17780();
        // No packet goes to the server, unlike Minecraft, which sends a block-interaction packet;
        // the outcome is applied straight to the local world instead.
        actions.add("interactBlock " + hand + " " + at(pos) + " " + side(face));
        method_2911();
        class_638 world = client.field_1687;
        class_1799 stack = player.method_5998(hand);
        if (world == null || player.method_7325()) return class_1269.field_5811;
        class_2680 clicked = world.method_8320(pos);
        if (clicked.method_27852(class_2246.field_23152) && !player.method_5715()) {
            // Respawn anchor: glowstone charges it; a charged one goes off outside the nether.
            int charges = clicked.method_11654(class_2741.field_23187);
            if (stack.method_31574(class_1802.field_8801) && charges < 4) {
                world.method_8501(pos, clicked.method_11657(class_2741.field_23187, charges + 1));
                use(player, stack);
                return class_1269.field_5812;
            }
            if (charges > 0) {
                if (world.method_27983() != class_1937.field_25180) world.method_8501(pos, class_2246.field_10124.method_9564());
                return class_1269.field_5812;
            }
        }
        if (clicked.method_26204() instanceof class_2244 && !player.method_5715()) {
            // A bed goes off outside the overworld.
            if (world.method_27983() != class_1937.field_25179) world.method_8501(pos, class_2246.field_10124.method_9564());
            return class_1269.field_5812;
        }
        if (stack.method_7960()) return class_1269.field_5811;
        if (stack.method_31574(class_1802.field_8301)) {
            class_2680 base = world.method_8320(pos);
            if (!base.method_27852(class_2246.field_10540) && !base.method_27852(class_2246.field_9987)) return class_1269.field_5814;
            class_2338 up = pos.method_10084();
            if (!world.method_8320(up).method_26215()
                    || !world.method_8335(null, new class_238(up.method_10263(), up.method_10264(), up.method_10260(),
                    up.method_10263() + 1, up.method_10264() + 2, up.method_10260() + 1)).isEmpty()) return class_1269.field_5814;
            world.method_53875(new class_1511(world, up.method_10263() + 0.5, up.method_10264(), up.method_10260() + 0.5));
            use(player, stack);
            return class_1269.field_5812;
        }
        if (stack.method_7909() instanceof class_1747 bi) {
            class_2338 target = world.method_8320(pos).method_45474() ? pos : pos.method_10093(face);
            class_2680 state = bi.method_7711().method_9564();
            if (!world.method_8320(target).method_45474() || !world.method_8628(state, target, class_3726.method_16194()))
                return class_1269.field_5814;
            world.method_8501(target, state);
            use(player, stack);
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    /** interactItem: starts eating/drawing/blocking, throws throwables (one used up), casts or reels a rod. */
    public class_1269 method_2919(class_1657 player, class_1268 hand) {
        // No item-use packet is sent here, unlike Minecraft, which sends one to the server.
        actions.add("interactItem " + hand);
        method_2911();
        class_1799 stack = player.method_5998(hand);
        if (player.method_7325() || stack.method_7960() || player.method_7357().method_7904(stack)) return class_1269.field_5811;
        class_1792 item = stack.method_7909();
        class_4174 food = stack.method_58694(class_9334.field_50075);
        if (food != null) {
            if (!food.comp_2493() && player.method_7344().method_7586() >= 20 && !player.method_68878()) return class_1269.field_5814;
            player.method_6019(hand);
            return class_1269.field_21466;
        }
        if (item instanceof class_1753 || item instanceof class_1764 || item instanceof class_1835 || item == class_1802.field_8255) {
            player.method_6019(hand);
            return class_1269.field_21466;
        }
        if (item == class_1802.field_8634 || item == class_1802.field_49098) player.method_7357().method_62835(stack, item == class_1802.field_8634 ? 20 : 10);
        if (item == class_1802.field_8634 || item == class_1802.field_49098 || item == class_1802.field_8436 || item == class_1802.field_8287
                || item instanceof class_1823 || item instanceof class_1771 || item == class_1802.field_8639 && player.method_6128()) {
            use(player, stack);
            return class_1269.field_5812;
        }
        if (item == class_1802.field_8378 && client.field_1687 != null) {
            if (player.field_7513 != null) {
                client.field_1687.method_2945(player.field_7513.method_5628(), class_1297.class_5529.field_26999);
                player.field_7513 = null;
            } else {
                player.field_7513 = new class_1536(player, client.field_1687);
                client.field_1687.method_53875(player.field_7513);
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    private static void use(class_1657 player, class_1799 stack) { if (!player.method_68878()) stack.method_7934(1); }

    /** stopUsingItem: releases the item in use. */
    public void method_2897(class_1657 player) {
        actions.add("stopUsingItem");
        method_2911();
        player.method_6021();
    }

    /** interactEntity: the entity's own use (feeding, shearing). */
    public class_1269 method_2905(class_1657 player, class_1297 entity, class_1268 hand) {
        actions.add("interactEntity " + entity.method_5628() + " " + hand);
        method_2911();
        return player.method_7325() ? class_1269.field_5811 : entity.method_5688(player, hand);
    }

    /** clickSlot: applied to the player's open screen handler when the sync id matches. */
    public void method_2906(int syncId, int slot, int button, class_1713 action, class_1657 player) {
        // Sends no click packet, unlike Minecraft, which sends one to the server whenever the sync
        // id matches.
        actions.add("clickSlot " + syncId + " " + slot + " " + button + " " + action);
        class_1703 h = player.field_7512;
        if (h != null && h.field_7763 == syncId) h.method_7593(slot, button, action, player);
    }

    /** attackBlock: starts breaking (instantly in creative or when one hit is enough). */
    public boolean method_2910(class_2338 pos, class_2350 face) {
        actions.add("attackBlock " + at(pos) + " " + side(face));
        return startBreaking(pos);
    }

    /** updateBlockBreakingProgress: one tick of breaking; the block turns to air when the progress reaches 1. */
    public boolean method_2902(class_2338 pos, class_2350 face) {
        actions.add("updateBlockBreakingProgress " + at(pos) + " " + side(face));
        method_2911();
        if (field_3716 > 0) { field_3716--; return true; }
        class_746 p = client.field_1724;
        class_638 world = client.field_1687;
        if (p == null || world == null) return false;
        if (p.method_68878()) { field_3716 = 5; method_2899(pos); return true; }
        if (!field_3717 || !pos.equals(field_3714)) return startBreaking(pos);
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) { field_3717 = false; return false; }
        field_3715 += delta(state, pos);
        if (field_3715 >= 1f) {
            field_3717 = false;
            method_2899(pos);
            field_3715 = 0f;
            field_3716 = 5;
        }
        return true;
    }

    private boolean startBreaking(class_2338 pos) {
        // Breaking starts without the start-destroy action packet that Minecraft sends to the
        // server.
        method_2911();
        class_746 p = client.field_1724;
        class_638 world = client.field_1687;
        if (p == null || world == null || p.method_7325()) return false;
        if (p.method_68878()) { method_2899(pos); field_3716 = 5; return true; }
        if (field_3717 && pos.equals(field_3714)) return true;
        class_2680 state = world.method_8320(pos);
        if (!state.method_26215() && delta(state, pos) >= 1f) method_2899(pos);
        else { field_3717 = true; field_3714 = pos; field_3715 = 0f; }
        return true;
    }

    /** Breaking speed per tick: tool speed / hardness / 30 (unbreakable: 0). */
    private float delta(class_2680 state, class_2338 pos) {
        float h = state.method_26214(client.field_1687, pos);
        // Always divides by 30, unlike Minecraft, which divides by 100 when the player can't
        // harvest the block and also weighs efficiency, haste, fatigue, water and being off the
        // ground.
        return h < 0 ? 0f : client.field_1724.method_6047().method_7924(state) / h / 30f;
    }

    /** cancelBlockBreaking. */
    public void method_2925() {
        actions.add("cancelBlockBreaking");
        field_3717 = false;
        field_3715 = 0f;
    }

    /** breakBlock: the block becomes air. */
    public boolean method_2899(class_2338 pos) {
        class_638 world = client.field_1687;
        if (world == null || world.method_8320(pos).method_26215()) return false;
        // Always air here; Minecraft puts the block's fluid in its place, so a waterlogged block
        // becomes water.
        world.method_8501(pos, class_2246.field_10124.method_9564());
        return true;
    }

    public boolean method_2923() { return field_3717; }
}
