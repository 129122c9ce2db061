/*
 * Holds one mutable string, which may be null. It is set at construction and can be replaced
 * through setValue.
 */
package lorlelin;

public class StringHolder {
    public String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
