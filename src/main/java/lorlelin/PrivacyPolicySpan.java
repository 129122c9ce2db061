/*
 * Makes a clickable text span that opens the privacy policy page through the router, using the
 * host's context, and is drawn without an underline.
 */
package lorlelin;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class PrivacyPolicySpan extends ClickableSpan {
    public final ClickHost host;

    public PrivacyPolicySpan(ClickHost host) {
        this.host = host;
    }

    @Override
    public void onClick(@NonNull View widget) {
        String url = "https://member-mall-h5.shop.example/sub_packages/pages/public/privacy-policy";
        Router.INSTANCE.openUrl(host.getHostContext(), String.format(url));
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        // The superclass applies the link colour and underline first, so clearing the underline
        // afterwards keeps the colour but removes the line.
        ds.setUnderlineText(false);
    }
}
