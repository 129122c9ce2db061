/*
 * Each helper changes what an activity's support FragmentManager displays by building one
 * transaction and committing it. switchFragment hides the current fragment and shows the target,
 * adding the target to a container first when needed. removeAllFragments removes every fragment
 * the manager holds.
 */
package lorlelin;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

public class FragmentSwitchUtils {

    public static Fragment switchFragment(FragmentActivity activity, Fragment to, Fragment from, int id){
        // Returns at once with no transaction when both arguments are the same instance, including
        // both being null.
        if (to == from) {
            return from;
        } else {
            FragmentManager fragmentManager=activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // An already added fragment is only shown again, so its existing view and state are
            // reused instead of being created anew.
            if (to.isAdded()){
                if (from != null) {
                    transaction.hide(from);
                }
                transaction.show(to);
            }else {
                if (from != null) {
                    transaction.hide(from);
                }
                transaction.add(id, to);
                transaction.show(to);
            }
            transaction.commit();
            // Callers should keep this result and pass it as from on the next switch.
            return to;

        }
    }
    public static void removeAllFragments(FragmentActivity activity){
        FragmentManager fragmentManager=activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        List<Fragment> fragments = fragmentManager.getFragments();
        // With no fragments there is nothing to commit, so the transaction is dropped.
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment:fragments) {

                transaction.remove(fragment);
            }
            transaction.commit();
        }
    }
}
