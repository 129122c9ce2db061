/*
 * Connects AdapterView selection and adapter to data binding in both directions. The setters copy
 * a bound position, and optionally a bound adapter, into the view. bindItemSelectedListener
 * installs an ItemSelectedDispatcher whose callbacks run the user's listeners and then the
 * InverseBindingListener, after which binding reads the value back with getSelectedItemPosition.
 * The class-level annotations map the two click attributes straight to the view's listener setters
 * and declare that read-back for both selection attributes.
 */
package lorlelin;

import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import androidx.annotation.RestrictTo;
import androidx.databinding.BindingAdapter;
import androidx.databinding.BindingMethod;
import androidx.databinding.BindingMethods;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.InverseBindingMethod;
import androidx.databinding.InverseBindingMethods;

/**
 * <p>{@link BindingAdapter}s and {@link InverseBindingMethods} that work with
 * {@link AdapterView}s.</p>
 *
 * <p>Two-way data binding attributes:</p>
 * <ul>
 *     <li>{@code android:selectedItemPosition}</li>
 *     <li>{@code android:selection}</li>
 * </ul>
 *
 * <p>Binding adapter methods:</p>
 * <ul>
 *     <li>{@link #bindSelectedItemPosition(AdapterView, int)}</li>
 *     <li>{@link #bindItemSelectedListener(AdapterView, ItemSelectedListener, NothingSelectedListener, InverseBindingListener)}</li>
 * </ul>
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@BindingMethods(value = {
        @BindingMethod(
                type = AdapterView.class,
                attribute = "android:onItemClick",
                method = "setOnItemClickListener"
        ),
        @BindingMethod(
                type = AdapterView.class,
                attribute = "android:onItemLongClick",
                method = "setOnItemLongClickListener"
        )
})
@InverseBindingMethods(value = {
        @InverseBindingMethod(
                type = AdapterView.class,
                attribute = "android:selectedItemPosition"
        ),
        @InverseBindingMethod(
                type = AdapterView.class,
                attribute = "android:selection",
                method = "getSelectedItemPosition",
                event = "android:selectedItemPositionAttrChanged"
        )
})
public class AdapterViewBindingAdapter {

    @BindingAdapter("android:selectedItemPosition")
    public static void bindSelectedItemPosition(AdapterView adapterView, int position) {
        // Comparing first means that a value equal to the current selection, such as one just read
        // back through the inverse binding, causes no setSelection call.
        if (adapterView.getSelectedItemPosition() != position) {
            adapterView.setSelection(position);
        }
    }

    @BindingAdapter("android:selection")
    public static void bindSelection(AdapterView adapterView, int selection) {
        // android:selection is an alias and takes the same path as android:selectedItemPosition.
        bindSelectedItemPosition(adapterView, selection);
    }

    @BindingAdapter(value = {"android:selection", "android:adapter"})
    public static void bindSelectionAndAdapter(AdapterView adapterView,
                                               int selection, Adapter adapter) {
        // The same alias for the two-attribute form.
        bindSelectedItemPositionAndAdapter(adapterView, selection, adapter);
    }

    @BindingAdapter(value = {"android:selectedItemPosition", "android:adapter"})
    public static void bindSelectedItemPositionAndAdapter(
            AdapterView adapterView, int position, Adapter adapter) {
        // The adapter is compared by reference, so an equal but distinct adapter object is still
        // installed. When it changes, the position is applied after setAdapter because a selection
        // indexes the items of whichever adapter is set. With a new adapter and position 3,
        // setSelection(3) runs even if the old selection was also 3.
        if (adapter != adapterView.getAdapter()) {
            adapterView.setAdapter(adapter);
            adapterView.setSelection(position);
        } else if (adapterView.getSelectedItemPosition() != position) {
            adapterView.setSelection(position);
        }
    }

    @BindingAdapter(
            value = {"android:onItemSelected", "android:onNothingSelected",
                    "android:selectedItemPositionAttrChanged"}, requireAll = false
    )
    public static void bindItemSelectedListener(AdapterView adapterView,
                                                final ItemSelectedListener itemSelected,
                                                final NothingSelectedListener nothingSelected,
                                                final InverseBindingListener reselected) {

        // With requireAll = false, any absent attribute arrives as null. When all three are
        // absent, the view's listener is cleared instead of installing a dispatcher that would do
        // nothing.
        if (itemSelected == null && nothingSelected == null && reselected == null) {
            adapterView.setOnItemSelectedListener(null);
        } else {
            adapterView.setOnItemSelectedListener(new ItemSelectedDispatcher(
                    itemSelected, nothingSelected, reselected));
        }
    }

    public interface NothingSelectedListener {
        void onNothingSelected(AdapterView<?> adapterView);
    }

    public interface ItemSelectedListener {
        void onItemSelected(AdapterView<?> adapterView,
                            View view,
                            int position,
                            long id);
    }

    // Both callbacks run the matching user listener first and the inverse binding listener last,
    // so user code sees the event before the bound value is refreshed.
    public static class ItemSelectedDispatcher implements AdapterView.OnItemSelectedListener {

        public final ItemSelectedListener itemSelectedListener;
        public final NothingSelectedListener nothingSelectedListener;
        public final InverseBindingListener reselectionListener;

        public ItemSelectedDispatcher(ItemSelectedListener itemSelected,
                                      NothingSelectedListener nothingSelected,
                                      InverseBindingListener reselected) {
            itemSelectedListener = itemSelected;
            nothingSelectedListener = nothingSelected;
            reselectionListener = reselected;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            if (itemSelectedListener != null) {
                itemSelectedListener.onItemSelected(adapterView, view, position, id);
            }
            if (reselectionListener != null) {
                reselectionListener.onChange();
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
            if (nothingSelectedListener != null) {
                nothingSelectedListener.onNothingSelected(adapterView);
            }
            if (reselectionListener != null) {
                // Nothing-selected also reports a change, so the bound value is read again and
                // becomes whatever getSelectedItemPosition now returns; for an AdapterView with no
                // selection that is INVALID_POSITION (-1).
                reselectionListener.onChange();
            }
        }
    }

}
