/*
 * Expects the tapped item to be a ComponentsItemBean and throws ClassCastException otherwise. The
 * position is ignored, and Router jumps only when HomeFragment.jumpCheckLogin allows it.
 */
package lorlelin;

import com.platform.tuhuahua.bean.ComponentsItemBean;

/**
 * The image popup was tapped: after the login check, its jumpArg opens.
 */
public class ImageDialogListener implements OnItemClickListener {
    public final HomeFragment fragment;

    public ImageDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object item, int position) {
        if (fragment.jumpCheckLogin()) {
            Router.INSTANCE.jump(fragment.requireContext(), (ComponentsItemBean) item);
        }
    }
}
