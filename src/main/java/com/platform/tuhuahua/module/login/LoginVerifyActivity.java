/*
 * A login screen. start() launches it with the close-button flag in the intent extras, and
 * onCreate only sets the layout.
 */
package com.platform.tuhuahua.module.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.platform.tuhuahua.R;
import com.platform.tuhuahua.base.page.BaseActivity;

/**
 * The login screen: phone number and SMS code, on its page PhoneLoginPage. After a login it
 * answers RESULT_OK; its WEB_FINISH tells a web page that asked for the login (FROM_WEB) to close.
 */
public class LoginVerifyActivity extends BaseActivity {
    /** Whether the screen shows its close button. */
    public static final String EXTRA_VISIBILITY = "visibility";

    public static void start(Activity activity, boolean visibility) {
        Intent intent = new Intent(activity, LoginVerifyActivity.class);
        intent.putExtra(EXTRA_VISIBILITY, visibility);
        // Uses startActivity, not startActivityForResult, so this route returns no result to the
        // caller.
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_verify);
    }
}
