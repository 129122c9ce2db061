/*
 * Uses the platform's ArgbEvaluator, creating a new one on each call, and unboxes its Integer
 * result to a packed colour int.
 */
package lorlelin;

import android.animation.ArgbEvaluator;

/**
 * A colour between two colours.
 */
public class ColorGradient {

    /** fraction 0 gives startColor, 1 gives endColor. */
    public static int evaluate(float fraction, int startColor, int endColor) {
        return (Integer) new ArgbEvaluator().evaluate(fraction, startColor, endColor);
    }
}
