package io.redspace.ironsspellbooks.api.util;

/**
 * Stand-in for Iron's Spellbooks' Utils: the text helper the mod's spell info uses.
 */
public class Utils {
    /** A whole number without decimals, anything else cut (not rounded) to the given places. */
    public static String stringTruncation(double value, int decimalPlaces) {
        if (value == Math.floor(value))
            return String.valueOf((long) value);
        double scale = Math.pow(10, decimalPlaces);
        return String.valueOf(Math.floor(value * scale) / scale);
    }
}
