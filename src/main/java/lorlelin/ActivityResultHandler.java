/*
 * A single shared instance forwards a result to every fragment that the activity's support
 * fragment manager currently lists.
 */
package lorlelin;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Hands a successful result that an activity receives on to the pages it holds: each fragment of
 * the activity gets it in onActivityResult.
 */
public class ActivityResultHandler {

    private static final ActivityResultHandler INSTANCE = new ActivityResultHandler();

    public static ActivityResultHandler getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("deprecation")
    public void onActivityResult(Activity activity, int requestCode, Intent data) {
        if (!(activity instanceof FragmentActivity)) {
            // An activity without a support fragment manager has no fragments to notify.
            return;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Always passes RESULT_OK, whatever the activity received, and reaches only the
            // top-level fragments of that manager, not their child fragments.
            fragment.onActivityResult(requestCode, Activity.RESULT_OK, data);
        }
    }
}
