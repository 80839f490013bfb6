/* Stand-in for Fabric API's WorldRenderEvents; the stand-in game fires BEFORE_BLOCK_OUTLINE when the crosshair
   targets a block (the vanilla outline is drawn only if every listener returns true) and END_MAIN after the
   world's main pass. The outline's state is the block hit the crosshair targets. */
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3965;

public final class WorldRenderEvents {
    private WorldRenderEvents() {}

    public static final Event<BeforeBlockOutline> BEFORE_BLOCK_OUTLINE = new Event<>(ls -> (ctx, state) -> {
        boolean vanilla = true;
        for (BeforeBlockOutline l : ls) vanilla &= l.beforeBlockOutline(ctx, state);
        return vanilla;
    });

    public static final Event<EndMain> END_MAIN = new Event<>(ls -> ctx -> {
        for (EndMain l : ls) l.endMain(ctx);
    });

    @FunctionalInterface
    public interface BeforeBlockOutline {
        /** Returns false to cancel the vanilla outline. */
        boolean beforeBlockOutline(WorldRenderContext context, class_3965 outlineState);
    }

    @FunctionalInterface
    public interface EndMain {
        void endMain(WorldRenderContext context);
    }
}
