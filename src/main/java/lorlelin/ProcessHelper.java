/*
 * Decides whether the current process is the main one by comparing its name with the package name,
 * for example "com.x:push" against "com.x" gives false.
 */
package lorlelin;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

/**
 * Tells whether the code runs in the app's main process, the one named after its package.
 */
public class ProcessHelper {
    public static boolean isMainProcess(Application application) {
        String name = Application.getProcessName();
        // When no name comes back, the running-process list is searched for the entry whose pid is
        // this process's.
        if (name == null) {
            ActivityManager manager = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
            if (manager != null && manager.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                    if (info.pid == Process.myPid()) {
                        name = info.processName;
                    }
                }
            }
        }
        // A name that can't be found at all counts as the main process.
        return name == null || name.equals(application.getPackageName());
    }
}
