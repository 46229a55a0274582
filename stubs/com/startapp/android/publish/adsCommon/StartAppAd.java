/*
 * Stand-in for the StartApp ad SDK, which no registry serves. It holds only the two members the app
 * calls, reaches no ad service and shows nothing.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public static void showAd(Context context) {
    }

    public static void onBackPressed(Context context) {
    }
}
