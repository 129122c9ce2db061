/*
 * Lacks HtmlTextView's setHtml, so it renders no HTML.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for html-textview's HtmlTextView (org.sufficientlysecure, not served). The app only
 * holds it as a field type, so it is a plain text view that can be inflated.
 */
public class HtmlTextView extends AppCompatTextView {

    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
