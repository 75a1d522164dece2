// Stand-in for the OneSignal push SDK 4.x (its dependencies do not resolve here, its service is
// out of reach): it logs the app id, keeps the context, and the prompt asks Android for the
// notification permission when that context is an activity.
package com.onesignal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

public class OneSignal {

    public enum LOG_LEVEL {
        NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE
    }

    private static Context context;

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLevel) {
        Log.i("OneSignal", "log level " + logLevel + ", alerts " + visualLevel);
    }

    public static void initWithContext(Context context) {
        OneSignal.context = context;
    }

    public static void setAppId(String appId) {
        Log.i("OneSignal", "app id " + appId);
    }

    public static void promptForPushNotifications() {
        if (context instanceof Activity && Build.VERSION.SDK_INT >= 33
                && context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ((Activity) context).requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
    }
}
