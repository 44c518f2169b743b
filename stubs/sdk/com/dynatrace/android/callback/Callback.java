// Stand-in for the Dynatrace mobile-monitoring agent (not served by any registry): the app reports
// each Activity lifecycle step to it before calling super. The monitoring service is not rebuilt, so
// the stand-in only lets those calls run.
package com.dynatrace.android.callback;

import android.app.Activity;

public final class Callback {

    private Callback() {
    }

    public static void onCreate(Activity activity) {
    }

    public static void onPostCreate(Activity activity) {
    }

    public static void onStart(Activity activity) {
    }

    public static void onRestart(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void onPostResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    public static void onStop(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
    }

    public static void onItemSelected_ENTER(android.view.View view, int position) {
    }

    public static void onItemSelected_EXIT() {
    }

    public static void onClick_ENTER(android.view.View view) {
    }

    public static void onClick_EXIT() {
    }
}
