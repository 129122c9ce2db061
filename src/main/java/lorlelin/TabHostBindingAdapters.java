package lorlelin;

import android.widget.TabHost;

import androidx.annotation.RestrictTo;

/**
 * Two-way data-binding adapters for a TabHost's current tab, either by index or by tag.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TabHostBindingAdapters {
    @InverseAttributeBinding(attribute = "android:currentTab")
    public static int getCurrentTab(TabHost tabHost) {
        return tabHost.getCurrentTab();
    }

    @AttributeBinding({"android:currentTab"})
    public static void setCurrentTab(TabHost tabHost, int currentTab) {
        // Skips the call when that tab is already current, avoiding a redundant update.
        if (tabHost.getCurrentTab() != currentTab) {
            tabHost.setCurrentTab(currentTab);
        }
    }

    @InverseAttributeBinding(attribute = "android:currentTab")
    public static String getCurrentTabTag(TabHost tabHost) {
        return tabHost.getCurrentTabTag();
    }

    @AttributeBinding({"android:currentTab"})
    public static void setCurrentTabByTag(TabHost tabHost, String currentTabTag) {
        String prevTag = tabHost.getCurrentTabTag();
        // Null-aware comparison: null to null counts as no change; any other difference switches
        // by tag.
        if ((prevTag != null && !prevTag.equals(currentTabTag)) || (prevTag == null && currentTabTag != null)) {
            tabHost.setCurrentTabByTag(currentTabTag);
        }
    }

    @AttributeBinding(requireAll = false, value = {"android:onTabChanged", "android:currentTabAttrChanged"})
    public static void setOnTabChangedListener(TabHost tabHost, TabHost.OnTabChangeListener tabChangeListener, final AttributeChangeListener listener) {
        TabHost.OnTabChangeListener newListener;
        // Without an attribute-change listener, the given listener is installed as is, possibly
        // null; otherwise both are wrapped together.
        if (listener == null) {
            newListener = tabChangeListener;
        } else {
            newListener = new TabChangeListenerWrapper(tabChangeListener, listener);
        }
        tabHost.setOnTabChangedListener(newListener);
    }
}
