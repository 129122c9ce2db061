/*
 * Shows each XPopup dialog on a plain Activity and drives it with clicks, back presses, span
 * clicks and main-looper time. show displays a popup and idles the looper until it is up. click
 * and clickLink then run a view's click or a notice span's click. calls records callback names in
 * order, so a test can compare the whole list at its end and prove both which callbacks fired and
 * how often.
 */
package com.platform.tuhuahua.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.platform.tuhuahua.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lorlelin.AppPreferences;
import lorlelin.FreshState;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    @Rule
    public final FreshState fresh = new FreshState();
    /**
     * Callback names in firing order; each test compares the whole list once at its end.
     */
    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * dismissible goes to XPopup's builder; false keeps the popup open on outside clicks and back
     * presses, as the protocol test checks.
     */
    private BasePopupView show(BasePopupView popup, boolean dismissible) {
        new XPopup.Builder(activity).setDismissible(dismissible).asCustom(popup).show();
        // Runs the queued show work so isShow is already true when asserted.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(popup.isShow());
        return popup;
    }

    private void click(BasePopupView popup, int id) {
        // Idles after the click so any dismiss or callback the popup posts has run before the
        // caller asserts.
        popup.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent clickLink(BasePopupView popup, int index) {
        TextView notice = popup.findViewById(R.id.tv_other_notice);
        Spanned text = (Spanned) notice.getText();
        // Calls the index-th ClickableSpan in tv_other_notice directly rather than through a
        // touch. The next started activity, or null if none, is what the link opened.
        text.getSpans(0, text.length(), ClickableSpan.class)[index].onClick(notice);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void protocolAgreeStoresTheAgreementAndDisagreeDoesNot() {
        AppProtocolDialog.ProtocolCallback callback = new AppProtocolDialog.ProtocolCallback() {
            @Override
            public void onAgree() {
                calls.add("agree");
            }

            @Override
            public void onDisagree() {
                calls.add("disagree");
            }
        };
        // Shown non-dismissible: a click on the popup body and a back press must both leave it
        // open, so the user has to choose a button.
        BasePopupView popup = show(new AppProtocolDialog(activity, callback), false);
        popup.performClick();
        popup.dialog.onBackPressed();
        assertTrue(popup.isShow());

        // The second span opens NewWebViewActivity with a url extra ending in privacy-policy.
        Intent page = clickLink(popup, 1);
        assertEquals("com.platform.tuhuahua.module.common.NewWebViewActivity", page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("privacy-policy"));

        // Agreeing before tv_user_protocol is ticked is refused with the protocol_tick_first
        // toast, and the popup stays. After the tick, the same button closes the popup and stores
        // the agreement.
        click(popup, R.id.btn_right);
        assertEquals(activity.getString(R.string.protocol_tick_first), ShadowToast.getTextOfLatestToast());
        assertTrue(popup.isShow());
        click(popup, R.id.tv_user_protocol);
        click(popup, R.id.btn_right);
        assertFalse(popup.isShow());
        assertTrue(AppPreferences.getInstance().isPrivacyAgreed());

        // The flag is reset so the second dialog starts unagreed. Disagreeing then closes it
        // without storing, and calls ends with exactly one agree and one disagree, which shows the
        // refused first tap fired nothing.
        AppPreferences.getInstance().setPrivacyAgreed(false);
        popup = show(new AppProtocolDialog(activity, callback), false);
        click(popup, R.id.btn_left);
        assertFalse(popup.isShow());
        assertFalse(AppPreferences.getInstance().isPrivacyAgreed());
        assertEquals(List.of("agree", "disagree"), calls);
    }

    @Test
    public void loginAgreementCallsBackOnAgreeAndOpensItsPages() {
        // This agreement needs no tick: the first span opens the user agreement, btn_left closes
        // without a callback, and btn_right closes with one.
        BasePopupView popup = show(new AppXieYiDialog(activity, () -> calls.add("agree")), true);
        assertTrue(clickLink(popup, 0).getStringExtra("url").endsWith("user-agreement"));
        click(popup, R.id.btn_left);
        assertFalse(popup.isShow());
        // The same popup instance is shown again, so it must still work after a dismiss.
        popup.show();
        click(popup, R.id.btn_right);
        assertFalse(popup.isShow());
        assertEquals(List.of("agree"), calls);
    }

    @Test
    public void tipsAndNoticesShowTheirTextAndClose() {
        // Each notice shows its constructor text in its own view and closes on its single button.
        BasePopupView tips = show(new AppTipsDialog(activity, "账号异常"), true);
        assertEquals("账号异常", ((TextView) tips.findViewById(R.id.tv_tips)).getText().toString());
        click(tips, R.id.btn_get);
        assertFalse(tips.isShow());

        BasePopupView one = show(new OutNoticeOneDialog(activity, "notice"), true);
        assertEquals("notice", ((TextView) one.findViewById(R.id.tv_notice)).getText().toString());
        click(one, R.id.tv_no_logo_out);
        assertFalse(one.isShow());

        // OutNoticeTwoDialog calls back only from btn_right; btn_left just closes it.
        BasePopupView two = show(new OutNoticeTwoDialog(activity, () -> calls.add("confirm")), true);
        click(two, R.id.btn_left);
        assertFalse(two.isShow());
        assertTrue(calls.isEmpty());
        two.show();
        click(two, R.id.btn_right);
        assertFalse(two.isShow());
        assertEquals(List.of("confirm"), calls);
    }

    @Test
    public void toastPicClosesItselfAfterASecond() {
        BasePopupView toast = show(new ToastPicDialog(activity, R.drawable.shape_dialog_bg, "失败"), false);
        assertEquals("失败", ((TextView) toast.findViewById(R.id.tv_text)).getText().toString());
        // Still up after 900 ms and gone by 1100 ms, which places its self-dismiss delay between
        // those two times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertTrue(toast.isShow());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(toast.isShow());
    }

    @Test
    public void permissionPopupShowsItsTitleAndTextAndAttachAndPlanPopupsTheirLayouts() {
        View anchor = activity.findViewById(android.R.id.content);
        // The partial-shadow popup is anchored with atView to the content view and shows its title
        // and detail texts.
        BasePopupView shadow = show(new XPopup.Builder(activity).atView(anchor)
                .asCustom(new CustomPartShadowPopupView(activity, "相机权限", "用于拍照上传")), true);
        assertEquals("相机权限", ((TextView) shadow.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("用于拍照上传", ((TextView) shadow.findViewById(R.id.tv_detail)).getText().toString());

        // The attach popup is only checked to show. The repayment plan must also show and contain
        // btn_right.
        show(new XPopup.Builder(activity).atView(anchor).asCustom(new CustomAttachPopup(activity)), true);
        BasePopupView plan = show(new RepaymentPlanDialog(activity), true);
        assertNotNull(plan.findViewById(R.id.btn_right));
    }
}
