// Stand-in for Minecraft's 3D vector.
package net.minecraft.world.phys;

public class Vec3 {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);

    /** x */
    public final double f_82479_;
    /** y */
    public final double f_82480_;
    /** z */
    public final double f_82481_;

    public Vec3(double x, double y, double z) {
        this.f_82479_ = x;
        this.f_82480_ = y;
        this.f_82481_ = z;
    }

    public Vec3 add(double x, double y, double z) {
        return new Vec3(f_82479_ + x, f_82480_ + y, f_82481_ + z);
    }

    /** Difference. */
    public Vec3 m_82546_(Vec3 other) {
        return add(-other.f_82479_, -other.f_82480_, -other.f_82481_);
    }

    /** Scaled by a factor. */
    public Vec3 m_82490_(double factor) {
        return new Vec3(f_82479_ * factor, f_82480_ * factor, f_82481_ * factor);
    }

    /** Length. */
    public double m_82553_() {
        return Math.sqrt(f_82479_ * f_82479_ + f_82480_ * f_82480_ + f_82481_ * f_82481_);
    }

    /** Unit vector; a (nearly) zero vector stays zero. */
    public Vec3 m_82541_() {
        double len = m_82553_();
        // Multiplies by the reciprocal, where Minecraft divides each component by the length, so
        // results may differ in the last bit.
        return len < 1.0E-4 ? ZERO : m_82490_(1.0 / len);
    }

    /** Dot product. */
    public double m_82526_(Vec3 other) {
        return f_82479_ * other.f_82479_ + f_82480_ * other.f_82480_ + f_82481_ * other.f_82481_;
    }

    @Override
    public String toString() {
        return "(" + f_82479_ + ", " + f_82480_ + ", " + f_82481_ + ")";
    }
}
