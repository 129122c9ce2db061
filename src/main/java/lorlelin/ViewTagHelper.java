package lorlelin;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

/**
 * desc：view存储数据的工具类
 */
public class ViewTagHelper {

    /**
     * Used only below API 14. There is one weak map per tag key, so this table keeps neither the
     * view nor the tag value alive.
     */
    public static final SparseArray<WeakHashMap<View, WeakReference<?>>> weakTagMaps = new SparseArray<>();

    public static <T> T replaceTag(View v, T newTag, int key) {
        // From API 14 on, the view's own keyed tags hold the value and the map below is never
        // touched.
        if (Build.VERSION.SDK_INT >= 14) {
            @SuppressWarnings("unchecked")
            T t = (T) v.getTag(key);
            v.setTag(key, newTag);
            return t;
        }
        synchronized (weakTagMaps) {
            WeakHashMap<View, WeakReference<?>> t = weakTagMaps.get(key);
            if (t == null) {
                t = new WeakHashMap<>();
                weakTagMaps.put(key, t);
            }
            // A null tag removes the entry instead of storing it. Either way the previous value is
            // returned, or null if there was none.
            WeakReference<?> oldRef = newTag == null
                    ? t.remove(v)
                    : t.put(v, new WeakReference<>(newTag));
            //noinspection unchecked
            return oldRef == null ? null : (T) oldRef.get();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T readTag(View v, int key) {
        if (Build.VERSION.SDK_INT >= 14) {
            return (T) v.getTag(key);
        }
        synchronized (weakTagMaps) {
            WeakHashMap<View, WeakReference<?>> t = weakTagMaps.get(key);
            if (t == null) {
                return null;
            }
            WeakReference<?> tag = t.get(v);
            // A reference that has already been cleared also yields null.
            return tag == null ? null : (T) tag.get();
        }
    }

}
