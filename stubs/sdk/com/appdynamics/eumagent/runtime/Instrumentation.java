// Stand-in for the AppDynamics agent's Instrumentation (no registry here serves it): the members the app calls; it reports nothing.
package com.appdynamics.eumagent.runtime;

/**
 * The AppDynamics end-user monitoring agent's calls.
 */
public final class Instrumentation {

    private Instrumentation() {
    }

    public static void leaveBreadcrumb(String breadcrumb) {
    }

    public static void setUserData(String key, String value) {
    }
}
