/* Stand-in for Minecraft's PlayerEntity (intermediary class_1657): plain state for the Evade mod to run on. */
package net.minecraft;

import com.mojang.authlib.GameProfile;

public abstract class class_1657 extends class_1309 {
    private final GameProfile profile;
    private final class_1661 inventory = new class_1661(this);
    private final class_1656 abilities = new class_1656();
    private final class_1702 hunger = new class_1702();
    private final class_1796 cooldowns = new class_1796();
    public final class_1723 field_7498; // playerScreenHandler
    public class_1703 field_7512; // currentScreenHandler
    public class_1536 field_7513; // fishHook
    public boolean spectator;

    protected class_1657(class_1937 world, GameProfile profile) {
        super(world);
        this.profile = profile;
        this.uuid = profile.id();
        this.name = profile.name();
        dimensions(0.6f, 1.8f, 1.62f);
        field_7498 = new class_1723(inventory);
        field_7512 = field_7498;
    }

    public GameProfile method_7334() { return profile; }
    public class_1661 method_31548() { return inventory; }
    public class_1656 method_31549() { return abilities; }
    public class_1702 method_7344() { return hunger; }
    public class_1796 method_7357() { return cooldowns; }
    @Override public boolean method_7325() { return spectator; }
    public boolean method_68878() { return abilities.field_7477; }

    // Equipment lives in the inventory: main hand = selected hotbar slot, armour 36-39, offhand 40.
    @Override public class_1799 method_6118(class_1304 slot) {
        int i = inventory.slotOf(slot);
        return i < 0 ? super.method_6118(slot) : inventory.method_5438(i);
    }
    @Override public void method_5673(class_1304 slot, class_1799 stack) {
        int i = inventory.slotOf(slot);
        if (i < 0) super.method_5673(slot, stack); else inventory.method_5447(i, stack);
    }

    /** checkGliding: whether an elytra flight can start now (in the air, not gliding or swimming, elytra worn). */
    public boolean method_23668() {
        return !method_24828() && !method_6128() && !method_5799() && method_6118(class_1304.field_6174).method_31574(class_1802.field_8833);
    }

    public double method_55754() { return method_68878() ? 5.0 : 4.5; }
    public double method_55755() { return method_68878() ? 5.0 : 3.0; }
    /** clipAtLedge: sneaking keeps the player on block edges. */
    public boolean method_21825() { return method_5715() && !abilities.field_7479; }

    /** Ticks for a full attack charge: 20 / attack speed. */
    public float method_7279() { return (float) (20.0 / method_45325(class_5134.field_23723)); }
    public float method_7261(float baseTime) {
        return Math.max(0f, Math.min(1f, (field_6273 + baseTime) / method_7279()));
    }
    public void method_7350() { field_6273 = 0; }

    @Override protected void onEaten(class_4174 food) { hunger.method_7585(food.comp_2491(), food.comp_2492()); }
}
