/*
 * Checks that AppInfoBean.createFromContext fills the app fields (version name, package, OS name,
 * channel) and the device fields (id, brand, network type) from a Robolectric application context.
 */
package com.platform.tuhuahua.base.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppInfoBeanTest {

    @Test
    public void createFromContextFillsAppAndDeviceFields() {
        Context context = RuntimeEnvironment.getApplication();
        // Written before the bean is built, because the assertion below expects the bean's device
        // id to equal exactly this value.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4");

        AppInfoBean bean = AppInfoBean.createFromContext(context);

        assertEquals("1.0.0", bean.getVersionName());
        assertEquals("com.platform.tuhuahua", bean.getPackageName());
        assertEquals("android", bean.getOsName());
        assertEquals("official", bean.getChannel());
        assertEquals("a1b2c3d4", bean.getDeviceId());
        // Compared with Build.BRAND rather than a literal, so the check holds for whatever brand
        // the Robolectric environment reports.
        assertEquals(Build.BRAND, bean.getDeviceBrand());
        // Only non-emptiness is checked, because the network type depends on the emulated
        // connectivity.
        assertFalse(bean.getNetworkType().isEmpty());
    }
}
