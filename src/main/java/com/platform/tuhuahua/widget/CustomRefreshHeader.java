/*
 * Pull-to-refresh header for SmartRefreshLayout that shows a looping Lottie animation while the
 * content is pulled down and while it refreshes. The refresh layout calls onMoving during the
 * drag, onStateChanged on each state change and onFinish when the refresh ends. Those callbacks
 * show, pause, play or hide the single lottieView between them, and most other interface methods
 * are empty.
 */
package com.platform.tuhuahua.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.platform.tuhuahua.R;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;


public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {

    public boolean refreshing = false;
    public LottieAnimationView lottieView;
    public AnimationDrawable pullDrawable;
    public AnimationDrawable refreshDrawable;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, @NonNull AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the header layout into this view, loads the animation and its images from the
     * assets, and sets it to restart endlessly. The view starts hidden, so nothing shows until a
     * pull begins.
     */
    public CustomRefreshHeader(Context context, @NonNull AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View root = View.inflate(context, R.layout.widget_custom_refresh_header, this);
        bindLottieView(root);
        lottieView.setImageAssetsFolder("chineseImages/");
        lottieView.setAnimation("unionwealth_loading.json");
        lottieView.setRepeatMode(LottieDrawable.RESTART);
        lottieView.setRepeatCount(LottieDrawable.INFINITE);
        lottieView.setVisibility(View.GONE);
    }

    private void bindLottieView(View root) {
        lottieView = root.findViewById(R.id.iv_refresh_header);
    }

    @Override
    @SuppressLint("RestrictedApi")
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void setPrimaryColors(int... colors) {
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        // 切换状态的动画
        if (percent < 0.5) {
            // The branch flips at percent 0.5. Each call is guarded by isAnimating(), so repeated moves on
            // the same side do not repeat it.
            if (lottieView.isAnimating()) lottieView.pauseAnimation();
        } else {
            if (!lottieView.isAnimating()) lottieView.playAnimation();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onReleased(@NonNull RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    @SuppressLint("RestrictedApi")
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        // Stops the animation and hides the view at the end of a refresh, whatever the success
        // flag says.
        lottieView.cancelAnimation();
        lottieView.setVisibility(View.GONE);
        refreshing = false;
        // Returning 0 asks the layout for no extra delay before it closes the header.
        return 0;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // None and RefreshFinish hide the view and call cancelAnimation(). PullDownToRefresh shows it
        // and calls playAnimation(). Refreshing and ReleaseToRefresh only keep it visible and leave the animation as it
        // is.
        switch (newState) {
            case None:
                lottieView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                break;
            case PullDownToRefresh:
                lottieView.setVisibility(View.VISIBLE);
                lottieView.playAnimation();
                // 开启动画
                break;
            case Refreshing:
            case ReleaseToRefresh:
                lottieView.setVisibility(View.VISIBLE);

                break;
            case RefreshFinish:
                lottieView.setVisibility(View.GONE);
                lottieView.cancelAnimation();
                break;
            default:
                break;

        }
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down with the content rather than stay fixed behind it.
        return SpinnerStyle.Translate;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        // Returning false leaves automatic opening to the refresh layout.
        return false;
    }
}
