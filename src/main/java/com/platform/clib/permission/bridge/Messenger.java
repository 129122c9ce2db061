/*
 * Carries a one-shot signal inside the app. send() broadcasts an intent whose action is built from
 * the package name, and every Messenger registered for that action passes each delivery on to its
 * Callback. The waiting side constructs a Messenger, calls register() before the sender can fire,
 * and calls unregister() when it is done. The broadcast is not sticky, so a signal sent before
 * registration never reaches the receiver.
 */
package com.platform.clib.permission.bridge;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/**
 * Tells a waiting permission request that the system's answer is in: send() broadcasts inside the
 * app, and every registered Messenger passes it on to its callback.
 */
public class Messenger extends BroadcastReceiver {

    public static void send(Context context) {
        // setPackage limits delivery to receivers in this app's own package.
        context.sendBroadcast(new Intent(action(context)).setPackage(context.getPackageName()));
    }

    private static String action(Context context) {
        return context.getPackageName() + ".permission.bridge";
    }

    private final Context context;
    private final Callback callback;

    public Messenger(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void register() {
        IntentFilter filter = new IntentFilter(action(context));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From Android 13 a receiver registered at runtime declares whether it is exported;
            // not exported means other apps cannot deliver this action to it.
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    public void unregister() {
        // Android throws IllegalArgumentException if this receiver is not currently registered.
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent's contents are ignored; any delivery of the action counts as the answer.
        callback.onCallback();
    }

    public interface Callback {
        void onCallback();
    }
}
