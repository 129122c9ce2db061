/*
 * Gives a text scroller a count and a text for each position. Subclasses must also make the
 * switcher's views through makeView.
 */
package lorlelin;

import android.widget.ViewSwitcher;

import com.platform.clib.view.TextScroller.TextScroller;

public abstract class TextSwitcherAdapter implements ViewSwitcher.ViewFactory {

    public abstract int getCount();
    public abstract String getText(int index);

    public void bindText(TextScroller scroller, int position, boolean animate) {
        scroller.setText(getText(position),animate);
    }
}
