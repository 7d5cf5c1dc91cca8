// Stand-in for GeckoLib's entry point.
package software.bernie.geckolib;

public class GeckoLib {
    private static boolean initialized;

    private GeckoLib() {}

    public static void initialize() {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
