package app.core;

import android.app.Activity;

/**
 * The router permission screen: next asks for the location permission when the app lacks it, and
 * closes the screen.
 */
public final class PermissionPresenter extends BasePresenter<PermissionContract.View, Object, Object>
        implements PermissionContract.Presenter {

    private final PermissionModel model;
    private final ViewContextHelper viewContextHelper;

    public PermissionPresenter(PermissionContract.View view, PermissionModel model, ViewContextHelper viewContextHelper) {
        super(view);
        this.model = model;
        this.viewContextHelper = viewContextHelper;
    }

    @Override
    public void onNextClicked() {
        if (!model.hasLocationPermission()) {
            model.requestLocationPermission();
        }
        ((Activity) viewContextHelper.getContext()).finish();
    }
}
