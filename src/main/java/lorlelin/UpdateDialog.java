/*
 * A centered XPopup whose layout comes from getImplLayoutId; onCreate fills its texts from the
 * version's data and wires the update button.
 */
package lorlelin;

import android.content.Context;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.platform.tuhuahua.R;
import com.platform.tuhuahua.bean.QueryAppVersion;

/**
 * The update prompt: the new version and what it brings; its button hands the update URL and the
 * description to the listener and closes the prompt.
 */
public class UpdateDialog extends CenterPopupView {

    public interface OnUpdateListener {
        void onUpdate(String url, String desc);
    }

    public final QueryAppVersion version;
    public final OnUpdateListener listener;

    public UpdateDialog(Context context, QueryAppVersion version, OnUpdateListener listener) {
        super(context);
        this.version = version;
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        // super.onCreate() runs first so the layout is in place before findViewById looks up the
        // three views.
        super.onCreate();
        QueryAppVersion.Data data = version.getData();
        ((TextView) findViewById(R.id.tv_update_version)).setText(data.appVersion);
        ((TextView) findViewById(R.id.tv_update_desc)).setText(data.updateDesc);
        findViewById(R.id.tv_update_now).setOnClickListener(v -> {
            // Dismissing comes before the callback, so whatever the listener opens is not covered
            // by this popup.
            dismiss();
            listener.onUpdate(data.updateUrl, data.updateDesc);
        });
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_update;
    }
}
