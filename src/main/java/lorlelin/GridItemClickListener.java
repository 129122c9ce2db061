/*
 * Expects the item to be a ComponentsItemBean, so any other type fails the cast with
 * ClassCastException. The position is ignored, and Router jumps only when
 * HomeFragment.jumpCheckLogin returns true.
 */
package lorlelin;

import com.platform.tuhuahua.bean.ComponentsItemBean;

/**
 * An item of a home grid was tapped: after the login check, its jumpArg opens.
 */
public class GridItemClickListener implements OnItemClickListener {
    public final HomeFragment fragment;

    public GridItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object item, int position) {
        if (fragment.jumpCheckLogin()) {
            Router.INSTANCE.jump(fragment.requireContext(), (ComponentsItemBean) item);
        }
    }
}
