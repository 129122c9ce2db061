/*
 * A single-method callback that receives a view together with x and y float coordinates.
 */
package lorlelin;

import android.view.View;

public interface PositionChangeListener {

    void onPositionChanged(View view, float x, float y);
}
