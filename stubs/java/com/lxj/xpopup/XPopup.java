package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;

/**
 * Stand-in for XPopup's builder (com.lxj.xpopup, not served): only the calls the app makes. The
 * options set here are handed to the popup given to asCustom.
 */
public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean dismissible = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** Places the popup below this view. */
        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        /** False keeps the popup open on back and on a touch outside it. */
        public Builder setDismissible(boolean dismissible) {
            this.dismissible = dismissible;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.atView = atView;
            popup.dismissible = dismissible;
            return popup;
        }
    }
}
