/*
 * A clickable text span that opens a fixed user-agreement page through Router, using the host's
 * context. The linked text is drawn without the underline that ClickableSpan adds by default.
 */
package lorlelin;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class UserAgreementSpan extends ClickableSpan {

    public final ClickHost host;

    public UserAgreementSpan(ClickHost host) {
        this.host = host;
    }

    @Override
    public void onClick(@NonNull View view) {

        Router.INSTANCE.openUrl(host.getHostContext(), String.format("https://h5.mall.example/sub_packages/pages/public/user-agreement"));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call applies ClickableSpan's link styling first, and the underline is then
        // switched off.
        super.updateDrawState(ds);
        ds.setUnderlineText(false); //不显示下划线
    }
}
