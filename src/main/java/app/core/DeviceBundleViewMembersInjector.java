/*
 * Sets a DeviceBundleView's mBuilder field to the given ProlongationRouter, replacing whatever was
 * there; null is stored unchecked.
 */
package app.core;

import com.meldalio.oneapp.cmd.contractprolongation.components.devicebundlelist.DeviceBundleView;

public final class DeviceBundleViewMembersInjector implements MembersInjector<DeviceBundleView> {
    public static void injectMBuilder(DeviceBundleView deviceBundleView, ProlongationRouter prolongationRouter) {
        deviceBundleView.mBuilder = prolongationRouter;
    }
}
