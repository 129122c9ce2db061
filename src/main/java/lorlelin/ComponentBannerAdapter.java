/*
 * Binds each banner page by loading the item's componentImg into the holder's image view through
 * ImageLoader, using the context of the page's own view. The placeholder id is fixed for the
 * adapter's lifetime and passed to every load.
 */
package lorlelin;

import com.platform.tuhuahua.bean.ComponentsItemBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * A home banner's pages: each component's image, with the placeholder drawable (0: none) until it
 * loads.
 */
public class ComponentBannerAdapter extends BannerImageAdapter<ComponentsItemBean> {
    public final int placeholder;

    public ComponentBannerAdapter(List<ComponentsItemBean> components, int placeholder) {
        super(components);
        this.placeholder = placeholder;
    }

    @Override
    public void onBindView(BannerImageHolder holder, ComponentsItemBean data, int position, int size) {
        ImageLoader.with(holder.itemView.getContext()).load(data.componentImg).placeholder(placeholder)
                .into(holder.imageView);
    }
}
