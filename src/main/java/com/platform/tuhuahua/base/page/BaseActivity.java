/*
 * Serves as the base activity. onCreate locks the screen to portrait, keeps references to the
 * activity, registers it with ActivityStackManager and records the status bar height; onDestroy
 * unregisters it. Each setContentView overload calls the parent method first and then runs the
 * subclass hooks in a fixed order. getResources rescales the display metrics so the screen
 * measures 375dp wide and forces the font scale to 1. A page marked as managed also reports its
 * creation and destruction to the stack manager.
 */
package com.platform.tuhuahua.base.page;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import lorlelin.ActivityStackManager;
import lorlelin.StatusBarUtil;
import lorlelin.UiInit;

/**
 * 基类Activity，提供Activity的初始化、生命周期管理和状态栏设置等功能。
 * 该类实现了UiInit接口。
 */
public class BaseActivity extends AppCompatActivity implements UiInit {
  /**
   * Both context and activity hold this from onCreate onward; onDestroy clears context but leaves
   * activity set.
   */
  public Context context;
  public AppCompatActivity activity;
  /**
   * Filled in onCreate by StatusBarUtil, not by the static getStatusBarHeight in this class.
   */
  public int statusBarHeight;
  /**
   * Must be set before setContentView for the created notification to be sent, and must stay
   * unchanged until onDestroy so the destroyed notification is paired with it.
   */
  public boolean managed = false;

  /**
   * 退出应用并结束进程
   */
  public final void exitApp() {
    // The stacked activities are finished first, and only then is the process killed.
    ActivityStackManager.getInstance().finishAll();
    android.os.Process.killProcess(android.os.Process.myPid());
    System.exit(1);
  }

  /**
   * 获取当前栈顶的Activity
   *
   * @return 当前栈顶的Activity
   */
  public final Activity getTopActivity() {
    return ActivityStackManager.getInstance().getTopActivity();
  }
  /**
   * 从堆栈中移除当前 Activity。
   *
   * @return Activity 栈管理返回的结果
   */
  public boolean removeFromStack() {
    // Returns whatever result the stack manager reports for removing this activity.
    return ActivityStackManager.getInstance().removeFromStack(this);
  }

  public void setupStatusBar() {
    StatusBarUtil.setStatusBarMode(this, false);
    StatusBarUtil.setupStatusBar(this);
  }


  /**
   * 设置状态栏的浅色模式。
   *
   * @param isLight 是否将状态栏设置为浅色模式
   */
  public void setLightStatusBar(Boolean isLight) {
    StatusBarUtil.setLightStatusBar(this, isLight);
  }


  /**
   * 获取当前设备的状态栏高度
   *
   * <p>此方法通过获取资源中的状态栏高度资源 ID 来返回状态栏的高度（以像素为单位）。</p>
   *
   * @param context 上下文，用于获取资源
   * @return 状态栏高度（以像素为单位），如果未找到则返回 0
   */
  public static int getStatusBarHeight(Context context) {
    int result = 0;
    // Looks up the framework dimension by name; an id of 0 means it is absent, and the method then
    // returns 0.
    int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
    if (resourceId > 0) {
      result = context.getResources().getDimensionPixelSize(resourceId);
    }
    return result;
  }

  /**
   * 初始化方法，依次调用子类实现的具体初始化方法。
   * 该方法在 setContentView 方法调用后被调用。
   */
  private void init() {
    // Order matters: getPageParams, initView, initData, addViews, loadAllData. This runs on every
    // setContentView call, so calling setContentView twice repeats all steps.
    getPageParams();
    initView();
    initData();
    addViews();
    loadAllData();
    // The notification comes after all five hooks, and only when setManaged(true) ran before
    // setContentView.
    if (managed) {
      ActivityStackManager.getInstance().onManagedPageCreated();
    }
  }

  public void setManaged(boolean managed) {
    this.managed = managed;
  }

  @Override
  public Resources getResources() {
    Resources res = super.getResources();
    if (res != null) {
      // 屏幕宽度不是 375dp 时进行适配
      if (res.getDisplayMetrics().widthPixels / res.getDisplayMetrics().density != 375) {
        // For a width of 1080 px, density becomes 1080 / 375 = 2.88 and densityDpi becomes
        // (int)(160 × 2.88) = 460, while scaledDensity keeps its previous ratio to density. The
        // next call then computes exactly 375dp and skips this step.
        adaptScreenWidth(res);
      }
      // Applied after the width adaptation, so the font scale is forced to 1 even when the metrics
      // were not rescaled.
      if (res.getConfiguration().fontScale != 1) {
        //非默认值
        Configuration newConfig = res.getConfiguration();
        newConfig.fontScale = 1;
        res.updateConfiguration(newConfig, res.getDisplayMetrics());
      }
    }
    return res;
  }


  /**
   * 适配屏幕宽度，根据屏幕宽度计算相应的密度和缩放比例。
   *
   * <p>此方法通过计算屏幕宽度与标准宽度的比例，调整资源的密度和字体比例。</p>
   *
   * @param res 资源对象
   */
  public void adaptScreenWidth(Resources res) {
    // 定义标准宽度为 375dp
    final float STANDARD_WIDTH = 375;

    // 计算密度比率
    float density = res.getDisplayMetrics().widthPixels / STANDARD_WIDTH;
    // 根据比率调整字体比例
    res.getDisplayMetrics().scaledDensity = res.getDisplayMetrics().scaledDensity /
        res.getDisplayMetrics().density * density;
    // 更新密度值
    res.getDisplayMetrics().density = density;
    // 计算并更新密度 DPI
    res.getDisplayMetrics().densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
    // 更新配置中的屏幕宽度
    res.getConfiguration().screenWidthDp = (int) STANDARD_WIDTH;
    // 更新配置中的密度 DPI
    res.getConfiguration().densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
  }

  @Override
  public void onCreate(@NonNull Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Locks the screen to portrait, so a page declared with another orientation is still shown in
    // portrait.
    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); // 设置当前Activity为竖屏
    context = this;
    activity = this;
    // Added to the stack here and removed in onDestroy, so every BaseActivity stays tracked for
    // its whole lifetime.
    ActivityStackManager.getInstance().addActivity(this);
    statusBarHeight = StatusBarUtil.getStatusBarHeight(this);
  }


  @Override
  public void onDestroy() {
    // Cleared before super.onDestroy, so code running during the parent's teardown sees a null
    // context.
    context = null;
    super.onDestroy();
    ActivityStackManager.getInstance().removeActivity(this);
    if (managed) {
      // Sent only for managed pages, matching the created notification in init.
      ActivityStackManager.getInstance().onManagedPageDestroyed();
    }
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }

  @Override
  public void setContentView(@LayoutRes int layoutResID) {
    // The parent inflates the layout first, so the views already exist when init runs the hooks.
    super.setContentView(layoutResID);
    init();
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    init();
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    init();
  }

  /**
   * 初始化视图，供子类重写。
   */
  @Override
  public void initView() {
  }

  /**
   * 获取参数，供子类重写。
   */
  @Override
  public void getPageParams() {
  }

  /**
   * 初始化数据，供子类重写。
   */
  @Override
  public void initData() {
  }

  /**
   * 添加视图，供子类重写。
   */
  @Override
  public void addViews() {
  }

  /**
   * 加载全量数据，供子类重写。
   */
  @Override
  public void loadAllData() {
  }

  /**
   * 请求网络数据，供子类重写。
   */
  @Override
  public void requestNet() {
  }


  /**
   * 用于额外的操作，子类可以在其中实现特定逻辑。
   */
  public void onExtraInit() {
  }

  /**
   * 页面初始化：在 setContentView 之后由子类调用，执行 onExtraInit。
   */
  public void initPage() {
    // Never called by init; a subclass that wants onExtraInit to run must call initPage itself
    // after setContentView.
    onExtraInit();
  }

}
