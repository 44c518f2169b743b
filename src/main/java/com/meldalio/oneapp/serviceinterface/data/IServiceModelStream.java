package com.meldalio.oneapp.serviceinterface.data;

/**
 * The stream of the customer's services (the service models), as the screens observe it.
 */
public interface IServiceModelStream {

    /** The manageable assets of the profile that was loaded last (it emits again as it changes). */
    io.reactivex.Observable<java.util.List<com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset>> getManageableAssetsFromLastRememberedProfile();
}
