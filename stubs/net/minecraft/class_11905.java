/* Stand-in for Minecraft's CharInput (intermediary class_11905): plain state for the Evade mod to run on. */
package net.minecraft;

public record class_11905(int comp_4793, int comp_4794) { // codepoint, modifiers
    /** Whether the character may be typed into text (not a control character or the section sign). */
    public boolean method_74227() { return comp_4793 >= 32 && comp_4793 != 127 && comp_4793 != 0xA7 && Character.isValidCodePoint(comp_4793); }
    public String method_74226() { return Character.toString(comp_4793); }
}
