/*
 * Maps the RIGHT, LEFT and CENTER constants of Alignment to the case numbers 1, 2 and 3 by
 * ordinal, so a switch can branch on them.
 */
package lorlelin;

import com.platform.clib.view.flowlayoutmanager.Alignment;

public class AlignmentSwitchMap {
    /**
     * One slot per Alignment constant; any constant not set below keeps 0. Each assignment catches
     * NoSuchFieldError, so a missing constant leaves its slot at 0.
     */
    public static final int[] ALIGNMENT_CASES = new int[Alignment.values().length];

    static {
        try {
            ALIGNMENT_CASES[Alignment.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ALIGNMENT_CASES[Alignment.LEFT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ALIGNMENT_CASES[Alignment.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
