/*
 * Hosts HomeFragment in a bare FragmentActivity and checks what it builds from StandInServer's
 * answers: containers, banners, card limit, float layout, an HtmlDialog popup and the guest
 * footer. It also checks how the page reacts to an expired token, a failed request, an unreadable
 * card answer and the two card-button paths. setUp starts the server before each test and the
 * FreshState rule stops it after. Tests that change an answer call server.answer before showPage,
 * so the first load already sees it. Expected texts are read from the JSON files under
 * stubs/server/data rather than written into the test.
 */
package lorlelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.platform.tuhuahua.bean.HomePageGuestBean;
import com.platform.tuhuahua.bean.IncreaseLimitEntity;
import com.platform.tuhuahua.module.login.LoginVerifyActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Paths;

import standin.StandInServer;

/** The home page and its card's steps against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    @Rule
    public final FreshState fresh = new FreshState();
    private StandInServer server;
    private ActivityController<FragmentActivity> controller;
    private View page;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
    }

    private void showPage() {
        // setup() brings the activity to resumed, and commitNow attaches the fragment
        // synchronously, so requireView works on the next line.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomeFragment fragment = HomeFragment.Companion.newInstance();
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        page = fragment.requireView();
    }

    @Test
    public void pageShowsTheServersContainersMessagesFloatPopupAndGuestFooter() throws Exception {
        showPage();
        ViewGroup containers = page.findViewById(R.id.home_container_layout);
        // The page fills in from network answers, so the test waits until three containers exist
        // and the banner frame is visible.
        FreshState.await(() -> containers.getChildCount() == 3 && page.findViewById(R.id.fl_banner).getVisibility() == View.VISIBLE);

        // Container 0 is a banner of two items and container 2 a list of four; these counts and
        // the 50000 limit come from the server's answers.
        assertTrue(containers.getChildAt(0) instanceof Banner);
        assertEquals(2, ((Banner<?, ?>) containers.getChildAt(0)).getRealCount());
        assertEquals(4, ((RecyclerView) containers.getChildAt(2)).getAdapter().getItemCount());
        assertEquals(4, ((Banner<?, ?>) page.findViewById(R.id.banner_layout)).getRealCount());
        assertEquals(4, ((ViewGroup) page.findViewById(R.id.ll_view)).getChildCount());
        assertEquals("50000", ((TextView) page.findViewById(R.id.tv_card_limit)).getText().toString());
        // No one is logged in here, so the login prompt is visible.
        assertEquals(View.VISIBLE, page.findViewById(R.id.cl_new_login_now).getVisibility());
        FreshState.await(() -> page.findViewById(R.id.fl_float_layout).getVisibility() == View.VISIBLE);
        FreshState.await(() -> ShadowDialog.getLatestDialog() instanceof HtmlDialog);
        String footer = JsonUtil.fromJson(read("homePageGuest"), HomePageGuestBean.class).getData().bottomDesc;
        FreshState.await(() -> footer.equals(((TextView) page.findViewById(R.id.tv_bottom_tip)).getText().toString()));
    }

    @Test
    public void tokenExpiredAnswerLogsOutAndOpensTheLoginScreen() {
        // The server answers requests made with this token as expired; the test waits for the
        // logout and then checks that the login screen was started.
        LoginManager.login("expired-token");
        showPage();
        FreshState.await(() -> !LoginManager.isLogin());
        assertEquals(LoginVerifyActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedAnswerShowsToastPicDialogWithItsMessage() {
        // With the server stopped before the page loads, its requests fail and the page's dialog
        // shows the network_error text.
        StandInServer.stop();
        showPage();
        String message = controller.get().getString(R.string.network_error);
        FreshState.await(() -> dialogShows(message));
    }

    @Test
    public void unreadableCardAnswerLeavesTheCardToTheNextAnswer() throws Exception {
        // An empty JSON array as the card answer, which the card can't read.
        server.answer("queryNewTag", "[]");
        showPage();
        // Taken right after showPage, this is the loading dialog; its closing marks the end of the
        // first round of requests.
        Dialog loader = ShadowDialog.getLatestDialog();
        FreshState.await(() -> !loader.isShowing());
        TextView limit = page.findViewById(R.id.tv_card_limit);
        assertFalse("50000".equals(limit.getText().toString()));

        // Restoring the answer and logging in makes the page request again, and the card then
        // shows 50000, so the earlier bad answer did not stop later updates.
        server.answer("queryNewTag", read("queryNewTag"));
        LoginManager.login(server.issueToken("13800000000"));
        FreshState.await(() -> "50000".equals(limit.getText().toString()));
    }

    @Test
    public void limitReachedStepSendsIncreaseLimitAndShowsItsAnswer() throws Exception {
        LoginManager.login(server.issueToken("13800000000"));
        showPage();
        TextView button = page.findViewById(R.id.tv_card_button);
        // The button must read the limit-reached text first, and the increaseLimit popup must not
        // show before the click.
        FreshState.await(() -> controller.get().getString(R.string.home_card_limit_reached).equals(button.getText().toString()));
        String answer = JsonUtil.fromJson(read("increaseLimit"), IncreaseLimitEntity.class).getData().popupData;
        assertFalse(dialogShows(answer));

        button.performClick();
        FreshState.await(() -> dialogShows(answer));
    }

    @Test
    public void applyButtonOfACardWithNoDataSendsIncreaseLimitAndShowsItsAnswer() throws Exception {
        // An answer with code and msg but no data field.
        server.answer("queryNewTag", "{\"code\": \"0000\", \"msg\": \"成功\"}");
        LoginManager.login(server.issueToken("13800000000"));
        showPage();
        String answer = JsonUtil.fromJson(read("increaseLimit"), IncreaseLimitEntity.class).getData().popupData;

        page.findViewById(R.id.tv_card_button).performClick();
        FreshState.await(() -> dialogShows(answer));
    }

    private static String read(String kind) throws Exception {
        // The path is relative to the working directory the tests run in.
        return new String(Files.readAllBytes(Paths.get("stubs/server/data/" + kind + ".json")), "UTF-8");
    }

    /** A shown ToastPicDialog with this text. */
    private static boolean dialogShows(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing are searched, so one that was dismissed or has no tv_text
            // view doesn't count.
            TextView view = dialog.isShowing() ? dialog.findViewById(R.id.tv_text) : null;
            if (view != null && text.equals(view.getText().toString())) {
                return true;
            }
        }
        return false;
    }
}
