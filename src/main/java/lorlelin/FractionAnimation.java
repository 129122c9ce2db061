/*
 * Holds only a nested callback type, which takes one float fraction per change.
 */
package lorlelin;

/**
 * An animation that reports its progress as a fraction; see FractionUpdateListener.
 */
public class FractionAnimation {
    public interface FractionCallback {
        void onFractionChanged(float fraction);
    }
}
