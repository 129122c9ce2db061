/*
 * Data-binding adapters for a tab host's current tab, by index or by tag, in both directions. The
 * setters skip the call when the tab already matches. The listener adapter wraps a user listener
 * so that tab changes also notify the inverse binding.
 */
package lorlelin;

import android.widget.TabHost;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TabHostBindingAdapters {
    @InverseBindingAdapter(attribute = "android:currentTab")
    public static int getCurrentTab(TabHost tabHost) {
        return tabHost.getCurrentTab();
    }

    @BindingAdapter({"android:currentTab"})
    public static void setCurrentTab(TabHost tabHost, int currentTab) {
        // Setting the same tab again is skipped, so a value that came back from the view does not
        // trigger another change.
        if (tabHost.getCurrentTab() != currentTab) {
            tabHost.setCurrentTab(currentTab);
        }
    }

    @InverseBindingAdapter(attribute = "android:currentTab")
    public static String getCurrentTabTag(TabHost tabHost) {
        return tabHost.getCurrentTabTag();
    }

    @BindingAdapter({"android:currentTab"})
    public static void setCurrentTabByTag(TabHost tabHost, String currentTabTag) {
        String prevTag = tabHost.getCurrentTabTag();
        // This is a null-aware inequality: null to "a" switches tabs, while "a" to "a" and null to
        // null do not.
        if ((prevTag != null && !prevTag.equals(currentTabTag)) || (prevTag == null && currentTabTag != null)) {
            tabHost.setCurrentTabByTag(currentTabTag);
        }
    }

    @BindingAdapter(requireAll = false, value = {"android:onTabChanged", "android:currentTabAttrChanged"})
    public static void setOnTabChangedListener(TabHost tabHost, TabHost.OnTabChangeListener tabChangeListener, final InverseBindingListener listener) {
        TabHost.OnTabChangeListener newListener;
        // Without an inverse listener, the user listener is installed as it is, and it may be
        // null.
        if (listener == null) {
            newListener = tabChangeListener;
        } else {
            newListener = new TabChangeListenerWrapper(tabChangeListener, listener);
        }
        tabHost.setOnTabChangedListener(newListener);
    }
}
