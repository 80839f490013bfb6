package net.privirex.module;

public enum Category {
    COMBAT("Combat"),
    PVP("PvP macros"),
    MOVEMENT("Movement"),
    SERVER("Server-facing"),
    VISUALS("Visuals"),
    WORLD("World"),
    UTILITY("Utility"),
    HUD("HUD"),
    MODS("Mods"),
    MISC("Misc"),
    CLIENT("Client");

    public final String displayName;

    Category(String displayName) {
        this.displayName = displayName;
    }
}
