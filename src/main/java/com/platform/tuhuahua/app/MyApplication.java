/*
 * Serves as the process-wide Application object. Every process runs the login setup, but only the
 * main process goes on to initialize MMKV, the context holder, the activity lifecycle callbacks
 * and a global RxJava error handler. It also holds the state that activities share: activity and
 * start counters, a foreground flag, an ad-shown flag and the current screen ad, changed through
 * the static helpers and setters below. Its resources always report a font scale of 1, and a
 * configuration change re-applies the new language before the login module is notified.
 */
package com.platform.tuhuahua.app;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.view.Gravity;

import androidx.multidex.MultiDexApplication;

import com.blankj.utilcode.util.ToastUtils;
import com.platform.tuhuahua.bean.ScreenAdBean;
import com.tencent.mmkv.MMKV;

import io.reactivex.exceptions.UndeliverableException;

import java.io.IOException;
import java.net.SocketException;
import java.util.Locale;

import lorlelin.ActivityStackManager;
import lorlelin.AppLifecycleCallbacks;
import lorlelin.AppPreferences;
import lorlelin.ContextInitializer;
import lorlelin.LoginManager;
import lorlelin.ProcessHelper;
import lorlelin.RxErrorHooks;

public class MyApplication extends MultiDexApplication {

  public static final String TAG = "MyApplication";

  public static final int LAUNCH_CODE = 0x457;

  public static String channelName = "";

  /**
   * Typed as Context but always assigned this MyApplication in onCreate, so it stays null until
   * onCreate runs.
   */
  public static Context instance;

  public static MyApplication getInstance() {
    // The cast succeeds only because onCreate stores this object; called earlier, it returns null.
    return (MyApplication) instance;
  }

  /**
   * Changed only through the static getAndIncrement/getAndDecrement helpers, which return the
   * value from before the change.
   */
  public int activityCount;
  public boolean inForeground;
  public int startCount;
  public boolean isAdShown;
  public ScreenAdBean mScreenAd;

  @Override
  public Resources getResources() {
    Resources res = super.getResources();
    // Pins the font scale on every call by editing the shared Configuration in place, so a system
    // font size of 1.3 comes back as 1 and sp sizes ignore the user setting.
    if (null != res && res.getConfiguration().fontScale != 1) {
      //非默认值
      Configuration newConfig = res.getConfiguration();
      newConfig.fontScale = 1;
      res.updateConfiguration(newConfig, res.getDisplayMetrics());
    }
    return res;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // createLocale also replaces the JVM default locale with one built from the language alone,
    // and updateLocale then writes that locale into the resources.
    updateLocale(createLocale(newConfig.locale.getLanguage()));
    if (AppPreferences.getInstance().isLoggedIn()) {
      LoginManager.onConfigurationChanged();
    }
    // When the configuration changes while the app is not in the foreground, every activity that
    // ActivityStackManager tracks is asked to finish.
    if (!inForeground) {
      ActivityStackManager.getInstance().finishAll();
    }
  }

  @Override
  public void onCreate() {
    super.onCreate();
    instance = this;
    //初始化模块
    LoginManager.preInit();
    // The login module is set up before the process check, so it runs in secondary processes as
    // well; everything below runs only in the main process.
    LoginManager.init(this);
    if (!ProcessHelper.isMainProcess(this)) {
      return;
    }
    // MMKV must be initialized before any MMKV instance is used; the call returns the storage root
    // directory, which is printed here.
    String rootDir = MMKV.initialize(this);
    System.out.println("rootDir: " + rootDir);

    ContextInitializer.getInstance().init(getApplicationContext());
    registerLifecycleCallbacks();

    //处理RxJava抛出的异常
    RxErrorHooks.setErrorHandler(throwable -> {
      // An UndeliverableException is replaced by its cause before the type checks. IO and
      // interrupt errors are then dropped, NullPointerException, IllegalArgumentException and
      // IllegalStateException go to the current thread's uncaught-exception handler, and any other
      // type reaches the end of the lambda and is dropped.
      if (throwable instanceof UndeliverableException) {
        throwable = throwable.getCause();
        Log.d(TAG, throwable.toString());//记录不可传递的异常
      }
      if ((throwable instanceof IOException) || (throwable instanceof SocketException)) {
        // 网络异常，忽略
        return;
      } else if (throwable instanceof InterruptedException) {
        // 中断异常，忽略
        return;
      } else if (
        (throwable instanceof NullPointerException)
          || (throwable instanceof IllegalArgumentException)
      ) {
        // 交给当前线程的未捕获异常处理器
        Thread.currentThread()
          .getUncaughtExceptionHandler()
          .uncaughtException(Thread.currentThread(), throwable);
        return;
      } else if (throwable instanceof IllegalStateException) {
        // 交给当前线程的未捕获异常处理器
        Thread.currentThread()
          .getUncaughtExceptionHandler()
          .uncaughtException(Thread.currentThread(), throwable);
        return;
      }

    });
    // toast居中显示
    ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
  }

  private void registerLifecycleCallbacks() {
    // The callbacks object receives this application, which is the argument type that the static
    // counter and foreground helpers below accept.
    registerActivityLifecycleCallbacks(new AppLifecycleCallbacks(this));
  }

  public static int getAndIncrementActivityCount(MyApplication app) {
    // Post-increment: with a count of 2, this returns 2 and leaves 3.
    return app.activityCount++;
  }

  public static int getAndDecrementActivityCount(MyApplication app) {
    // Post-decrement: with a count of 3, this returns 3 and leaves 2.
    return app.activityCount--;
  }

  public static int getAndIncrementStartCount(MyApplication app) {
    return app.startCount++;
  }

  public static int getAndDecrementStartCount(MyApplication app) {
    return app.startCount--;
  }

  public static int getActivityCount(MyApplication app) {
    return app.activityCount;
  }

  public static boolean isForeground(MyApplication app) {
    return app.inForeground;
  }

  public static void setForeground(MyApplication app, boolean inForeground) {
    app.inForeground = inForeground;
  }

  public ScreenAdBean getScreenAd(){
    return mScreenAd;
  }

  public boolean isForeground() {
    return inForeground;
  }

  public boolean isAdShown(){
    return isAdShown;
  }

  public int getStartCount(){
    return startCount;
  }

  public void setAdShown(boolean isAdShown){
    this.isAdShown = isAdShown;
  }

  public void setScreenAd(ScreenAdBean screenAd) {
    this.mScreenAd = screenAd;
  }

  private void updateLocale(Locale locale) {
    Resources res = super.getResources();
    Configuration conf = res.getConfiguration();
    // The configuration is read through super, but it is applied through the overridden
    // getResources, which also resets the font scale; a null locale falls back to the JVM default.
    if (null != locale) {
      conf.locale = locale;

      getResources().updateConfiguration(conf, res.getDisplayMetrics());
    } else {
      // 未指定时使用默认语言
      locale = Locale.getDefault();
      conf.locale = locale;

      getResources().updateConfiguration(conf, res.getDisplayMetrics());
    }
  }

  public Locale createLocale(String language) {
    // Builds the locale from the language code only, with no country, and makes it the JVM default
    // as a side effect before returning it.
    Locale locale = new Locale(language);
    Locale.setDefault(locale);
    return locale;
  }
}
