/*
 * A bare holder: callers set and read start, count and to directly, with no checks on their
 * values.
 */
package lorlelin;

/**
 * Holds the range of one list change handed to the list callbacks (databinding keeps its own
 * ListChangeRegistry.ListChanges package-private).
 */
public class ItemChangeRegistry {
    public static class ItemChanges {
        public int start;
        public int count;
        public int to;
    }
}
