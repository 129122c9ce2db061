/*
 * Centered login-consent popup that shows a fixed notice in which 《用户协议》 and 《隐私政策》 are colored
 * and bound to span objects, with left and right buttons wired to listener classes. The dialog
 * passes itself to those spans and listeners, and exposes its context through getHostContext and
 * its AgreementCallback through a static accessor. Unlike the bottom-sheet protocol dialog, it
 * installs no listener on the check box, and its callback offers only onAgree.
 */
package com.platform.tuhuahua.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.platform.tuhuahua.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lorlelin.ClickHost;
import lorlelin.PrivacyPolicySpan;
import lorlelin.UserAgreementSpan;
import lorlelin.XieYiLeftButtonListener;
import lorlelin.XieYiRightButtonListener;

public class AppXieYiDialog extends CenterPopupView implements ClickHost {

    public Context context;
    public TextView titleView;

    public TextView leftButton;
    public TextView rightButton;

    public TextView noticeView;
    public TextView unusedView;
    public String agreementTag;
    public WebView webView;
    public CheckBox checkBox;

    public AgreementCallback callback;

    public interface AgreementCallback {
        void onAgree();
    }

    public AppXieYiDialog(@NonNull Context context,AgreementCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    /**
     * Returns the callback given to the constructor, which may be null.
     */
    public static AgreementCallback getCallback(AppXieYiDialog dialog) {
        return dialog.callback;
    }

    @Override
    public Context getHostContext() {
        return context;
    }

    /**
     * Lookups must follow super.onCreate(), once the layout from getImplLayoutId is inflated, and
     * initAgreementText needs noticeView already assigned.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
        checkBox = findViewById(R.id.box_one);
        noticeView = findViewById(R.id.tv_other_notice);

        initAgreementText();
        leftButton.setOnClickListener(new XieYiLeftButtonListener(this));
        rightButton.setOnClickListener(new XieYiRightButtonListener(this));
    }

    /**
     * Uses the same marking scheme as the protocol dialog on a shorter text. Both tags are 6 chars
     * and sit back to back at the very end of the string, so end1 equals start2 and end2 equals
     * the text length.
     */
    private void initAgreementText() {
        String noticeText = "为了保证您的个人信息安全，使用登录功能需要先阅读并同意《用户协议》《隐私政策》";
        SpannableString spannable=new SpannableString(noticeText);
        String userProtoTag = "《用户协议》";
        String privacyTag = "《隐私政策》";
        Pattern p1=Pattern.compile(userProtoTag);
        Pattern p2=Pattern.compile(privacyTag);
        Matcher m1=p1.matcher(noticeText);
        Matcher m2=p2.matcher(noticeText);

        // A pass needs both matches. Each tag is present once, so after one pass the next find on
        // each matcher fails and the loop stops.
        while (m1.find()&&m2.find()){
            //用户协议点击相应
            int start1 = m1.start();
            int end1 = m1.end();
            spannable.setSpan(new UserAgreementSpan(this),start1, end1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_union_wealth_blue)),start1, end1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            //隐私政策点击相当
            int start2 = m2.start();
            int end2 = m2.end();
            spannable.setSpan(new PrivacyPolicySpan(this),start2,end2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.theme_union_wealth_blue)),start2, end2,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        noticeView.setText(spannable);
        noticeView.setMovementMethod(LinkMovementMethod.getInstance());//必须设置，不然没法点击
        // Sets the tint shown behind a span while it is pressed, replacing the default highlight
        // color.
        noticeView.setHighlightColor(getResources().getColor(R.color.theme_description_text));
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_xieyi;
    }

}
