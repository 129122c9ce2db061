/*
 * Mutable holder for one boolean flag, with public field and accessors.
 */
package lorlelin;

public class EnabledState {

    public boolean enabled;

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
