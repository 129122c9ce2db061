/*
 * Exercises BottomTabWithLottieNavigation and MainPagerAdapter together while tabs and pages are
 * inserted and removed at run time. setUp builds a bar with two local tabs and records every index
 * the bar reports in clicked. The first test checks that the selection moves with the selected tab
 * when tabs shift, and that a click is only reported. The second binds the bar to a ViewPager2 and
 * checks three things: fragments survive adapter refreshes, shifted fragments keep their
 * instances, and the bar follows the current page.
 */
package com.platform.tuhuahua.bottombar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.platform.tuhuahua.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import lorlelin.BottomTabItem;
import lorlelin.MainPagerAdapter;
import lorlelin.SimpleTabEntity;

/** The main screen's bottom bar and pages as their tabs and pages are added and removed. */
@RunWith(RobolectricTestRunner.class)
public class MainBarAndPagerTest {
    private FragmentActivity activity;
    private BottomTabWithLottieNavigation bar;
    /**
     * Indices passed to the bar's tab-select listener, in call order.
     */
    private final List<Integer> clicked = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Built in code with a null attribute set, so no layout attributes apply.
        bar = new BottomTabWithLottieNavigation(activity, null);
        bar.setTabItems(Arrays.asList(new SimpleTabEntity("首页", R.drawable.main_tab1),
                new SimpleTabEntity("我的", R.drawable.main_tab3)));
        bar.setOnTabSelectListener(clicked::add);
    }

    @Test
    public void insertedAndRemovedTabsKeepTheCurrentTabAndClicksGoToTheListener() {
        // The second local tab is selected, then two tabs are inserted at 1; it moves from index 1
        // to 3, and the selection moves with it.
        bar.setCurrentTab(1);
        bar.addTabs(1, Arrays.asList(serverTab("商城"), serverTab("会员")));
        assertTabs("首页", "商城", "会员", "我的");
        assertSelected(3);

        // Clicking the inserted tab at 1 reports index 1 to the listener but leaves tab 3
        // selected, so a click only notifies and does not select.
        bar.getChildAt(1).performClick();
        assertEquals(Arrays.asList(1), clicked);
        assertSelected(3);

        // Removing index 2 and then index 1 shifts the selected tab from 3 to 2 and then to 1.
        // Removing the selected tab itself moves the selection to 0.
        bar.removeTab(2);
        bar.removeTab(1);
        assertTabs("首页", "我的");
        assertSelected(1);
        bar.removeTab(1);
        assertSelected(0);
    }

    @Test
    public void pagesInsertedAndRemovedAfterLayoutKeepTheirFragmentsAndTheBarFollowsThePage() {
        ViewPager2 pager = new ViewPager2(activity);
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        MainPagerAdapter adapter = new MainPagerAdapter(activity.getSupportFragmentManager(), activity.getLifecycle());
        Fragment home = new Fragment();
        Fragment mine = new Fragment();
        adapter.addFragment(0, home);
        adapter.addFragment(1, mine);
        pager.setAdapter(adapter);
        // A limit of 5 keeps every page attached, so the fragments' added state below reflects the
        // adapter and not off-screen pruning by the pager.
        pager.setOffscreenPageLimit(5);
        bar.setViewPager2(pager);
        // Runs the posted layout work and fragment transactions so the pages exist before the
        // adapter is changed.
        idle();

        Fragment shop = new Fragment();
        // The fragment and its tab go in at the same index, 1, so page i and tab i keep matching;
        // refresh then lets the pager rebind to the new list.
        adapter.addFragment(1, shop);
        bar.addTabs(1, Arrays.asList(serverTab("商城")));
        adapter.refresh();
        idle();
        // After the insertion, page 2 holds mine. Moving the pager there must select tab 2, which
        // shows that the bar follows the pager.
        pager.setCurrentItem(2, false);
        idle();
        assertTrue(home.isAdded() && shop.isAdded() && mine.isResumed());
        assertSelected(2);

        // After the removal, mine shifts back to index 1 and must be the same instance, so the
        // adapter may not recreate fragments whose positions changed.
        adapter.removeFragment(1);
        adapter.refresh();
        idle();
        assertFalse(shop.isAdded());
        assertTrue(home.isAdded() && mine.isAdded());
        assertSame(mine, adapter.getFragment(1));
    }

    private static BottomTabItem serverTab(String title) {
        // Built with zeros, nulls and a per-title URL; assertTabs reads only the title.
        return new BottomTabItem(title, 0, 0, null, null, "http://127.0.0.1/" + title);
    }

    private void assertTabs(String... titles) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Takes the second child of each tab view as its title TextView, so changing the child
            // order in the tab item layout breaks this helper.
            shown.add(((TextView) ((ViewGroup) bar.getChildAt(i)).getChildAt(1)).getText().toString());
        }
        assertEquals(Arrays.asList(titles), shown);
        // Also ties getTabCount to the view count, so the bar's tab list and its child views must
        // stay in step.
        assertEquals(titles.length, bar.getTabCount());
    }

    private void assertSelected(int index) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            // Exactly one tab may be selected; the message names the tab whose state differs.
            assertEquals("tab " + i, i == index, bar.getChildAt(i).isSelected());
        }
    }

    private static void idle() {
        // Robolectric's paused main looper holds posted work until it is idled, so this drains it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
