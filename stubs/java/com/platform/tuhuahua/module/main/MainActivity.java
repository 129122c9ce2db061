package com.platform.tuhuahua.module.main;

import android.app.Activity;
import android.content.Intent;

import com.platform.tuhuahua.base.page.BaseActivity;

/**
 * Temporary stand-in for the app's own MainActivity (src/main/java/.../module/main), which is
 * still excluded from the build: only the members that the web page and the web tab call. It goes
 * when the main-screen issue brings the real MainActivity into the build.
 */
public class MainActivity extends BaseActivity {

    public static void start(Activity context) {
        context.startActivity(new Intent(context, MainActivity.class));
    }

    public void hideBottomTab() {
    }

    public void showBottomTab() {
    }

    public void showHomeTab() {
    }
}
