/*
 * Hosts the app's main screen, a ViewPager2 driven by a bottom tab bar. It starts with a home page
 * and a "mine" page, and server-configured web tabs are inserted between them. Startup wires the
 * tab bar and pager listeners, then builds the adapter and observes the view model's tab-component
 * and app-version LiveData. Each response carries an RSA-wrapped AES key: the key is unwrapped
 * with a private key from resources, the params are decrypted and parsed as JSON, and the result
 * becomes either middle tabs or an update dialog. EventBus events switch tabs or re-request the
 * tab configuration on login and logout, and two back presses within three seconds exit the app.
 */
package com.platform.tuhuahua.module.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.platform.tuhuahua.R;
import com.platform.tuhuahua.base.page.BaseActivity;
import com.platform.tuhuahua.bean.ComponentsItemBean;
import com.platform.tuhuahua.bean.FloatComponentBean;
import com.platform.tuhuahua.bean.InquiryBean;
import com.platform.tuhuahua.bean.QueryAppVersion;
import com.platform.tuhuahua.bottombar.BottomTabWithLottieNavigation;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import lorlelin.UpdateDialog;
import lorlelin.ResultCodeUtil;
import lorlelin.ToastUtils2;
import androidx.lifecycle.Observer;
import lorlelin.StatusBarUtil;
import lorlelin.TabEntity;
import lorlelin.BottomTabItem;
import lorlelin.SimpleTabEntity;
import lorlelin.TabJumpEvent;
import lorlelin.ApiResponse;
import org.greenrobot.eventbus.EventBus;
import lorlelin.LoginOutEvent;
import lorlelin.LoginSuccessEvent;
import lorlelin.CryptoUtils;
import lorlelin.HomeViewModel;
import androidx.lifecycle.ViewModelProviders;
import lorlelin.Router;
import org.greenrobot.eventbus.Subscribe;
import lorlelin.TabSelectListener;
import lorlelin.PageChangeCallback;
import lorlelin.MainPagerAdapter;
import lorlelin.DensityUtils;
import lorlelin.JsonUtil;
import androidx.annotation.Nullable;
import lorlelin.WebViewFragment;
import lorlelin.MineFragment;
import lorlelin.HomeFragment;
import lorlelin.Logger;
import lorlelin.CollectionUtils;
import lorlelin.ActivityResultHandler;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = "MainActivity";

    // 标签类型枚举
    public enum TabType {
        TAB_MAIN,
        TAB_USER
    }

    // 成员变量
    public View shadowView;
    public ViewPager2 viewPager;
    public BottomTabWithLottieNavigation bottomTab;
    /**
     * Height reserved below the pager for the tab bar. It stays 0 until onCreate converts 50dp
     * after initPage returns, so only margin calls made afterwards use the real value.
     */
    public int bottomMarginPx = 0;
    /**
     * Time in ms of the last back press that showed the exit toast. It starts at 0, so the first
     * press never exits.
     */
    public long lastBackPressTime;
    public MainPagerAdapter pagerAdapter;
    public HomeViewModel mainViewModel;
    public static final int MAIN_CODE = 130000;
    // 常量
    public static final String EXTRA_FUNCTION = "main_activity_function";

    // 标签配置
    public ArrayList<TabEntity> tabItems = new ArrayList<>();
    /**
     * Titles and icons are paired by index in initTabItems, so both arrays must keep the same
     * length; a longer title array throws ArrayIndexOutOfBoundsException.
     */
    public String[] tabTitles = {"首页", "我的"};
    public int[] tabIcons = {R.drawable.main_tab1, R.drawable.main_tab3};

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // Registered here and unregistered in onDestroy, so the @Subscribe handlers run only while
        // the activity exists.
        EventBus.getDefault().register(this);
        initPage();
        StatusBarUtil.setLightMode(this, true);
        // For example, on a screen with density 3 this is 150px.
        bottomMarginPx = DensityUtils.dp2px(this, 50.0F);
    }

    @Override
    public void initView() {
        // The views are looked up inside initTabItems, so it must run before the two listener
        // setups that use bottomTab and viewPager.
        initTabItems();
        setupTabConfig();
        setupViewPagerListener();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onExtraInit() {
        // The adapter has to exist before the view model observers fire, because homeObserver
        // inserts fragments into it.
        setupAdapter();
        setupViewModel();
    }
    // ==================== Public Static Methods ====================

    public static void start(Activity context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * 带功能参数启动页面
     */
    public static void startWithFunction(Activity context, int function) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(EXTRA_FUNCTION, function);
        context.startActivity(intent);
    }

    /**
     * 带Intent启动页面
     */
    public static void startWithIntent(Activity context, Intent sourceIntent) {
        // Only the data and extras are carried over; the source intent's action, flags and
        // component are not.
        Intent intent = new Intent(context, MainActivity.class);

        if (sourceIntent != null) {
            // 复制Data
            if (sourceIntent.getData() != null) {
                intent.setData(sourceIntent.getData());
            }
            // 复制Extras
            if (sourceIntent.getExtras() != null) {
                intent.putExtras(sourceIntent.getExtras());
            }
        }

        context.startActivity(intent);
    }

    /**
     * 选择标签
     */
    public static void selectTab(MainActivity activity, int targetTab) {
        activity.selectFragmentTab(targetTab);
    }

    // ==================== Public Methods ====================

    public void hideBottomTab() {
        // The visibility guard keeps repeated calls from re-applying the margin.
        if (bottomTab.getVisibility() != View.GONE) {
            bottomTab.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE); // 同时隐藏阴影视图
            // Dropping the margin lets the pager extend into the space the hidden bar used.
            applyBottomMargin(false);
        }
    }

    public void showBottomTab() {
        if (bottomTab.getVisibility() != View.VISIBLE) {
            bottomTab.setVisibility(View.VISIBLE);
            shadowView.setVisibility(View.VISIBLE);
            applyBottomMargin(true);
        }
    }

    public void showHomeTab() {
        setCurrentTabSafely(0);
        showBottomTab();
    }

    // ==================== Private Methods ====================

    /**
     * 初始化标签项
     */
    private void initTabItems() {
        // 初始化标签项
        for (int i = 0; i < tabTitles.length; i++) {
            tabItems.add(new SimpleTabEntity(tabTitles[i], tabIcons[i]));
        }

        viewPager = findViewById(R.id.viewPager);
        shadowView = findViewById(R.id.view_shadow);
        bottomTab = findViewById(R.id.main_btwln);
        // 设置底部标签
        bottomTab.setTabItems(tabItems);
    }

    /**
     * 设置Tab配置和监听
     */
    private void setupTabConfig() {
        bottomTab.setOnTabSelectListener(new TabSelectListener(this));
    }

    /**
     * 设置ViewPager监听
     */
    private void setupViewPagerListener() {
        viewPager.registerOnPageChangeCallback(new PageChangeCallback(this));
    }

    /**
     * 设置适配器
     */
    private void setupAdapter() {
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager(), getLifecycle());
        // Home is fixed at index 0 and Mine at 1. Server tabs are later inserted from index 1,
        // which pushes Mine to the end.
        pagerAdapter.addFragment(0, HomeFragment.Companion.newInstance());
        new MineFragment();
        pagerAdapter.addFragment(1, MineFragment.Companion.newInstance());
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 keeps up to five pages on each side alive, so inserted web tabs keep their
        // state across switches.
        viewPager.setOffscreenPageLimit(5);
        // Swiping is disabled, so pages change only through the tab bar or code.
        viewPager.setUserInputEnabled(false);
        bottomTab.setViewPager2(viewPager);
        bottomTab.setCurrentTab(0);
    }


    /**
     * 安全地设置当前标签
     */
    private void setCurrentTabSafely(int targetTab) {
        // Switches only when the tab bar and adapter counts match and the index fits. For example,
        // with Home, two web tabs and Mine (4 each), target 3 selects Mine, while target 4 or a
        // count mismatch is silently ignored.
        if (bottomTab.getTabCount() == pagerAdapter.getItemCount() &&
                targetTab >= 0 &&
                targetTab < bottomTab.getTabCount()) {
            bottomTab.setCurrentTab(targetTab);
            // Passing false jumps straight to the page without the smooth-scroll animation.
            viewPager.setCurrentItem(targetTab, false);
            onTabSelected(targetTab);
        }
    }


    // ==================== 底部Tab管理 ====================

    private void onTabSelected(int tab) {
        // Every tab currently gets the light status bar; the index is not used.
        setLightStatusBar(true);
    }


    /**
     * 应用底部边距
     */
    public void applyBottomMargin(boolean add) {
        // The cast assumes viewPager's parent is a ConstraintLayout; any other parent throws
        // ClassCastException.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        if (add) {
            layoutParams.bottomMargin = bottomMarginPx;
        } else {
            layoutParams.bottomMargin = 0;
        }
    }

    private void setupViewModel(){
        // The ViewModel is scoped to this activity, so it outlives configuration changes.
        mainViewModel = ViewModelProviders.of(this).get(HomeViewModel.class);
        // 监听组件属性数据
        mainViewModel.loadTabComponents().observe(this, homeObserver);
        // 监听版本号
        mainViewModel.loadAppVersion().observe(this, versionObserver);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * 处理Activity结果
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are forwarded to the shared handler; cancelled results are
        // dropped.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ActivityResultHandler.getInstance().onActivityResult(this, requestCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void jumpTab(TabJumpEvent event) {
        // "0" selects Home; any other value selects the last tab, which is Mine even after middle
        // tabs are inserted.
        if (ResultCodeUtil.isEqual("0", event.getTab())) { // 首页
            setCurrentTabSafely(0);
        } else { // 个人中心
            setCurrentTabSafely(bottomTab.getTabCount() -1);
        }
    }

    private void selectFragmentTab(int targetTab) {
        // Indexes outside the adapter's range are ignored.
        if (targetTab < 0 || targetTab >= pagerAdapter.getItemCount()) {
            return;
        }
        Fragment fragment = pagerAdapter.getFragment(targetTab);
        // Web tabs open their URL as a separate page through the router instead of showing the
        // pager page.
        if (fragment instanceof WebViewFragment) {
            jumpToShopFragment((WebViewFragment) fragment);
        } else {
            viewPager.setCurrentItem(targetTab, false);
            onTabSelected(targetTab);
        }
    }

    private void jumpToShopFragment(WebViewFragment fragment) {
        String url = fragment.getUrl();
        Logger.log("======shopLoadFragmentJump===" + url);
        Router.INSTANCE.jumpPage(this, url, true);
    }

    /**
     * 刷新指定索引的Fragment
     *
     * @param index fragment索引
     */
    private void refreshCurrentFragment(int index) {
        // Only web fragments can be reloaded; other pages are left alone.
        if (pagerAdapter.getFragment(index) instanceof WebViewFragment) {
            ((WebViewFragment) pagerAdapter.getFragment(index)).reload();
        }
    }

    public final Observer<ApiResponse<InquiryBean>> homeObserver = response -> {
        // Null and unsuccessful responses are ignored without any user feedback.
        if (response == null) return;
        if (response.isSuccess()){
            try {
                if (response.getData() != null) {
                    // 先用私钥解出密钥，再用密钥解密参数
                    String key = CryptoUtils.decryptRsa(response.getData().getKey(), CryptoUtils.parsePrivateKey(getString(R.string.app_rsa_private_key)));
                    String  params = CryptoUtils.decryptAes(response.getData().getParams(), key);
                    Logger.log("====Main tab== " + params);
                    FloatComponentBean componentData = JsonUtil.fromJson(params, FloatComponentBean.class);
                    // Requires code "0000" and a non-empty component list. A null componentData
                    // throws NullPointerException, which the catch below absorbs.
                    if (ResultCodeUtil.isEqual("0000", componentData.getCode())
                            && componentData.getData() != null
                            && !CollectionUtils.isEmpty(componentData.getData().getAppShowComponentVOList())) {
                        List<BottomTabItem> tabsList = new ArrayList<>();
                        for (int i = 0; i < componentData.getData().getAppShowComponentVOList().size(); i++) {
                            ComponentsItemBean componentsItemBean = componentData.getData().getAppShowComponentVOList().get(i);
                            // Items without a title or jump argument are skipped, so they produce
                            // neither a tab nor a fragment.
                            if (!TextUtils.isEmpty(componentsItemBean.getComponentTitle()) && !TextUtils.isEmpty(componentsItemBean.getJumpArg())) {
                                BottomTabItem tabItem = new BottomTabItem(
                                        componentsItemBean.getComponentTitle(),
                                        0,
                                        0,
                                        componentsItemBean.getComponentImg(),
                                        componentsItemBean.getComponentImgSelected(),
                                        componentsItemBean.getJumpArg());
                                tabsList.add(tabItem);
                            }
                        }
                        // Old middle tabs are replaced only when at least one valid item came
                        // back; an empty result keeps the current tabs.
                        if (!CollectionUtils.isEmpty(tabsList)){
                            clearMiddleTabs();
                            for (int i = 0; i < tabsList.size(); i++) {
                                BottomTabItem tabItem = tabsList.get(i);
                                WebViewFragment shopFragment = WebViewFragment.Companion.newInstance(tabItem.getJumpArg());
                                // Fragment i goes to pager index i+1, so the new pages sit after
                                // Home and before Mine, matching the tabs inserted at position 1.
                                // For example, two items give Home 0, web 1, web 2, Mine 3.
                                pagerAdapter.addFragment(i + 1, shopFragment);
                            }
                            bottomTab.addTabs(1,tabsList);
                            // The adapter is refreshed after both sides are updated, so pager and
                            // tab counts agree for setCurrentTabSafely.
                            pagerAdapter.refresh();
                        }
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }

        }
    };

    private void refreshBottomTabs() {
        Logger.log("====MainActivity refreshBottomTabsByServerConfig== ");
        // Triggers a new tab-component request; the returned LiveData is not observed here.
        mainViewModel.loadTabComponents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLoginSuccess(LoginSuccessEvent event) {
        Logger.log("====MainActivity onLoginSuccess== ");
        refreshBottomTabs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public void onLogOutSuccess(LoginOutEvent event) {
        Logger.log("====MainActivity onLogOutSuccess== ");
        refreshBottomTabs();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void clearMiddleTabs() {
        Logger.log("====MainActivity clearMiddleTabs== ");
        int tabCount = bottomTab.getTabCount();

        // 只有2个Tab，中间Tab不存在，直接返回
        if (tabCount <= 2) {
            Logger.log("====MainActivity clearMiddleTabs no middle tabs to clear== ");
            return;
        }
        // Walks backwards from the second-to-last index down to 1, so each removal doesn't shift
        // indexes still to be removed. Index 0 (Home) and the last tab (Mine) stay; for example, 5
        // tabs removes 3, then 2, then 1.
        for (int i = tabCount - 2; i >= 1; i--) {
            bottomTab.removeTab(i);
            pagerAdapter.removeFragment(i);
        }
        // A single refresh after all removals keeps the adapter in step with the shortened tab
        // bar.
        pagerAdapter.refresh();
        Logger.log("====MainActivity clearMiddleTabs completed== ");
    }


    public final Observer<ApiResponse<InquiryBean>> versionObserver = response -> {
        if (response == null) return;
        if (response.isSuccess()){
            try {
                if (response.getData() != null) {
                    String key = CryptoUtils.decryptRsa(response.getData().getKey(), CryptoUtils.parsePrivateKey(getString(R.string.app_rsa_private_key)));
                    String  params = CryptoUtils.decryptAes(response.getData().getParams(), key);
                    Logger.log("====Main appversion== " + params);
                    QueryAppVersion versionData = JsonUtil.fromJson(params, QueryAppVersion.class);
                    // The dialog appears only when the code is "0000" and the update flag is true.
                    if (ResultCodeUtil.isEqual("0000", versionData.getCode())
                            && versionData.getData() != null && versionData.getData().getUpdateFlag()) {
                        // The dialog's callback opens the given URL through the router; desc is
                        // ignored.
                        new UpdateDialog(this, versionData, (url, desc) -> Router.INSTANCE.jumpUrl(context, url)).show();
                    }
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }
    };
    @Override
    public void onClick(View v) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here: it either exits or arms the timer.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            final long now = System.currentTimeMillis();
            // For example, a press at 10,000ms followed by one at 12,500ms exits, while one at
            // 13,500ms re-arms the timer and shows the toast again.
            if (now - lastBackPressTime <= 3000L) {
                exitApp();
            } else {
                lastBackPressTime = now;
                ToastUtils2.show(context, getResources().getString(R.string.tip_close_app));
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
