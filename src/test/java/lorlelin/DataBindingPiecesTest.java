/*
 * Tests data-binding helpers outside any layout: TableColumnsAttributes parsing column lists and
 * applying them to a TableLayout, and the callback dispatch of PropertyChangeRegistry and of a
 * CallbackRegistry driven by DispatchAdapter. Every callback appends to one list, so the final
 * assert checks both which callbacks ran and their order.
 */
package lorlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.SparseBooleanArray;
import android.widget.TableLayout;

import androidx.databinding.BaseObservable;
import androidx.databinding.CallbackRegistry;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBindingPiecesTest {

    @Test
    public void tableColumnsAreParsedAndApplied() {
        // The parsed set has a single entry, column 2; the malformed x and the negative -3 are not
        // in it.
        SparseBooleanArray parsed = TableColumnsAttributes.parseColumnIndices(" 1, 2,x,-3");
        assertEquals(1, parsed.size());
        assertTrue(parsed.get(2));

        TableLayout table = new TableLayout(RuntimeEnvironment.getApplication());
        TableColumnsAttributes.setCollapseColumns(table, "0, 3");
        assertTrue(table.isColumnCollapsed(3));
        // null clears the collapsed columns set by the previous call.
        TableColumnsAttributes.setCollapseColumns(table, null);
        assertFalse(table.isColumnCollapsed(3));
        // "*" stretches every column instead of naming indices.
        TableColumnsAttributes.setStretchColumns(table, "*");
        assertTrue(table.isStretchAllColumns());
    }

    @Test
    public void registriesNotifyTheirCallbacks() {
        List<String> calls = new ArrayList<>();
        PropertyChangeRegistry properties = new PropertyChangeRegistry();
        properties.add(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                calls.add("property " + propertyId);
            }
        });
        // notifyChange passes the property id to each callback unchanged.
        properties.notifyChange(new BaseObservable(), 5);

        CallbackRegistry<ObservableList.OnListChangedCallback, ObservableList, ItemChangeRegistry.ItemChanges> lists =
                new CallbackRegistry<>(new DispatchAdapter());
        lists.add(new ObservableList.OnListChangedCallback<ObservableList>() {
            public void onChanged(ObservableList sender) { calls.add("changed"); }
            public void onItemRangeChanged(ObservableList sender, int start, int count) { calls.add("range"); }
            public void onItemRangeInserted(ObservableList sender, int start, int count) { calls.add("inserted"); }
            public void onItemRangeMoved(ObservableList sender, int from, int to, int count) { calls.add("moved " + from + "->" + to); }
            public void onItemRangeRemoved(ObservableList sender, int start, int count) { calls.add("removed"); }
        });
        ItemChangeRegistry.ItemChanges move = new ItemChangeRegistry.ItemChanges();
        move.start = 1;
        move.to = 4;
        move.count = 1;
        // DispatchAdapter picks the callback from the int argument: 3 calls onItemRangeMoved with
        // start, to and count from the ItemChanges, giving 1->4, and 0 calls onChanged.
        lists.notifyCallbacks(new ObservableArrayList<>(), 3, move);
        lists.notifyCallbacks(new ObservableArrayList<>(), 0, move);
        assertEquals(List.of("property 5", "moved 1->4", "changed"), calls);
    }
}
