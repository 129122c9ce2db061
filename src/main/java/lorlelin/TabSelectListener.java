/*
 * Connects the bottom bar's selection callback to MainActivity: each selected position goes
 * unchanged to its static selectTab, together with the activity this listener was built for.
 */
package lorlelin;

import com.platform.tuhuahua.bottombar.BottomTabWithLottieNavigation;
import com.platform.tuhuahua.module.main.MainActivity;

/**
 * A click on a bottom tab selects its page on the main screen (a shop tab opens its URL instead).
 */
public class TabSelectListener implements BottomTabWithLottieNavigation.OnTabSelectListener {

    public final MainActivity activity;

    public TabSelectListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        MainActivity.selectTab(activity, position);
    }
}
