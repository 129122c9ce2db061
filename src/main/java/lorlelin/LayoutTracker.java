/*
 * One callback, with a static helper that calls it on a given tracker.
 */
package lorlelin;

/**
 * Reacts to the layout passes that GlobalLayoutForwarder reports.
 */
public interface LayoutTracker {
    void onLayoutChanged();

    static void handleLayoutChange(LayoutTracker tracker) {
        tracker.onLayoutChanged();
    }
}
