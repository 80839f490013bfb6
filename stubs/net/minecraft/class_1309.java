/* Stand-in for Minecraft's LivingEntity (intermediary class_1309): plain state for the Evade mod to run on. */
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private float health = 20f, maxHealth = 20f, absorption;
    private final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    /** Base attribute values; the equipped stacks' modifiers are added on top (getAttributeValue). */
    public final Map<class_6880<class_1320>, Double> baseAttributes = new LinkedHashMap<>();
    public int field_6235; // hurtTime
    public int field_6273 = 100; // lastAttackedTicks (ticks since the last attack; starts ready)
    // Item use: active hand and stack, ticks used so far.
    protected class_1268 activeHand;
    protected class_1799 activeItem = class_1799.field_8037;
    protected int itemUseTime;
    public boolean climbing, gliding, baby;
    public boolean field_6252; // handSwinging
    public class_1268 field_6266; // preferredHand (last swung)

    public class_1309(class_1937 world) {
        super(world);
        baseAttributes.put(class_5134.field_23721, 1.0);
        baseAttributes.put(class_5134.field_23723, 4.0);
    }

    public float method_6032() { return health; }
    public void method_6033(float health) { this.health = Math.max(0f, Math.min(maxHealth, health)); }
    public float method_6063() { return maxHealth; }
    public void setMaxHealth(float max) { maxHealth = max; }
    public float method_6067() { return absorption; }
    public void method_6073(float amount) { absorption = Math.max(0f, amount); }
    public boolean method_29504() { return health <= 0f; }
    @Override public boolean method_5805() { return !method_31481() && health > 0f; }
    public boolean method_6109() { return baby; }

    public Collection<class_1293> method_6026() { return effects.values(); }
    public class_1293 method_6112(class_6880<class_1291> effect) { return effects.get(effect); }
    public boolean method_6059(class_6880<class_1291> effect) { return effects.containsKey(effect); }
    public boolean method_6092(class_1293 effect) { effects.put(effect.method_5579(), effect); return true; }
    public boolean method_6016(class_6880<class_1291> effect) { return effects.remove(effect) != null; }

    /** Effects count down; those run out are removed. */
    protected void tickEffects() { effects.values().removeIf(e -> !e.tick()); }

    public class_1799 method_6118(class_1304 slot) { return equipment.getOrDefault(slot, class_1799.field_8037); }
    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack == null ? class_1799.field_8037 : stack); }
    public class_1799 method_6047() { return method_6118(class_1304.field_6173); }
    public class_1799 method_6079() { return method_6118(class_1304.field_6171); }
    public class_1799 method_5998(class_1268 hand) { return method_6118(hand == class_1268.field_5810 ? class_1304.field_6171 : class_1304.field_6173); }

    /** Base value plus the ADD modifiers of each stack worn in the slot it is made for (main hand when none). */
    public double method_45325(class_6880<class_1320> attribute) {
        double v = baseAttributes.getOrDefault(attribute, 0.0);
        for (class_1304 slot : class_1304.values()) {
            class_1799 s = method_6118(slot);
            if (s.method_7960()) continue;
            class_10192 eq = s.method_58694(class_9334.field_54196);
            if ((eq != null ? eq.comp_3174() : class_1304.field_6173) != slot) continue;
            for (class_9285.class_9287 e : s.method_58695(class_9334.field_49636, class_9285.field_49326).comp_2393())
                if (e.comp_2395().equals(attribute)) v += e.comp_2396().comp_2449();
        }
        return v;
    }
    public int method_6096() { return (int) Math.floor(method_45325(class_5134.field_23724)); }

    // Item use.
    public boolean method_6115() { return activeHand != null; }
    public class_1799 method_6030() { return activeHand == null ? class_1799.field_8037 : activeItem; }
    public class_1268 method_6058() { return activeHand; }
    public int method_6048() { return activeHand == null ? 0 : itemUseTime; }
    /** setCurrentHand: starts using the stack in that hand. */
    public void method_6019(class_1268 hand) { activeHand = hand; activeItem = method_5998(hand); itemUseTime = 0; }
    /** clearActiveItem. */
    public void method_6021() { activeHand = null; activeItem = class_1799.field_8037; itemUseTime = 0; }
    public boolean method_6039() { return method_6115() && activeItem.method_31574(class_1802.field_8255); }
    /** One tick of item use: counts the ticks and finishes food/drinks at their use time (eats, shrinks the stack). */
    protected void tickItemUse() {
        if (activeHand == null) return;
        itemUseTime++;
        class_4174 food = activeItem.method_58694(class_9334.field_50075);
        if (food != null && itemUseTime >= 32) {
            onEaten(food);
            activeItem.method_7934(1);
            method_6021();
        }
    }
    protected void onEaten(class_4174 food) {}

    public void method_6104(class_1268 hand) { field_6252 = true; field_6266 = hand; }
    public float method_6106() { return 0.42f; }
    /** jump: vertical speed from getJumpVelocity, sprinting adds a forward push. */
    public void method_6043() {
        class_243 v = method_18798();
        method_18800(v.field_1352, Math.max(method_6106(), v.field_1351), v.field_1350);
        if (method_5624()) {
            double r = Math.toRadians(method_36454());
            method_18799(method_18798().method_1031(-Math.sin(r) * 0.2, 0, Math.cos(r) * 0.2));
        }
    }
    public boolean method_6101() { return climbing; }
    public boolean method_6128() { return gliding; }
    /** canSee: no block between the two eye positions (the world's raycast misses). */
    public boolean method_6057(class_1297 e) {
        if (e.method_73183() != world) return false;
        class_243 a = method_33571(), b = e.method_33571();
        if (a.method_1025(b) > 128 * 128) return false;
        return world.method_17742(new class_3959(a, b, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, this))
                .method_17783() == class_239.class_240.field_1333;
    }
}
