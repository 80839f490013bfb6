/* Stand-in for Minecraft's DataComponentTypes (intermediary class_9334): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_9334 {
    private class_9334() {}

    /**
     * Unlike the game's, these types hold only a name: no registration, no codecs.
     */
    public static final class_9331<class_2561> field_49631 = new class_9331<>("custom_name");
    public static final class_9331<class_9304> field_49633 = new class_9331<>("enchantments");
    public static final class_9331<class_9285> field_49636 = new class_9331<>("attribute_modifiers");
    public static final class_9331<class_4174> field_50075 = new class_9331<>("food");
    public static final class_9331<class_1844> field_49651 = new class_9331<>("potion_contents");
    public static final class_9331<class_9288> field_49622 = new class_9331<>("container");
    public static final class_9331<class_10192> field_54196 = new class_9331<>("equippable");
}
