/*
 * Builds the target list for a fragment's entering transition. configureEnteringViews collects the
 * visible views under the fragment's root through captureTransitioningViews, drops the shared
 * elements, and registers the rest on the transition through the given FragmentTransitionImpl.
 */
package lorlelin;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;

/**
 * The part of the fragment library's transition code that SharedElementTransitionTask calls (the
 * served fragment library keeps it internal).
 */
public final class FragmentTransitions {

    /**
     * Targets the transition at the fragment's visible views less the shared elements, plus the
     * given placeholder view when there are any, and returns those views.
     */
    public static ArrayList<View> configureEnteringViews(FragmentTransitionImpl impl, Object transition,
            Fragment fragment, ArrayList<View> sharedElements, View nonExistentView) {
        ArrayList<View> views = new ArrayList<>();
        View root = fragment.getView();
        if (root != null) {
            // A fragment with no view yet contributes nothing, so the list stays empty and no
            // targets are added.
            captureTransitioningViews(views, root);
        }
        if (sharedElements != null) {
            views.removeAll(sharedElements);
        }
        // The placeholder is added only when real views remain, so an empty result means the
        // transition got no targets at all; for example, a root whose only visible children are
        // shared elements returns an empty list.
        if (!views.isEmpty()) {
            views.add(nonExistentView);
            impl.addTargets(transition, views);
        }
        return views;
    }

    // A transition group counts as one view; other groups count by their visible children.
    static void captureTransitioningViews(ArrayList<View> views, View view) {
        // An invisible or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup && !((ViewGroup) view).isTransitionGroup()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                captureTransitioningViews(views, group.getChildAt(i));
            }
        } else if (!views.contains(view)) {
            views.add(view);
        }
    }
}
