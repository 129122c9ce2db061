/*
 * Stores per-key values on views. On API 14 and later it uses the view's own keyed tags. On older
 * versions it keeps one WeakHashMap per key from view to a WeakReference of the value, so neither
 * the view nor the value is held strongly.
 */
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

    public static final SparseArray<WeakHashMap<View, WeakReference<?>>> weakTagMaps = new SparseArray<>();

    public static <T> T replaceTag(View view, T newTag, int key) {
        // On this branch the previous tag is read before it is overwritten, so the old value can
        // be returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            @SuppressWarnings("unchecked")
            T oldTag = (T) view.getTag(key);
            view.setTag(key, newTag);
            return oldTag;
        }
        // The lock covers both creating a key's map lazily and reading or updating it.
        synchronized (weakTagMaps) {
            WeakHashMap<View, WeakReference<?>> tagMap = weakTagMaps.get(key);
            if (tagMap == null) {
                tagMap = new WeakHashMap<>();
                weakTagMaps.put(key, tagMap);
            }
            // A null newTag removes the view's entry instead of storing an empty reference. In
            // both cases the previous reference is returned, or null if its value has already been
            // collected.
            WeakReference<?> oldRef = newTag == null
                    ? tagMap.remove(view)
                    : tagMap.put(view, new WeakReference<>(newTag));
            //noinspection unchecked
            return oldRef == null ? null : (T) oldRef.get();
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T readTag(View view, int key) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return (T) view.getTag(key);
        }
        synchronized (weakTagMaps) {
            WeakHashMap<View, WeakReference<?>> tagMap = weakTagMaps.get(key);
            // No map for the key means nothing was ever stored under it on older versions.
            if (tagMap == null) {
                return null;
            }
            WeakReference<?> tagRef = tagMap.get(view);
            return tagRef == null ? null : (T) tagRef.get();
        }
    }

}
