/*
 * The position is ignored: every selected page calls setLightStatusBar(true) on the activity given
 * at construction, while scroll and state events keep the base class's empty handlers.
 */
package lorlelin;

import androidx.viewpager2.widget.ViewPager2;

import com.platform.tuhuahua.module.main.MainActivity;

/**
 * On a new page of the main screen the status bar goes back to dark icons on a light background,
 * as on a tab selection.
 */
public class PageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final MainActivity activity;

    public PageChangeCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.setLightStatusBar(true);
    }
}
