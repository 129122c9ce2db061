/*
 * Scans the device's installed packages for either of two fixed package names, compared
 * case-insensitively, and reports whether one was found. When none is found, it also shows a toast
 * from a string resource before returning false. Calling it therefore has a visible side effect.
 */
package lorlelin;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.platform.tuhuahua.R;

import java.util.List;

/**
 * 检查qq是否安装
 *
 */
public class QqInstallChecker {

    public static boolean isQqInstalled(Context context) {
        PackageManager packageManager = null;
        List<PackageInfo> packages = null;
        packageManager = context.getPackageManager();
        // Flag 0 asks only for basic package info, which is enough to read packageName.
        packages = packageManager.getInstalledPackages(0);
        boolean hasQQ = false;
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String packageName = packages.get(i).packageName;
                if (packageName.equalsIgnoreCase("com.tencent.qqlite")
                        || packageName.equalsIgnoreCase("com.tencent.mobileqq")) {
                    hasQQ = true;
                    break;
                }
            }
        }
        if (!hasQQ) {
            ToastUtils2.show(context, R.string.txt_uninstalled_qq);
            return false;
        }
        return true;
    }
}
