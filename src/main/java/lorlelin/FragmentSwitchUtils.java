package lorlelin;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

public class FragmentSwitchUtils {

    public static Fragment switchFragment(FragmentActivity activity, Fragment to, Fragment from, int id){
        // The same fragment means no transaction, and from is returned unchanged.
        if (to == from) {
            return from;
        } else {
            FragmentManager fragmentManager=activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.b();
            // In both branches a non-null from is handled first. Only the second branch passes the
            // container id along with to.
            if (to.X()){
                if (from != null) {
                    transaction.c(from);
                }
                transaction.f(to);
            }else {
                if (from != null) {
                    transaction.c(from);
                }
                transaction.a(id, to);
                transaction.f(to);
            }
            transaction.b();
            // The return value is meant to be kept as the new current fragment.
            return to;

        }
    }
    public static void removeAllFragments(FragmentActivity activity){
        FragmentManager fragmentManager=activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.b();
        List<Fragment> fragments = fragmentManager.w();
        // A transaction is committed only when the manager holds at least one fragment.
        if (fragments != null && fragments.size() > 0) {
            for (Fragment fragment:fragments) {

                transaction.d(fragment);
            }
            transaction.b();
        }
    }
}
