/*
 * Unlike the other listeners, this one gets a JSON string as its item. The string is parsed before
 * the login check, so parsing happens on every call, whether or not the jump follows.
 */
package lorlelin;

import com.platform.tuhuahua.bean.ComponentsItemBean;

/**
 * The HTML popup's page sent a component (its JSON): after the login check, its jumpArg opens.
 */
public class HtmlDialogListener implements OnItemClickListener {
    public final HomeFragment fragment;

    public HtmlDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(Object item, int position) {
        ComponentsItemBean bean = JsonUtil.fromJson((String) item, ComponentsItemBean.class);
        if (fragment.jumpCheckLogin()) {
            Router.INSTANCE.jump(fragment.requireContext(), bean);
        }
    }
}
