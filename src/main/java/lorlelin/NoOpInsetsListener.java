/*
 * Window insets listener that returns the insets it receives without reading or consuming any of
 * them.
 */
package lorlelin;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public class NoOpInsetsListener implements OnApplyWindowInsetsListener {

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
    // Just return the insets
    return insets;
  }
}
