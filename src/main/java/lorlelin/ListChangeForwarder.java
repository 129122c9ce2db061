/*
 * Bridges an AsyncListDiffer list-change callback to a ListAdapter. Each previous and current list
 * pair goes unchanged to the adapter's onCurrentListChanged.
 */
package lorlelin;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

public class ListChangeForwarder implements AsyncListDiffer.ListListener {


    public final ListAdapter delegate;

    public ListChangeForwarder(ListAdapter delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onCurrentListChanged(@NonNull List previousList,@NonNull List currentList) {
        delegate.onCurrentListChanged(previousList, currentList);
    }

}
