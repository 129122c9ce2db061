/*
 * Detects when the application as a whole moves between foreground and background by counting
 * started and stopped activities through MyApplication's static helpers. Only the start and stop
 * callbacks do any work. Each real transition sets the shared foreground flag and posts a
 * ForegroundChangeEvent on the default EventBus. The flag check makes each transition post only
 * once, however many activities start or stop.
 */
package lorlelin;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.platform.tuhuahua.app.MyApplication;

import org.greenrobot.eventbus.EventBus;

public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;

    public AppLifecycleCallbacks(MyApplication myApplication) {
        application = myApplication;
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The counters are updated before the check below reads the activity count, so the first
        // started activity already sees a count of at least 1.
        MyApplication.getAndIncrementActivityCount(application);
        MyApplication.getAndIncrementStartCount(application);
        // The isForeground guard keeps a second started activity from posting another foreground
        // event.
        if (MyApplication.getActivityCount(application) >= 1 && !MyApplication.isForeground(application)) {
            // The application context is stored in the shared static field each time the app
            // enters the foreground.
            MyApplication.instance = application.getApplicationContext();
            MyApplication.setForeground(application, true);
            EventBus.getDefault().post(new ForegroundChangeEvent(true));
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The counters are lowered before the check, so stopping the last started activity brings
        // the count to zero.
        MyApplication.getAndDecrementActivityCount(application);
        MyApplication.getAndDecrementStartCount(application);
        // Using <= 0 rather than == 0 still reports background if the count ever drops below zero.
        if (MyApplication.getActivityCount(application) <= 0 && MyApplication.isForeground(application)) {
            MyApplication.setForeground(application, false);
            EventBus.getDefault().post(new ForegroundChangeEvent(false));
        }
    }


}
