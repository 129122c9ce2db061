/*
 * The item arrives untyped, so receivers cast it themselves.
 */
package lorlelin;

/**
 * An item of a list or popup was tapped.
 */
public interface OnItemClickListener {
    void onItemClick(Object item, int position);
}
