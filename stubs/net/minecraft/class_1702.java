/* Stand-in for Minecraft's HungerManager (intermediary class_1702): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturation = 5f;

    public int method_7586() { return foodLevel; }
    public void method_7580(int level) { foodLevel = Math.max(0, Math.min(20, level)); }
    public float method_7589() { return saturation; }
    public void method_7581(float s) { saturation = s; }
    /** add(nutrition, saturationModifier) as eating does. */
    public void method_7585(int nutrition, float saturationGain) {
        foodLevel = Math.min(20, foodLevel + nutrition);
        saturation = Math.min(foodLevel, saturation + saturationGain);
    }
}
