/*
 * URL span that keeps the paint's link colour but draws the link text without an underline;
 * clicking still opens the URL as URLSpan does.
 */
package com.platform.tuhuahua.utils;

import android.text.TextPaint;
import android.text.style.URLSpan;

public class NoLineClickSpan extends URLSpan {

    public NoLineClickSpan(String url) {
        super(url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        ds.setUnderlineText(false); //去掉下划线
    }

}
