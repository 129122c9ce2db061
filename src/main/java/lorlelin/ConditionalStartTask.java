package lorlelin;

// Starts the given task once its condition allows it
public class ConditionalStartTask extends DelayedTask {

    public final AnimationTask mAnimation;

    public ConditionalStartTask(AnimationTask animation, AnimationTask parent) {
        super(parent);
        mAnimation = animation;
    }

    @Override
    public void execute() {
        // The condition is checked once, at execution. If it refuses, nothing here retries.
        if (mAnimation.condition.canStart()) {
            mAnimation.start();
        }
    }
}
