/* Stand-in for Fabric API's ItemTooltipCallback; the stand-in game fires it when it builds an item's tooltip
   (Main.tooltip). The tooltip context and type are not modelled: they arrive as null. */
package net.fabricmc.fabric.api.client.item.v1;

import java.util.List;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1799;
import net.minecraft.class_2561;

@FunctionalInterface
public interface ItemTooltipCallback {
    Event<ItemTooltipCallback> EVENT = new Event<>(ls -> (stack, context, type, lines) -> {
        for (ItemTooltipCallback l : ls) l.getTooltip(stack, context, type, lines);
    });

    void getTooltip(class_1799 stack, Object tooltipContext, Object tooltipType, List<class_2561> lines);
}
