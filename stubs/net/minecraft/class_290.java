/* Stand-in for Minecraft's VertexFormats (intermediary class_290): plain state for the Evade mod to run on. */
package net.minecraft;

import com.mojang.blaze3d.vertex.VertexFormat;

public class class_290 {
    public static final VertexFormat field_1576 = new VertexFormat("position_color");
    public static final VertexFormat field_29337 = new VertexFormat("position_color_normal_line_width"); // lines
}
