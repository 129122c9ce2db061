/*
 * A lazily created singleton that holds a list of activities and a separate counter of managed
 * pages. Callers add each activity when it starts and remove it when it ends, and the one added
 * last is the top.
 */
package lorlelin;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities in start order, so that the top one can be found and all of them
 * finished at once.
 */
public class ActivityStackManager {
    private static ActivityStackManager instance;
    private final List<Activity> activities = new ArrayList<>();
    private int managedPages;

    public static synchronized ActivityStackManager getInstance() {
        if (instance == null) {
            instance = new ActivityStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public boolean removeFromStack(Activity activity) {
        return activities.remove(activity);
    }

    public Activity getTopActivity() {
        // null when no activity is held.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAll() {
        // Iterates over a copy, so any removal during the loop leaves the iteration intact.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears the list right away, even though the finished activities are destroyed later.
        activities.clear();
    }

    public void onManagedPageCreated() {
        // A plain counter, kept apart from the list; its value is only meaningful if create and
        // destroy calls come in pairs.
        managedPages++;
    }

    public void onManagedPageDestroyed() {
        managedPages--;
    }

    public int getManagedPageCount() {
        return managedPages;
    }
}
