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

    /**
     * Only MODE_ON yields true. MODE_OFF and any other value yield false.
     */
    public static WebLoader createMode(int mode) {
        WebLoader transitionMode;
        if (mode == MODE_ON) {
            transitionMode = new WebLoaderImpl(true);
        } else {
            transitionMode = new WebLoaderImpl(false);
        }
        return transitionMode;
    }
}
