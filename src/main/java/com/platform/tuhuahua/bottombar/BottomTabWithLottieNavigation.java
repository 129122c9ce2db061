/*
 * Keeps a list of tab entities and the index of the current tab, and showTabs rebuilds every child
 * view from that list whenever the list changes. setCurrentTab then marks one child as selected
 * and loads each icon for its state. Clicks only notify the listener, and the caller decides
 * whether to switch, for example by moving the pager, whose callback then calls setCurrentTab.
 * Child i always matches tabs.get(i), because showTabs adds exactly one child per entry, in order.
 */
package com.platform.tuhuahua.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.platform.tuhuahua.R;

import java.util.ArrayList;
import java.util.List;

import lorlelin.BottomTabItem;
import lorlelin.DensityUtils;
import lorlelin.TabEntity;

/**
 * The main screen's bottom bar: one tab a page, each an icon over its title, the current one shown
 * selected. A click on a tab goes to the listener; the current tab follows the pager's page. A tab
 * with icon resources shows them tinted by its state; a server tab without shows its icon URL.
 */
public class BottomTabWithLottieNavigation extends LinearLayout {

    public interface OnTabSelectListener {
        void onTabSelect(int position);
    }

    /**
     * The view's own copy of the entities; setTabItems copies into it, so later changes to the
     * caller's list do not show here.
     */
    private final List<TabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    /**
     * An index into tabs; showTabs applies it again after every rebuild.
     */
    private int currentTab;

    public BottomTabWithLottieNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabItems(List<? extends TabEntity> items) {
        tabs.clear();
        tabs.addAll(items);
        // A new list always starts on its first tab.
        currentTab = 0;
        showTabs();
    }

    /** Inserts the tabs at index; the current tab stays the same tab. */
    public void addTabs(int index, List<BottomTabItem> items) {
        tabs.addAll(index, items);
        // Example: with current 2, inserting 3 tabs at index 1 moves it to 5, which is still the
        // same entity; inserting at index 3 leaves it at 2.
        if (currentTab >= index) {
            currentTab += items.size();
        }
        showTabs();
    }

    /** Removes the tab at index; the current tab stays the same tab, or the one before it. */
    public void removeTab(int index) {
        tabs.remove(index);
        // Example with tabs A B C D: if current is 2 (C), removing index 0 makes it 1, still C. If
        // current is 3 (D), removing index 3 leaves three tabs, so current becomes 2, which is C.
        if (currentTab > index || currentTab == tabs.size()) {
            currentTab--;
        }
        showTabs();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setCurrentTab(int index) {
        currentTab = index;
        // Walks the child views rather than tabs, so it relies on the two having the same length
        // and order.
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            // The selected state drives both the title's ColorStateList and the icon tint.
            tab.setSelected(i == index);
            // Each tab's first child is its icon, because showTabs adds the icon first.
            showIcon((LottieAnimationView) ((ViewGroup) tab).getChildAt(0), tabs.get(i), i == index);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void setViewPager2(ViewPager2 viewPager) {
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Pages past the last tab are ignored, so a pager with more pages than tabs never
                // indexes past the list.
                if (position < tabs.size()) {
                    setCurrentTab(position);
                }
            }
        });
    }

    private void showTabs() {
        // Throws away the old tab views, and their click listeners, before building new ones.
        removeAllViews();
        ColorStateList colors = ContextCompat.getColorStateList(getContext(), R.color.bottom_tab_text);
        for (int i = 0; i < tabs.size(); i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            LottieAnimationView icon = new LottieAnimationView(getContext());
            // Only resource icons are tinted; a tab whose unselected icon is 0 loads an image from
            // a URL, which keeps its own colours.
            ImageViewCompat.setImageTintList(icon, tabs.get(i).getTabUnselectedIcon() != 0 ? colors : null);
            // A 24 dp square icon, converted to pixels for the screen's density.
            int size = DensityUtils.dp2px(getContext(), 24);
            tab.addView(icon, new LayoutParams(size, size));
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            title.setTextSize(11);
            title.setGravity(Gravity.CENTER_HORIZONTAL);
            title.setTextColor(colors);
            tab.addView(title);
            // A copy of i for the lambda, which needs an effectively final value.
            final int position = i;
            tab.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onTabSelect(position);
                }
            });
            // Zero width with weight 1 splits the bar's width evenly among the tabs.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Applies the selection again and loads every icon, because the new views have none yet.
        setCurrentTab(currentTab);
    }

    private void showIcon(LottieAnimationView icon, TabEntity tab, boolean selected) {
        int res = selected ? tab.getTabSelectedIcon() : tab.getTabUnselectedIcon();
        // 0 means the tab has no resource for this state.
        if (res != 0) {
            icon.setImageResource(res);
        } else if (tab instanceof BottomTabItem) {
            // Loads the URL for the state into the icon asynchronously. A tab that has no resource
            // and is not a BottomTabItem is left without an image.
            Glide.with(icon).load(((BottomTabItem) tab).getIconUrl(selected)).into(icon);
        }
    }
}
