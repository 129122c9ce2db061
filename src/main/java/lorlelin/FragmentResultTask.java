package lorlelin;

import androidx.fragment.app.Fragment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Registers with a result registry when a() runs and stores the returned value in result for the
 * caller.
 */
public class FragmentResultTask extends androidx.fragment.app.Fragment.b {
    public final Fragment fragment;
    public final Mapper factory;
    public final AtomicReference result;
    public final ResultContract options;
    public final ResultCallback callback;

    public FragmentResultTask(Fragment fragment, Mapper factory, AtomicReference result, ResultContract options,
                              ResultCallback callback) {
        super(null);
        this.fragment = fragment;
        this.factory = factory;
        this.result = result;
        this.options = options;
        this.callback = callback;
    }

    @Override
    public void a() {
        // The value of fragment.e() is the first argument to register.
        String id = fragment.e();
        // factory is applied to null, and its result must be a ResultRegistry or the cast throws
        // ClassCastException.
        ResultRegistry sourceModel = (ResultRegistry) factory.apply(null);
        result.set(sourceModel.register(id, fragment, options, callback));
    }
}
