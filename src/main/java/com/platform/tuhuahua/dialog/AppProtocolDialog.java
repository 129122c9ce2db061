/*
 * Bottom-sheet consent popup that shows a fixed notice in which the user-agreement and
 * privacy-policy titles are colored and bound to span objects, along with left and right buttons
 * and a check box. onCreate runs after the layout from getImplLayoutId is inflated: it looks up
 * the views, builds the spanned text, then passes the dialog itself to each listener and span. Its
 * context, callback and check box are reachable through getHostContext and two static accessors.
 * The caller's ProtocolCallback is set at construction.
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

import com.lxj.xpopup.core.BottomPopupView;
import com.platform.tuhuahua.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lorlelin.ClickHost;
import lorlelin.PrivacyPolicySpan;
import lorlelin.ProtocolCheckBoxListener;
import lorlelin.ProtocolCheckBoxStateListener;
import lorlelin.ProtocolLeftButtonListener;
import lorlelin.ProtocolLinkClickListener;
import lorlelin.ProtocolRightButtonListener;
import lorlelin.UserAgreementSpan;

public class AppProtocolDialog  extends BottomPopupView implements ClickHost {

    public Context context;
    public TextView titleView;

    public QMUIRoundButton leftButton;
    public QMUIRoundButton rightButton;

    public TextView noticeView;
    public TextView protocolView;
    public WebView webView;
    public CheckBox checkBox;

    public ProtocolCallback callback;
    public String protocolTag;

    /**
     * Outcome hooks for the caller, onAgree and onDisagree; this class itself calls neither
     * method.
     */
    public interface ProtocolCallback {
        void onAgree();
        void onDisagree();
    }

    public AppProtocolDialog(@NonNull Context context,ProtocolCallback callback) {
        super(context);
        this.context = context;
        this.callback = callback;
    }

    public static ProtocolCallback getCallback(AppProtocolDialog dialog) {
        return dialog.callback;
    }

    /**
     * Returns null until onCreate has looked up the check box.
     */
    public static CheckBox getCheckBox(AppProtocolDialog dialog) {
        return dialog.checkBox;
    }

    @Override
    public Context getHostContext() {
        return context;
    }

    /**
     * Views exist only after the layout is inflated, so every lookup and listener binding happens
     * here and not in the constructor.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        titleView = findViewById(R.id.tv_title);
        leftButton = findViewById(R.id.btn_left);
        rightButton = findViewById(R.id.btn_right);
        checkBox = findViewById(R.id.box_one);
        noticeView = findViewById(R.id.tv_other_notice);
        protocolView = findViewById(R.id.tv_user_protocol);
        
        initProtocolText();
        leftButton.setOnClickListener(new ProtocolLeftButtonListener(this));
        protocolView.setOnClickListener(new ProtocolLinkClickListener(this));
        checkBox.setOnClickListener(new ProtocolCheckBoxListener(this));
        rightButton.setOnClickListener(new ProtocolRightButtonListener(this));

        checkBox.setOnClickListener(new ProtocolCheckBoxStateListener(this));
    }

    /**
     * Marks the two document titles inside the fixed notice. Neither pattern contains a regex
     * metacharacter, so both match literally. The first tag includes the trailing 、 (9 chars) and
     * is directly followed by 《隐私政策》 (6 chars), so end1 equals start2 and the two ranges touch
     * without overlapping.
     */
    private void initProtocolText() {
        String noticeText = "欢迎使用途花花，我们高度重视用户的隐私和个人信息保护。在使用我们的产品或服务前，请您先阅读：《用户服务协议》、《隐私政策》。如您同意，请点击“同意”开始接受我们的服务。";
        SpannableString spannable=new SpannableString(noticeText);
        String userProtoTag = "《用户服务协议》、";
        String privacyTag = "《隐私政策》";
        Pattern p1=Pattern.compile(userProtoTag);
        Pattern p2=Pattern.compile(privacyTag);
        Matcher m1=p1.matcher(noticeText);
        Matcher m2=p2.matcher(noticeText);

        // A pass runs only when both matchers find a match. Each tag occurs once, so there is
        // exactly one pass, and if either title were missing from the text, neither would be
        // styled.
        while (m1.find()&&m2.find()){
            //用户协议点击相应
            int start1 = m1.start();
            int end1 = m1.end();
            // Each range gets two spans: a UserAgreementSpan holding this dialog, and a
            // ForegroundColorSpan in the theme blue. EXCLUSIVE_EXCLUSIVE stops them from growing
            // when text is inserted at their edges.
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
    }



    @Override
    public int getImplLayoutId() {
        return R.layout.dialog_app_protocol;
    }

}
