package lorlelin;

import com.google.android.material.textfield.TextInputLayout;

public class LayoutClickRunnable implements Runnable {
    public final TextInputLayout layout;
    
    public LayoutClickRunnable(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        TextInputLayout.c(this.layout).performClick();
        // Snaps drawables to their current state so the click shows no animated state transition.
        TextInputLayout.c(this.layout).jumpDrawablesToCurrentState();
    }
}
