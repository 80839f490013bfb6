/*
 * Defines a visuals module with no settings or behaviour of its own here.
 */
package net.privirex.module.visuals;

import net.privirex.module.Category;
import net.privirex.module.Module;

public class NoFog extends Module {
    public NoFog() {
        super("NoFog", "Removes distance fog.", Category.VISUALS);
    }
}
