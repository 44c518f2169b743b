/*
 * Describes one seamless connectivity profile: an id, a name, a status and a list of SCSSID
 * services. Its main job is turning those services into a list of their SSID characteristics on a
 * background scheduler. Services with no characteristics are skipped, the rest are gathered in
 * order into one list, and any error gives an empty list instead of a failed stream.
 */
package com.meldalio.oneapp.service.data.entities.profile.SC;

import android.annotation.SuppressLint;

import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISCSSIDCharacteristics;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.SC.ISeamlessConnectivity;

import java.util.ArrayList;
import java.util.List;

import de.meldalio.collect.core.logging.Logger;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import o.iyq;

public class SeamlessConnectivity implements ISeamlessConnectivity {

    String id;
    String name;
    Status state;
    List<SCSSID> services;

    @Override
    public Status getStatus() {
        return state;
    }

    @SuppressLint("CheckResult")
    @Override
    public Observable<List<ISCSSIDCharacteristics>> getSCSSIDCharacteristics() {
        // RxJava's map may not return null, so the filter must come first; without it, one service
        // lacking characteristics would error the stream and the fallback would drop every result.
        // toList then emits one list after all services are processed.
        return Observable.fromIterable(services).filter(SeamlessConnectivity::hasCharacteristics)
                .map(SeamlessConnectivity::extractCharacteristics)
                .subscribeOn(iyq.ˏ())
                .toList().toObservable().onErrorResumeNext(SeamlessConnectivity::fallbackOnError);
    }

    @Override
    public String getValues() {
        return "SeamlessConnectivity{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", state=" + state +
                ", services=" + services +
                '}';
    }

    public static boolean hasCharacteristics(SCSSID service){
        return service.getServiceCharacteristics() != null;
    }

    public static ISCSSIDCharacteristics extractCharacteristics(SCSSID service){
        return service.getServiceCharacteristics();
    }

    /**
     * Logs the failure and emits an empty list, so subscribers get one list rather than an error.
     */
    public static ObservableSource<? extends List<ISCSSIDCharacteristics>> fallbackOnError(Throwable throwable){
        Logger.log("Error in fetching SSIDs");
        Logger.error(throwable);
        return Observable.<List<ISCSSIDCharacteristics>>just(new ArrayList());
    }
}
