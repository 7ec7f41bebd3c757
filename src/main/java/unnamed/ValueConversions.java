package unnamed;

import org.aspectj.runtime.internal.Conversions;

/** Boxes and unboxes the primitive arguments that a join point carries. */
public final class ValueConversions {
    private ValueConversions() {
    }

    public static Object boxInt(int value) {
        return Conversions.intObject(value);
    }

    public static Object boxLong(long value) {
        return Conversions.longObject(value);
    }

    public static int unboxInt(Object value) {
        return Conversions.intValue(value);
    }

    public static long unboxLong(Object value) {
        return Conversions.longValue(value);
    }
}
