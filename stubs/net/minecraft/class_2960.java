/* Stand-in for Minecraft's Identifier (intermediary class_2960): plain state for the Evade mod to run on. */
package net.minecraft;

public final class class_2960 implements Comparable<class_2960> {
    private final String namespace, path;

    private class_2960(String namespace, String path) { this.namespace = namespace; this.path = path; }

    /** of(namespace, path). */
    public static class_2960 method_60655(String namespace, String path) { return new class_2960(namespace, path); }
    /** ofVanilla(path). */
    public static class_2960 method_60656(String path) { return new class_2960("minecraft", path); }
    /** of("ns:path"), the namespace defaulting to minecraft. */
    public static class_2960 method_60654(String id) {
        int i = id.indexOf(':');
        return i < 0 ? method_60656(id) : new class_2960(i == 0 ? "minecraft" : id.substring(0, i), id.substring(i + 1));
    }
    /** tryParse: null when the text is not a valid identifier. */
    public static class_2960 method_12829(String id) {
        return id == null || !id.matches("([a-z0-9_.-]+:)?[a-z0-9_./-]+") ? null : method_60654(id);
    }

    public String method_12832() { return path; }

    @Override public boolean equals(Object o) { return o instanceof class_2960 i && i.namespace.equals(namespace) && i.path.equals(path); }
    @Override public int hashCode() { return 31 * namespace.hashCode() + path.hashCode(); }
    @Override public String toString() { return namespace + ":" + path; }
    @Override public int compareTo(class_2960 o) {
        int c = path.compareTo(o.path);
        return c != 0 ? c : namespace.compareTo(o.namespace);
    }
}
