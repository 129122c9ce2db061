/*
 * Three options for where a flow layout places each row's items.
 */
package com.platform.clib.view.flowlayoutmanager;

/**
 * Where a flow layout lines up the items of a row.
 */
public enum Alignment {
    LEFT, RIGHT, CENTER
}
