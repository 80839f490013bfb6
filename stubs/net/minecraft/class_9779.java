/* Stand-in for Minecraft's RenderTickCounter (intermediary class_9779): plain state for the Evade mod to run on. */
package net.minecraft;

import it.unimi.dsi.fastutil.floats.FloatUnaryOperator;

public interface class_9779 {
    float method_60637(boolean ignoreFreeze); // tick progress

    class class_9781 implements class_9779 {
        private float field_51958, field_51959; // dynamic delta ticks, tick progress
        private long field_51960; // last time (ms)
        private final float field_51962; // ms per tick
        private final FloatUnaryOperator field_51963; // target ms per tick

        public class_9781(float tps, long timeMillis, FloatUnaryOperator targetMillisPerTick) {
            this.field_51962 = 1000f / tps;
            this.field_51960 = timeMillis;
            this.field_51963 = targetMillisPerTick;
        }

        /** beginRenderTick: the whole ticks due since the last frame; the fraction carries over. */
        public int method_60639(long timeMillis) {
            field_51958 = (timeMillis - field_51960) / field_51963.apply(field_51962);
            field_51960 = timeMillis;
            field_51959 += field_51958;
            int ticks = (int) field_51959;
            field_51959 -= ticks;
            return ticks;
        }

        @Override public float method_60637(boolean ignoreFreeze) { return field_51959; }
    }
}
