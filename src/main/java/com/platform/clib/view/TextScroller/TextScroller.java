/*
 * Adds a setText overload to TextSwitcher that chooses between an animated switch and an immediate
 * replacement of the text.
 */
package com.platform.clib.view.TextScroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextSwitcher;

/**
 * A TextSwitcher whose next text scrolls in with the switcher's animations, or replaces the current
 * one at once.
 */
public class TextScroller extends TextSwitcher {

    public TextScroller(Context context) {
        super(context);
    }

    public TextScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text, boolean animate) {
        if (animate) {
            // setText moves to the switcher's next child and runs the in and out animations, while
            // setCurrentText writes into the visible child with no animation.
            setText(text);
        } else {
            setCurrentText(text);
        }
    }
}
