/* Stand-in for Fabric API's ScreenEvents: AFTER_INIT fires after a screen is initialised (the per-screen
   events are reset just before, as each init starts them afresh); afterRender(screen) is that screen's own
   event, fired by the stand-in game after it renders the screen. */
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class ScreenEvents {
    private ScreenEvents() {}

    private static final Map<class_437, Event<AfterRender>> AFTER_RENDER = new WeakHashMap<>();

    public static final Event<AfterInit> AFTER_INIT = new Event<>(ls -> (client, screen, w, h) -> {
        for (AfterInit l : ls) l.afterInit(client, screen, w, h);
    });

    public static synchronized Event<AfterRender> afterRender(class_437 screen) {
        return AFTER_RENDER.computeIfAbsent(screen, s -> new Event<>(ls -> (sc, ctx, mx, my, delta) -> {
            for (AfterRender l : ls) l.afterRender(sc, ctx, mx, my, delta);
        }));
    }

    /** The game calls this around a screen's init: resets its own events, runs init, then fires AFTER_INIT. */
    public static void init(class_310 client, class_437 screen, int width, int height, Runnable init) {
        synchronized (ScreenEvents.class) { AFTER_RENDER.remove(screen); }
        init.run();
        AFTER_INIT.invoker().afterInit(client, screen, width, height);
    }

    @FunctionalInterface
    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    @FunctionalInterface
    public interface AfterRender {
        void afterRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
    }
}
