package net.privirex.mixin;

import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/** Positioning / 3p access for {@link net.privirex.module.visuals.Freecam}. */
@Mixin(class_4184.class)
public interface CameraAccessor {
    @Invoker("method_19322")
    void evade$setPos(class_243 pos);

    @Accessor("field_18719")
    void evade$setThirdPerson(boolean thirdPerson);
}
