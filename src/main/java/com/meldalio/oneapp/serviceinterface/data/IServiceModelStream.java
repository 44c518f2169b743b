package com.meldalio.oneapp.serviceinterface.data;

/**
 * The stream of the customer's services (the service models), as the screens observe it.
 */
public interface IServiceModelStream {

    /** The manageable assets of the profile that was loaded last (it emits again as it changes). */
    io.reactivex.Observable<java.util.List<com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset>> getManageableAssetsFromLastRememberedProfile();

    /** The signed-in customer's profile: loading first, then the profile or the error. */
    io.reactivex.Observable<com.meldalio.oneapp.coreinterface.data.StreamData<com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile>> getIProfileStream();
}
