/*
 * Six no-argument hooks that a page implements, one for each setup step.
 */
package lorlelin;

/**
 * The steps a page runs, in this order, once its content view is set.
 */
public interface UiInit {
    void getPageParams();

    void initView();

    void initData();

    void addViews();

    void loadAllData();

    void requestNet();
}
