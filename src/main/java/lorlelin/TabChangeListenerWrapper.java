/*
 * Chains an optional listener with the notifier of a two-way binding.
 */
package lorlelin;

import android.widget.TabHost;

import androidx.databinding.InverseBindingListener;

/**
 * The tab change listener that TabHostBindingAdapters installs when the current tab is bound both
 * ways: the bound listener (may be null) hears the change first, then the binding.
 */
public class TabChangeListenerWrapper implements TabHost.OnTabChangeListener {
    public final TabHost.OnTabChangeListener listener;
    public final InverseBindingListener attrChange;

    public TabChangeListenerWrapper(TabHost.OnTabChangeListener listener, InverseBindingListener attrChange) {
        this.listener = listener;
        this.attrChange = attrChange;
    }

    @Override
    public void onTabChanged(String tabId) {
        // A null listener is allowed; then only the binding hears the change.
        if (listener != null) {
            listener.onTabChanged(tabId);
        }
        // Runs every time, after the listener, so the bound property picks up the new tab even
        // without one.
        attrChange.onChange();
    }
}
