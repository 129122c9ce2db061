/*
 * Data-binding adapters for TableLayout's collapse, shrink and stretch column attributes. Each
 * adapter parses a comma-separated index list through parseColumnIndices into a SparseBooleanArray
 * that holds only true entries. The collapse adapter compares every index below MAX_COLUMNS
 * against the view's current state. The shrink and stretch adapters accept "*" for all columns and
 * otherwise mark just the listed indices.
 */
package lorlelin;

import android.util.SparseBooleanArray;
import android.widget.TableLayout;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingAdapter;

import java.util.regex.Pattern;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TableColumnsAttributes {
    /**
     * setCollapseColumns checks only columns 0 through 19, so a listed index of 20 or more has no
     * effect there.
     */
    public static final int MAX_COLUMNS = 20;
    /**
     * Commas may have whitespace on either side. Whitespace at the very start or end of the whole
     * string stays on the first or last piece, which then fails to parse.
     */
    public static Pattern SEPARATOR_PATTERN = Pattern.compile("\\s*,\\s*");

    @BindingAdapter("android:collapseColumns")
    public static void setCollapseColumns(TableLayout view, CharSequence collapseColumns) {
        SparseBooleanArray columnIndices = parseColumnIndices(collapseColumns);
        for (int i = 0; i < MAX_COLUMNS; i++) {
            boolean isCollapsed = columnIndices.get(i, false);
            boolean currentlyCollapsed = view.isColumnCollapsed(i);
            // setColumnCollapsed is called only when the state changes, so columns already right
            // are left alone. Indices absent from the list end up expanded.
            if (isCollapsed != currentlyCollapsed) {
                view.setColumnCollapsed(i, isCollapsed);
            }
        }
    }

    @BindingAdapter("android:shrinkColumns")
    public static void setShrinkColumns(TableLayout view, CharSequence shrinkColumns) {
        if (shrinkColumns != null && shrinkColumns.length() > 0 && shrinkColumns.charAt(0) == '*') {
            view.setShrinkAllColumns(true);
            return;
        }
        // Shrink-all is turned off first, so switching from "*" to an explicit list takes effect.
        // Only the listed columns are then marked, and null or empty input marks none.
        view.setShrinkAllColumns(false);
        SparseBooleanArray columnIndices = parseColumnIndices(shrinkColumns);
        int count = columnIndices.size();
        for (int i = 0; i < count; i++) {
            int columnIndex = columnIndices.keyAt(i);
            boolean isShrinkable = columnIndices.valueAt(i);
            // parseColumnIndices stores only true values, so this check passes for every entry it
            // built.
            if (isShrinkable) {
                view.setColumnShrinkable(columnIndex, isShrinkable);
            }
        }
    }

    @BindingAdapter("android:stretchColumns")
    public static void setStretchColumns(TableLayout view, CharSequence stretchColumns) {
        if (stretchColumns != null && stretchColumns.length() > 0 && stretchColumns.charAt(0) == '*') {
            view.setStretchAllColumns(true);
            return;
        }
        // Stretch-all is cleared before the per-column marking, in the same way as in
        // setShrinkColumns.
        view.setStretchAllColumns(false);
        SparseBooleanArray columnIndices = parseColumnIndices(stretchColumns);
        int count = columnIndices.size();
        for (int i = 0; i < count; i++) {
            int columnIndex = columnIndices.keyAt(i);
            boolean isStretch = columnIndices.valueAt(i);
            if (isStretch) {
                view.setColumnStretchable(columnIndex, isStretch);
            }
        }
    }

    /**
     * Returns an empty map for null, and also for an empty string, whose single "" piece fails to
     * parse. For example, "0, 2,x,-1,2" splits into 0, 2, x, -1 and 2. Then x is skipped by the
     * caught NumberFormatException, -1 by the sign check, and the repeated 2 overwrites itself,
     * giving {0=true, 2=true}.
     */
    public static SparseBooleanArray parseColumnIndices(CharSequence sequence) {
        SparseBooleanArray columnIndices = new SparseBooleanArray();
        if (sequence == null) {
            return columnIndices;
        }
        String[] columnDefinitions = SEPARATOR_PATTERN.split(sequence);
        for (String columnIdentifier : columnDefinitions) {
            try {
                int columnIndex = Integer.parseInt(columnIdentifier);
                if (columnIndex >= 0) {
                    columnIndices.put(columnIndex, true);
                }
            } catch (NumberFormatException ignored) {
            }
        }
        return columnIndices;
    }
}
