package lorlelin;

/**
 * Mutable float box; the no-argument constructor leaves it at zero.
 */
public final class FloatHolder {
    public float value = 0.0f;

    public void setValue(float value2) {
        this.value = value2;
    }

    public float getValue() {
        return this.value;
    }

    public FloatHolder(float value2) {
        setValue(value2);
    }

    public FloatHolder() {
    }
}
