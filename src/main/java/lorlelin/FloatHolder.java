/*
 * Holds one mutable float that starts at 0. The one-argument constructor sets it through setValue.
 */
package lorlelin;

public final class FloatHolder {
    public float value = 0.0f;

    public void setValue(float value) {
        this.value = value;
    }

    public float getValue() {
        return this.value;
    }

    public FloatHolder(float value) {
        setValue(value);
    }

    public FloatHolder() {
    }
}
