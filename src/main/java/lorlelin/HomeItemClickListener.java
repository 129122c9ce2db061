/*
 * Ignores which item was tapped: every tap that HomeFragment.jumpCheckLogin allows posts the same
 * TabJumpEvent on the default EventBus.
 */
package lorlelin;

import org.greenrobot.eventbus.EventBus;

/**
 * A message of the home page (a repayment due, a loan being paid out) was tapped: after the login
 * check, the main screen goes to its user tab, where the loans are.
 */
public class HomeItemClickListener implements OnItemClickListener {
    public final HomeFragment fragment;

    public HomeItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object item, int position) {
        if (fragment.jumpCheckLogin()) {
            TabJumpEvent event = new TabJumpEvent();
            // The tab is passed as a string, not as an index.
            event.setTab("1");
            EventBus.getDefault().post(event);
        }
    }
}
