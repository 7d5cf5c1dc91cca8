// Stand-in for GeckoLib's entry point.
package software.bernie.geckolib;

public class GeckoLib {
    private GeckoLib() {}

    /** The stand-in has nothing to set up. */
    public static void initialize() {
    }
}
