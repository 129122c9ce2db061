/*
 * Runnable that finishes setting up an entering fragment transition when it runs. It targets the
 * epicenter view and adds the views from FragmentTransitions.configureEnteringViews to
 * targetViews. It then moves a second transition's targets from the result views to the epicenter.
 */
package lorlelin;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransitionImpl;

import java.util.ArrayList;

/**
 * 共享元素转场任务
 */
public class SharedElementTransitionTask implements Runnable {
    public final Object transition;
    public final FragmentTransitionImpl transitionImpl;
    public final View epicenterView;
    public final Fragment enterFragment;
    public final ArrayList sharedViews;
    public final ArrayList targetViews;
    public final ArrayList resultViews;
    public final Object overlayTransition;

    public SharedElementTransitionTask(Object transition, FragmentTransitionImpl transitionImpl, View epicenterView,
            Fragment enterFragment, ArrayList sharedViews, ArrayList targetViews,
            ArrayList resultViews, Object overlayTransition) {
        this.transition = transition;
        this.transitionImpl = transitionImpl;
        this.epicenterView = epicenterView;
        this.enterFragment = enterFragment;
        this.sharedViews = sharedViews;
        this.targetViews = targetViews;
        this.resultViews = resultViews;
        this.overlayTransition = overlayTransition;
    }

    @Override
    public void run() {
        // With no transition, targetViews is left unchanged; the epicenter becomes a target before
        // the entering views are collected.
        if (transition != null) {
            transitionImpl.addTarget(transition, epicenterView);
            ArrayList<View> transitioningViews = FragmentTransitions.configureEnteringViews(
                transitionImpl, 
                transition, 
                enterFragment, 
                sharedViews, 
                epicenterView
            );
            // Appended, so the caller's list keeps its earlier entries and gains those from
            // configureEnteringViews.
            targetViews.addAll(transitioningViews);
        }
        
        // 处理结果视图
        if (resultViews != null) {
            // Before the list is rewritten, the overlay transition's targets move from the current
            // result views to the epicenter alone.
            if (overlayTransition != null) {
                ArrayList<View> tempViews = new ArrayList<>();
                tempViews.add(epicenterView);
                transitionImpl.replaceTargets(overlayTransition, resultViews, tempViews);
            }
            // Afterwards resultViews holds only the epicenter view, so a list of three views
            // becomes a list of one.
            resultViews.clear();
            resultViews.add(epicenterView);
        }
    }
}
