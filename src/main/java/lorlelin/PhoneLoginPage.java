/*
 * Ties the login views, LoginViewModel and a resend timer together. phone and code hold the values
 * that sendCode and login read; the code view's listener sets code, and setPhone sets phone. Each
 * code change works out again whether login is allowed. Sending a code and logging in both disable
 * their button and call the view model; the observers enable it again on failure, start the
 * countdown when a code is sent, or save the token and finish the activity after a login. Static
 * accessors give helper classes such as PhoneTextWatcher the page's fields.
 */
package lorlelin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.lxj.xpopup.XPopup;
import com.platform.tuhuahua.bean.LoginResultBean;
import com.platform.tuhuahua.bean.request.LoginRequest;
import com.platform.tuhuahua.dialog.AppXieYiDialog;
import com.platform.tuhuahua.module.common.NewWebViewActivity;
import com.platform.tuhuahua.module.login.LoginVerifyActivity;
import com.platform.tuhuahua.widget.VerificationCodeView;

/**
 * The page of the login screen (LoginVerifyActivity): the phone number, the SMS code with the
 * send button's countdown, the agreement with its links, and the login with them.
 */
public class PhoneLoginPage extends Fragment implements ClickHost {
    /** The page's login type: phone number and SMS code. */
    public static final String PAGE_SMS = "sms";
    /**
     * Sixty seconds, the full length of each resend countdown, which ticks once a second.
     */
    public static final long COUNT_DOWN_MILLIS = 60_000;

    public EditText phoneEdit;
    public TextView sendCodeView;
    public TextView loginView;
    public VerificationCodeView codeView;
    public CheckBox agreeBox;
    /**
     * Start empty, so code.length() in isValidCode works before any input.
     */
    public String phone = "";
    public String code = "";
    /**
     * Starts as PAGE_SMS; it is sent as the login type, and isValidCode accepts a code only under
     * PAGE_SMS.
     */
    public String pageTag = PAGE_SMS;
    public SendCodeTimer countDownTimer;
    public LoginViewModel viewModel;

    public PhoneLoginPage() {
        super(R.layout.fragment_login_verify);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Made anew with each view and cancelled in onDestroyView, so a running countdown stops
        // with the view it writes into.
        countDownTimer = new SendCodeTimer(this);
        phoneEdit = view.findViewById(R.id.et_phone);
        sendCodeView = view.findViewById(R.id.tv_send_code);
        loginView = view.findViewById(R.id.btn_login);
        codeView = view.findViewById(R.id.vcv_code);
        agreeBox = view.findViewById(R.id.cb_agree);
        View close = view.findViewById(R.id.iv_close);
        // The launching intent decides whether the close button shows; a missing extra means it is
        // shown.
        boolean closeShown = requireActivity().getIntent().getBooleanExtra(LoginVerifyActivity.EXTRA_VISIBILITY, true);
        close.setVisibility(closeShown ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> requireActivity().finish());

        phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        // Both a completed code and every partial edit update code, so deleting a digit also turns
        // the login button off again.
        codeView.setOnVerificationCodeCompleteListener(new VerificationCodeView.CodeCompleteListener() {
            @Override
            public void onCodeComplete(String code) {
                onCodeChanged(code);
            }

            @Override
            public void onInputChanged(String code) {
                onCodeChanged(code);
            }
        });
        sendCodeView.setOnClickListener(v -> sendCode());
        loginView.setOnClickListener(v -> checkAgreementAndLogin());
        // Off until onCodeChanged finds a valid number and a full code.
        loginView.setEnabled(false);
        initAgreementText(view.findViewById(R.id.tv_agreement));

        // Scoped to the fragment, so the model and its subscriptions outlive a recreated view and
        // are cleared with the fragment; the observers are tied to the view's lifecycle and go
        // with each view.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewModel.sendCodeData.observe(getViewLifecycleOwner(), this::onCodeSent);
        viewModel.loginData.observe(getViewLifecycleOwner(), this::onLogin);
    }

    @Override
    public void onDestroyView() {
        // Cancelled before the views go, since onTick and onFinish write into sendCodeView.
        countDownTimer.cancel();
        super.onDestroyView();
    }

    @Override
    public Context getHostContext() {
        return requireContext();
    }

    /**
     * These static accessors let other classes in the package read and write the page's fields.
     */
    public static void setPhone(PhoneLoginPage page, String phone) {
        page.phone = phone;
    }

    public static String getPhone(PhoneLoginPage page) {
        return page.phone;
    }

    public static EditText getPhoneEdit(PhoneLoginPage page) {
        return page.phoneEdit;
    }

    public static SendCodeTimer getCountDownTimer(PhoneLoginPage page) {
        return page.countDownTimer;
    }

    public static TextView getSendCodeView(PhoneLoginPage page) {
        return page.sendCodeView;
    }

    public static TextView getLoginView(PhoneLoginPage page) {
        return page.loginView;
    }

    public static String getPageTag(PhoneLoginPage page) {
        return page.pageTag;
    }

    /** The code typed in is complete for the page's login type. */
    public static boolean isValidCode(PhoneLoginPage page, String pageTag) {
        // The code must match the code view's length exactly: with a length of 6, five digits fail
        // and six pass; any other tag always fails.
        return PAGE_SMS.equals(pageTag) && page.code.length() == VerificationCodeView.getCodeLength(page.codeView);
    }

    private void onCodeChanged(String code) {
        this.code = code;
        // The button turns on only when the stored phone passes ValidateUtil and the code is
        // complete.
        loginView.setEnabled(ValidateUtil.isMobileNumber(phone) && isValidCode(this, pageTag));
    }

    private void initAgreementText(TextView agreementView) {
        String text = getString(R.string.login_agreement);
        SpannableString spannable = new SpannableString(text);
        // Both bracketed titles must appear in login_agreement; each span covers 6 characters, the
        // length of a title with its brackets.
        int user = text.indexOf("《用户协议》");
        int privacy = text.indexOf("《隐私政策》");
        spannable.setSpan(new UserAgreementSpan(this), user, user + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new PrivacyPolicySpan(this), privacy, privacy + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementView.setText(spannable);
        // LinkMovementMethod makes the clickable spans answer taps.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void sendCode() {
        // An invalid number shows a toast and sends nothing, leaving the button enabled.
        if (!ValidateUtil.isMobileNumber(phone)) {
            ToastUtils2.show(requireContext(), R.string.login_phone_invalid);
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setLoginAccount(phone);
        // Disabled at once so repeated taps send no second request; onCodeSent enables it again
        // only on failure, otherwise the timer does when it ends.
        sendCodeView.setEnabled(false);
        viewModel.sendCode(request);
    }

    private void onCodeSent(ApiResponse<Object> response) {
        if (response.isSuccess()) {
            // On success the button stays disabled while the countdown runs.
            countDownTimer.begin();
        } else {
            sendCodeView.setEnabled(true);
            ToastUtils2.show(requireContext(), response.getMsg());
        }
    }

    private void checkAgreementAndLogin() {
        if (agreeBox.isChecked()) {
            login();
            return;
        }
        // An unchecked agreement opens a dialog whose callback ticks the box and then logs in, so
        // accepting there counts as agreeing.
        new XPopup.Builder(requireContext()).asCustom(new AppXieYiDialog(requireContext(), () -> {
            agreeBox.setChecked(true);
            login();
        })).show();
    }

    private void login() {
        // Device details go into the request along with the account, code, login type and install
        // channel.
        LoginRequest.DeviceInfo device = new LoginRequest.DeviceInfo();
        device.setBrand(Build.BRAND);
        device.setDeviceId(AppInfoUtils.getDeviceId());
        device.setOperatingSystem("Android");
        device.setPhoneSystem(Build.VERSION.RELEASE);
        device.setVersion(AppInfoUtils.getVersionName(requireContext()));
        device.setOperator(SimUtils.getSimOperatorName());
        LoginRequest request = new LoginRequest();
        request.setLoginAccount(phone);
        request.setSmsCode(code);
        request.setLoginType(pageTag);
        request.setRegisterChannel(ChannelUtils.getChannel(requireContext()));
        request.setDeviceInfo(device);
        // Disabled until onLogin answers; it is enabled again only on failure, since success
        // finishes the activity.
        loginView.setEnabled(false);
        viewModel.login(request);
    }

    /**
     * A login keeps the token and answers RESULT_OK. When the server gives a "member" page, that
     * page opens, and a web page that asked for the login is told to close (WEB_FINISH).
     */
    private void onLogin(LoginResultBean result) {
        LoginResultBean.Data data = result.getData();
        // A login counts only with the success code, data present and a non-empty token; a success
        // code with an empty token still enables the button again and shows the message.
        if (!ResultCodeUtil.isEqual(ApiResponse.SUCCESS, result.getCode()) || data == null
                || TextUtils.isEmpty(data.getUserToken())) {
            loginView.setEnabled(true);
            ToastUtils2.show(requireContext(), result.getMsg());
            return;
        }
        // The token is saved before any navigation, so the member page and the caller start after
        // the login state is stored.
        LoginManager.login(data.getUserToken());
        boolean memberPage = "member".equals(data.getPageType()) && !TextUtils.isEmpty(data.getPageUrl());
        if (memberPage) {
            Intent page = new Intent(requireContext(), NewWebViewActivity.class);
            page.putExtra(NewWebViewActivity.EXTRA_URL, data.getPageUrl());
            // Only a skipFlag of exactly TRUE shows the right button; null counts as false.
            page.putExtra(NewWebViewActivity.EXTRA_SHOW_RIGHT, Boolean.TRUE.equals(data.getSkipFlag()));
            startActivity(page);
        }
        Activity activity = requireActivity();
        boolean fromWeb = activity.getIntent().getBooleanExtra(NewWebViewActivity.EXTRA_FROM_WEB, false);
        // WEB_FINISH is true only when a member page opened and the login came from the web; a
        // member page for a caller not from the web sends false.
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra(NewWebViewActivity.EXTRA_WEB_FINISH, memberPage && fromWeb));
        activity.finish();
    }

    /** The send button's resend countdown: the button waits until it has run out. */
    public static class SendCodeTimer extends CountDownTimer {
        private final PhoneLoginPage page;
        /**
         * Milliseconds left as of the last tick: begin sets the full minute, each tick updates it,
         * and the finish sets zero.
         */
        private long remaining;

        public SendCodeTimer(PhoneLoginPage page) {
            // One timer per view, reused: each begin starts the same countdown again from the full
            // minute.
            super(COUNT_DOWN_MILLIS, 1000);
            this.page = page;
        }

        public long getRemaining() {
            return remaining;
        }

        public void begin() {
            remaining = COUNT_DOWN_MILLIS;
            // begin disables the button itself, so it also works when called without sendCode.
            page.sendCodeView.setEnabled(false);
            start();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            remaining = millisUntilFinished;
            // Rounds up to whole seconds: 59,001 ms left shows 60, and 58,999 shows 59.
            page.sendCodeView.setText(page.getString(R.string.login_resend_in, (millisUntilFinished + 999) / 1000));
        }

        @Override
        public void onFinish() {
            remaining = 0;
            // At the end the button is enabled again and its label goes back to the send text.
            page.sendCodeView.setEnabled(true);
            page.sendCodeView.setText(R.string.login_send_code);
        }
    }
}
