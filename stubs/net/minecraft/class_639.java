/* Stand-in for Minecraft's ServerAddress (intermediary class_639): plain state for the Evade mod to run on. */
package net.minecraft;

/** host and port (25565 when none is given). */
public record class_639(String method_2952, int method_2954) {
    /** parse("host[:port]"). */
    public static class_639 method_2950(String address) {
        int i = address.lastIndexOf(':');
        if (i > 0 && address.indexOf(':') == i) {
            try { return new class_639(address.substring(0, i), Integer.parseInt(address.substring(i + 1))); }
            catch (NumberFormatException ignored) {}
        }
        return new class_639(address, 25565);
    }
    @Override public String toString() { return method_2952 + ":" + method_2954; }
}
