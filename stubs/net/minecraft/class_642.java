/* Stand-in for Minecraft's ServerInfo (intermediary class_642): plain state for the Evade mod to run on. */
package net.minecraft;

public class class_642 {
    public String field_3752; // name
    public String field_3761; // address

    public class_642(String name, String address) { field_3752 = name; field_3761 = address; }
}
