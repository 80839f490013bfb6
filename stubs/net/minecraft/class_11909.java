/* Stand-in for Minecraft's Click (intermediary class_11909): plain state for the Evade mod to run on. */
package net.minecraft;

public record class_11909(double comp_4798, double comp_4799, int button) { // x, y (scaled), mouse button
    public int method_74245() { return button; }
}
