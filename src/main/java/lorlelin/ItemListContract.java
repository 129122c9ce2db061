/*
 * Covers replacing, appending, indexed insertion, removal by item or index and clearing, and
 * leaves bounds checks and change notification to implementations.
 */
package lorlelin;

import java.util.List;

/**
 * The list operations an item adapter offers its callers.
 */
public interface ItemListContract<T> {
    void setItems(List<T> items);

    void addItem(T item);

    void addItems(List<T> list);

    void insertItem(int index, T item);

    void removeItem(T item);

    void removeItemAt(int index);

    void clear();
}
