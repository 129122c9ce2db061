/*
 * Exercises small helpers against Robolectric's application and its shadows: the URL check that
 * hands tel: links to the dialer, the QQ install check, the character helpers, ItemListAdapter's
 * handling of its list and its row views, and FragmentSwitchUtils's hide-and-show switching. The
 * shadow application records started intents and toasts, and the shadow package manager holds
 * installed packages, which is how each test sees what a helper did.
 */
package lorlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppHelpersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void schemeInterceptorDialsTelUrlsAndLetsHttpsThrough() {
        // An https URL is not handled: the call returns false and no intent is started.
        assertFalse(SchemeInterceptor.shouldHandleUrl(app, "https://h5.example.com/page"));
        assertNull(shadowOf(app).getNextStartedActivity());

        // A tel: URL is handled by starting ACTION_DIAL with the same URI, which opens the dialer
        // with the number filled in but does not place the call.
        assertTrue(SchemeInterceptor.shouldHandleUrl(app, "tel:4001234567"));
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());
    }

    @Test
    public void qqCheckFindsEitherQqPackageAndToastsWhenNoneIsInstalled() {
        // The shadow package manager has no QQ package yet, so the check fails and shows a toast.
        assertFalse(QqInstallChecker.isQqInstalled(app));
        assertEquals("您还没有安装QQ，请先安装QQ客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        // Installing only the lite package is enough for the check to pass.
        qq.packageName = "com.tencent.qqlite";
        shadowOf(app.getPackageManager()).installPackage(qq);
        assertTrue(QqInstallChecker.isQqInstalled(app));
    }

    @Test
    public void charUtilsCheckCharactersOnly() {
        // isNumeric accepts a decimal point but not a minus sign.
        assertTrue(CharUtils.isNumeric("1.25"));
        assertFalse(CharUtils.isNumeric("-1"));
        assertTrue(CharUtils.isLetter('z'));
        assertFalse(CharUtils.isLetter('_'));
        // The comparison ignores case, so apple and Avocado are equal on their first letter, and a
        // before b gives -1.
        assertEquals(0, CharUtils.compareFirstLetter("apple", "Avocado"));
        assertEquals(-1, CharUtils.compareFirstLetter("apple", "banana"));
    }

    @Test
    public void itemListAdapterCopiesIntoAFilledListKeepsItsOwnAndReusesRowViews() {
        List<String> created = new ArrayList<>();
        ItemListAdapter<String, ItemListAdapter.ItemViewHolder> adapter =
                new ItemListAdapter<String, ItemListAdapter.ItemViewHolder>(app) {
                    @Override
                    public ItemViewHolder createViewHolder(int position, ViewGroup parent) {
                        created.add(getItem(position));
                        return new ItemViewHolder(new View(context));
                    }

                    @Override
                    public void bindViewHolder(ItemViewHolder holder, int pos) {
                        holder.itemView.setContentDescription(getItem(pos));
                    }
                };
        adapter.addItem("a");
        List<String> given = new ArrayList<>(List.of("b", "c"));
        // setItems copies the given list: clearing the caller's list afterwards still leaves two
        // items, and the earlier "a" is replaced.
        adapter.setItems(given);
        given.clear();
        assertEquals(2, adapter.getCount());
        // Passing the adapter's own list back to it keeps b and c.
        adapter.setItems(adapter.getItems());
        assertEquals(List.of("b", "c"), adapter.getItems());
        // Removing an index past the end is ignored and does not throw.
        adapter.removeItemAt(5);
        assertEquals(2, adapter.getCount());

        ViewGroup parent = new FrameLayout(app);
        // With a null convertView, getView creates a holder, so row 0 adds "b" to created. Row 1
        // passes that view back, so it is reused and rebound to "c" without a second create.
        View row = adapter.getView(0, null, parent);
        assertSame(row, adapter.getView(1, row, parent));
        assertEquals("c", row.getContentDescription());
        assertEquals(List.of("b"), created);
    }

    @Test
    public void switchFragmentHidesTheOldOneAndAddsOrShowsTheNew() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FrameLayout container = new FrameLayout(activity);
        // The container needs an id so that the transactions can target it.
        container.setId(0x7f0a0001);
        activity.setContentView(container);
        Fragment first = new Fragment();
        Fragment second = new Fragment();

        // With null as the current fragment, the first fragment is only added; the returned
        // fragment is passed as current to the next switch.
        Fragment current = FragmentSwitchUtils.switchFragment(activity, first, null, container.getId());
        current = FragmentSwitchUtils.switchFragment(activity, second, current, container.getId());
        // Runs any queued commit before the hidden and added states are checked.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(first.isHidden());
        assertTrue(second.isAdded() && !second.isHidden());

        FragmentSwitchUtils.switchFragment(activity, first, current, container.getId());
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(second.isHidden() && !first.isHidden());

        // After removeAllFragments, the manager holds no fragments.
        FragmentSwitchUtils.removeAllFragments(activity);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }
}
