package lorlelin;

import android.view.View;

/**
 * Returns the insets unchanged, so nothing is consumed for children.
 */
public class NoOpInsetsListener implements OnApplyWindowInsetsListener {

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    // Just return the insets
    return insets;
  }
}
