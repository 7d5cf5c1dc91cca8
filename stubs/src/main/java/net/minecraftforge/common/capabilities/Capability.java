// Stand-in for Forge's capability handle: named after its type, empty until a mod registers that type.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
    boolean registered;

    public boolean isRegistered() {
        return registered;
    }
}
