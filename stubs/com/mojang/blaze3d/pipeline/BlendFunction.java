/* Stand-in for Mojang's blaze3d BlendFunction: a named blend mode, for the Evade mod to run on. */
package com.mojang.blaze3d.pipeline;

public record BlendFunction(String name) {
    public static final BlendFunction TRANSLUCENT = new BlendFunction("translucent");
}
