/*
 * Keeps the home page's row of indicator dots in step with the banner. On each selected page, the
 * child of R.id.ll_view at that position is marked selected and every other child unselected;
 * scroll progress and state changes are ignored.
 */
package lorlelin;

import android.view.View;
import android.view.ViewGroup;

import com.platform.tuhuahua.R;
import com.youth.banner.listener.OnPageChangeListener;

/**
 * The home page's message banner turned: the dot of the message shown is selected.
 */
public class BannerPageChangeListener implements OnPageChangeListener {
    public final HomeFragment fragment;

    public BannerPageChangeListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        View view = fragment.getView();
        // getView is null before the view is created and after it is destroyed, so a late page
        // change does nothing.
        if (view == null) {
            return;
        }
        ViewGroup dots = view.findViewById(R.id.ll_view);
        // A position past the dot count leaves every dot unselected.
        for (int i = 0; i < dots.getChildCount(); i++) {
            dots.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
