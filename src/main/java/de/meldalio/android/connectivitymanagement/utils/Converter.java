/*
 * Static numeric helpers: one rounds a double to a whole-number string, and the other turns a byte
 * count into megabytes using 1024-based units.
 */
package de.meldalio.android.connectivitymanagement.utils;

import java.math.BigDecimal;

import app.core.Logger;

public class Converter {

    private final static double MEGABYTE = 1024 * 1024;

    public static String convertDoubleToRoundedString(double value) {
        String stringValue;
        try {
            // Rounds half up to zero decimals, so 2.5 gives "3" and 2.4 gives "2".
            // BigDecimal.valueOf throws NumberFormatException for NaN or infinity, and the catch
            // then returns "0.0".
            stringValue =  BigDecimal.valueOf(value)
                    .setScale(0, BigDecimal.ROUND_HALF_UP)
                    .toPlainString();
        }
        catch (NumberFormatException e) {
            Logger.log("Number Format Exception %s", e.getMessage());
            stringValue = "0.0";
        }
        return stringValue;
    }

    public static double convertBytesToMegaBytes(long aBytes) {
        // MEGABYTE is a double, so this is floating division: 1048576 bytes gives 1.0 and 524288
        // gives 0.5.
        return aBytes / MEGABYTE;
    }
}
