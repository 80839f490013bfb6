/* Stand-in for Mojang's blaze3d VertexFormat: a named vertex layout, for the Evade mod to run on. */
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public final String name;

    public VertexFormat(String name) { this.name = name; }

    @Override public String toString() { return name; }

    public enum class_5596 { field_27377, field_27382 } // LINES, QUADS
}
