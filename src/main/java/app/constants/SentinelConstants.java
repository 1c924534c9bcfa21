/*
 * Declares shared numeric constants, assigned once in the static initializer: zero, the largest
 * long, and a fixed negative long.
 */
package app.constants;

public abstract class SentinelConstants implements Comparable {
    public static final int ZERO_VALUE;
    public static final long MAX_TIME;
    public static final long SENTINEL_TIME;

    static {
        ZERO_VALUE = 0;
        MAX_TIME = Long.MAX_VALUE;
        SENTINEL_TIME = -9223372036854775805L;
    }
}
