/*
 * Maps an RSSI value to an ARGB colour, interpolating with ArgbEvaluator between fixed colours
 * within bands bounded at -90, -75, -65 and -55. Values at or below -90 get the fixed end colour.
 */
package unnamed;

import android.animation.ArgbEvaluator;
import android.graphics.Color;

import androidx.annotation.ColorInt;

public class SignalColors {
    private final static ArgbEvaluator evaluator = new ArgbEvaluator();

    @ColorInt
    public static int signalColor(double signalRssi,
                                  double strongestRssi,
                                  double signalDecibel) {
        return rssiColor(signalRssi, strongestRssi);
    }

    @ColorInt
    private static int rssiColor(double signalRssi, double strongestRssi) {
        if (signalRssi > -55) {
            // Above -55 the fraction is relative to strongestRssi: a strongest value of -40 and a
            // signal of -50 give 5/15, about 0.33.
            return (int) evaluator.evaluate((float)((signalRssi + 55)/(strongestRssi + 55)), Color.parseColor("#A0E44B"), Color.parseColor("#64BB5C"));
        } else if (signalRssi > -65 && signalRssi <= -55) {
            // Each band's fraction reaches 1 at its top edge, landing on the next band's start
            // colour. A signal of -60 gives 0.5 here.
            return (int) evaluator.evaluate((float) ((signalRssi + 65) / 10), Color.parseColor("#FFFF00"), Color.parseColor("#A0E44B"));
        } else if (signalRssi > -75 && signalRssi <= -65) {
            return (int) evaluator.evaluate((float) ((signalRssi + 75) / 10), Color.parseColor("#FFA500"), Color.parseColor("#FFFF00"));
        } else if (signalRssi > -90 && signalRssi <= -75) {
            return (int) evaluator.evaluate((float) ((signalRssi + 90) / 15), Color.parseColor("#FF0000"), Color.parseColor("#FFA500"));
        } else {
            return Color.parseColor("#FF0000");
        }
    }
}
