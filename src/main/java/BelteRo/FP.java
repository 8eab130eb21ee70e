/*
 * Integer arithmetic in 16.16 fixed point, where mul and div widen to long so the 16-bit shift
 * cannot overflow an int.
 */
package BelteRo;

/**
 * 16.16 fixed point in an int.
 */
public final class FP {
    public static final int toFP(int i) {
	return i << 16;
    }

    public static final int toInt(int fp) {
	return fp >> 16;
    }

    public static final int mul(int a, int b) {
	return (int)(((long)a * b) >> 16);
    }

    public static final int div(int a, int b) {
	return (int)((((long)a) << 16) / b);
    }

    public static final int sqrt(int fp) {
	if (fp <= 0)
	    return 0;
	return (int)Math.sqrt(((double)fp) * 65536);
    }

    /**
     * Rounded to two decimals, e.g. 12.34.
     */
    public static String toString(int fp) {
	// Adding 0x8000, half a unit, rounds to the nearest hundredth: FP.toFP(7) / 100 is 4587, and
	// (458700 + 32768) >> 16 is 7, printed as 0.07 after the zero padding.
	long hundredths = (Math.abs((long)fp) * 100 + 0x8000) >> 16;
	String frac = "" + (hundredths % 100);
	return ((fp < 0) ? "-" : "") + (hundredths / 100) + "." +
	    ((frac.length() < 2) ? "0" : "") + frac;
    }

    private FP() {
    }
}
