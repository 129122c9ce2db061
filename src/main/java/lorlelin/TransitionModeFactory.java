/*
 * Maps an integer to a transition mode: only MODE_ON builds an implementation with true, and every
 * other value, including MODE_OFF or an unknown number, builds one with false.
 */
package lorlelin;

public class TransitionModeFactory {
    /**
     * 关闭
     */
    public static final int MODE_OFF = 0;
    /**
     * 打开
     */
    public static final int MODE_ON = 1;

    public static TransitionMode createMode(int mode) {
        TransitionMode transitionMode;
        if (mode == MODE_ON) {
            transitionMode = new TransitionModeImpl(true);
        } else {
            transitionMode = new TransitionModeImpl(false);
        }
        return transitionMode;
    }
}
