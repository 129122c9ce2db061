/*
 * Ties page setup to the fragment lifecycle, so a subclass supplies only a layout id and overrides
 * the empty hooks it needs. mContext is set on attach and is null before then. The event bus
 * registration spans onCreate to onDestroy, so a subclass stays subscribed while its view is
 * destroyed and rebuilt.
 */
package lorlelin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.platform.tuhuahua.module.login.LoginVerifyActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the app's tab pages: shows the layout of getLayoutId, then runs getParams,
 * initData, initView and requestNet; receives the event bus's events while it exists.
 */
public abstract class BaseFragment extends Fragment {
    public Context mContext;

    public abstract int getLayoutId();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // greenrobot's EventBus rejects register from a class with no @Subscribe method, so each
        // subclass needs at least one.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getParams runs first so that initData and initView can read what it stores. requestNet
        // comes last, after initView has run.
        getParams();
        initData();
        initView(view, savedInstanceState);
        requestNet();
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a fragment that is being
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /** Reads the page's arguments. */
    public void getParams() {
    }

    public void initData() {
    }

    public void initView(View view, Bundle savedInstanceState) {
    }

    /** Loads the page's content. */
    public void requestNet() {
    }

    /** true when the user is logged in; else opens the login screen. */
    public boolean jumpCheckLogin() {
        if (LoginManager.isLogin()) {
            return true;
        }
        // The caller gets false at once while the login screen opens, and no login result comes
        // back to this method.
        LoginVerifyActivity.start(getActivity(), true);
        return false;
    }
}
