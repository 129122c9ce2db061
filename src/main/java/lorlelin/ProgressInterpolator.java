package lorlelin;

public final class ProgressInterpolator implements ProgressInterpolatorSource {
    public final InterpolationCurve delegate;
    public float progress;

    public ProgressInterpolator(InterpolationCurve curve) { this.delegate = curve; }
    
    // Evaluates the secondary curve at the last input passed to getInterpolation.
    @Override public float getValue() {
        return (float) this.delegate.rateAt(this.progress);
    }

    @Override public float getInterpolation(float progress) {
        // getValue reads this field, so it reflects only the latest call; before any call it
        // evaluates at 0.
        this.progress = progress;
        return (float) this.delegate.valueAt(progress);
    }
}
