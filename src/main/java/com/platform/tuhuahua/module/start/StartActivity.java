/*
 * Splash screen that decides where the app goes after launch. onCreate applies the immersive
 * window flags and sets the layout. initData records the start time, then either shows the
 * protocol dialog or goes straight to fetchLoginAfterPage. A logged-in user with a token gets an
 * encrypted page answer through loginAfterPageCallback: a "member" page with a URL opens
 * NewWebViewActivity, and every other result goes to jumpAfterSplash. jumpAfterSplash holds the
 * splash for at least SPLASH_MIN_TIME before calling goToMain, and onDestroy cancels that pending
 * jump.
 */
package com.platform.tuhuahua.module.start;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.platform.tuhuahua.R;
import com.platform.tuhuahua.base.page.BaseActivity;
import com.platform.tuhuahua.bean.InquiryBean;
import com.platform.tuhuahua.bean.LoginAfterPageBean;
import com.platform.tuhuahua.dialog.AppProtocolDialog;
import com.platform.tuhuahua.module.common.NewWebViewActivity;
import com.platform.tuhuahua.module.main.MainActivity;

import org.sufficientlysecure.htmltextview.HtmlTextView;

import lorlelin.ApiResponse;
import lorlelin.AppPreferences;
import lorlelin.CryptoUtils;
import lorlelin.HomeViewModel;
import lorlelin.JsonUtil;
import lorlelin.LoginManager;
import lorlelin.Logger;
import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import lorlelin.ResultCodeUtil;
import lorlelin.StatusBarUtil;
import androidx.lifecycle.ViewModelProviders;

public class StartActivity extends BaseActivity {

    /**
     * Message code posted to jumpHandler and removed again in onDestroy.
     */
    public static final int GOTO_NEXT = 1;
    /**
     * Minimum time the splash stays visible, in milliseconds of SystemClock.elapsedRealtime.
     */
    public static final int SPLASH_MIN_TIME = 1000;

    public Handler jumpHandler;
    /**
     * Holds the elapsedRealtime value taken in initData until jumpAfterSplash overwrites it with
     * the elapsed duration.
     */
    public long startTime;
    public boolean protocolAgreed = false;
    public HomeViewModel viewModel;
    public HtmlTextView protocolText;

    /**
     * 设置沉浸式
     */
    public static void setImmersiveFlags(Context context) {
        //全屏模式
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            ((Activity)context).getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ((Activity)context).getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    /**
     * Each path through this observer ends in exactly one navigation: the web page for a "member"
     * result, otherwise jumpAfterSplash. This covers a null response, a failed call, missing data,
     * a non-"0000" code and any exception while decrypting or parsing.
     */
    public final Observer<ApiResponse<InquiryBean>> loginAfterPageCallback = response -> {
        // Holds the decrypted AES key first, then the decrypted JSON text.
        String privateKey;
        if (response == null) {
            jumpAfterSplash();
            return;
        }
        if (response.isSuccess()) {
            try {
                if (response.getData() != null) {
                    // Two-stage decryption: the RSA private key from the string resources unlocks
                    // the key field, and that key then AES-decrypts the params field.
                    privateKey = CryptoUtils.decryptRsa(
                            response.getData().getKey(),
                            CryptoUtils.parsePrivateKey(getString(R.string.app_rsa_private_key)));
                    privateKey = CryptoUtils.decryptAes(response.getData().getParams(), privateKey);
                    Logger.log("====start getLoginAfterPage== " + privateKey);
                    LoginAfterPageBean bean = JsonUtil.fromJson(privateKey, LoginAfterPageBean.class);

                    // 结果码成功
                    if (ResultCodeUtil.isEqual("0000", bean.getCode())) {
                        // Null bean data falls through to the normal splash jump instead of
                        // failing.
                        if (bean.getData() != null) {
                            if ("member".equals(bean.getData().getPageType()) && !TextUtils.isEmpty(bean.getData().getPageUrl())) {
                                // The bean's skip flag decides whether the web page shows its
                                // right-hand control.
                                Boolean showRight = bean.getData().getSkipFlag();
                                Intent intent = new Intent(this, NewWebViewActivity.class);
                                intent.putExtra(NewWebViewActivity.EXTRA_SHOW_RIGHT, showRight);
                                intent.putExtra(NewWebViewActivity.EXTRA_URL, bean.getData().getPageUrl());
                                startActivity(intent);
                                // Finishing here keeps the splash out of the back stack once the
                                // web page is open.
                                finish();
                            } else {
                                jumpAfterSplash();
                            }
                        } else {
                            jumpAfterSplash();
                        }
                    } else {
                        jumpAfterSplash();
                    }
                } else {
                    jumpAfterSplash();
                }
            } catch (Exception e) {
                e.printStackTrace();
                jumpAfterSplash();
            }

        } else {
            jumpAfterSplash();
        }
    };


    /**
     * Worked example: if the answer arrives 300 ms after initData, startTime becomes 300 and
     * goToMain runs after a further 700 ms. If it arrives at 1500 ms, goToMain runs at once.
     */
    @SuppressLint("HandlerLeak")
    private void jumpAfterSplash() {
        //获取当前时间
        long time = SystemClock.elapsedRealtime();
        //计算闪屏页启动耗时
        startTime = time - startTime;

        // The duration is compared with the minimum; a shorter wait is padded by a delayed message
        // on the main looper.
        if (startTime < SPLASH_MIN_TIME) {
            //设置后续操作执行时间间隔
            jumpHandler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    goToMain();
                }
            };
            jumpHandler.sendMessageDelayed(jumpHandler.obtainMessage(GOTO_NEXT),
                    SPLASH_MIN_TIME - startTime);
        } else {
            goToMain();
        }

    }

    @Override
    public void initData() {
        super.initData();

        //获取ViewModel
        viewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        //获取当前时间
        startTime = SystemClock.elapsedRealtime();

        // Until the privacy agreement is recorded, the protocol dialog must be answered before any
        // network request is made.
        if (! AppPreferences.getInstance().isPrivacyAgreed()) {
            showProtocolDialog();
        } else {
            fetchLoginAfterPage();
        }

    }

    public void showProtocolDialog() {
        // The popup cannot be dismissed by tapping outside, so the user must agree, which
        // continues the launch, or disagree, which closes the splash.
        new XPopup.Builder(context)
                .setDismissible(Boolean.FALSE)
                .asCustom(new AppProtocolDialog(context, new AppProtocolDialog.ProtocolCallback() {
                    @Override
                    public void onAgree() {
                        fetchLoginAfterPage();
                    }

                    @Override
                    public void onDisagree() {
                        finish();
                    }
                }))
                .show();
    }

    /**
     * Starts the main screen with the context cast to an Activity, then finishes the activity that
     * getTopActivity returns.
     */
    public void goToMain() {
        MainActivity.start((Activity) context);
        getTopActivity().finish();
    }


    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //沉浸式
        StatusBarUtil.setImmersive(this);
        setImmersiveFlags(this);
        setContentView(R.layout.activity_start);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending GOTO_NEXT stops the delayed jump from opening the main screen after
        // this screen is gone.
        if (jumpHandler != null) {
            //防止出现界面销毁后再跳转界面
            jumpHandler.removeMessages(GOTO_NEXT);
        }
    }

    @SuppressLint("HandlerLeak")
    public void fetchLoginAfterPage() {
        // Only a logged-in state together with a non-empty token triggers the request. The
        // LiveData is observed with this activity as lifecycle owner, so updates stop once the
        // activity is destroyed.
        if (AppPreferences.getInstance().isLoggedIn() && ! TextUtils.isEmpty(LoginManager.getToken())) {
            viewModel.getLoginAfterPage().observe(this, loginAfterPageCallback);
        } else {
            jumpAfterSplash();
        }
    }


}
