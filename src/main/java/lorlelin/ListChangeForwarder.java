package lorlelin;

import java.util.List;

public class ListChangeForwarder implements DiffUtilHelper.DiffCallback {


    public final ListChangeDelegate delegate;

    public ListChangeForwarder(ListChangeDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onListsChanged(@NonNull List previousList,@NonNull List currentList) {
        // Both lists go to the delegate unchanged. This class adds no logic.
        delegate.handleListsChanged(previousList, currentList);
    }

}
