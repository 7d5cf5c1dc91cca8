// Stand-in for Forge's side switch; the game here is a client, so client code runs.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static final Dist PHYSICAL_SIDE = Dist.CLIENT;

    private DistExecutor() {}

    public static void unsafeRunWhenOn(Dist dist, Supplier<Runnable> toRun) {
        if (dist == PHYSICAL_SIDE) toRun.get().run();
    }
}
