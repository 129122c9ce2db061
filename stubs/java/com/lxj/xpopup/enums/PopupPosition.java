/*
 * Only Left and Right; XPopup's PopupPosition also has Top and Bottom.
 */
package com.lxj.xpopup.enums;

/** Stand-in for XPopup's PopupPosition (com.lxj.xpopup, not served): the side a drawer opens from. */
public enum PopupPosition {
    Left, Right
}
