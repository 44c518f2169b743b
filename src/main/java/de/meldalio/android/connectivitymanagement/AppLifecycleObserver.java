/*
 * Records whether the app is visible by writing FOREGROUND to the shared CentralRepository on the
 * lifecycle ON_START event and BACKGROUND on ON_STOP. The observer only receives these callbacks
 * once it is added to a Lifecycle.
 */
package de.meldalio.android.connectivitymanagement;

import android.content.Context;

import de.meldalio.android.connectivitymanagement.networks.CentralRepository;
import de.meldalio.collect.models.records.kpi.AppState;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import app.core.Logger;
import androidx.lifecycle.OnLifecycleEvent;

class AppLifecycleObserver implements LifecycleObserver {

    private final CentralRepository repository;

    AppLifecycleObserver(Context context) {
        // The repository instance is fetched once here and reused for every later lifecycle event.
        repository = CentralRepository.getInstance(context);
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    void onForeground() {
        repository.setAppState(AppState.FOREGROUND);
        Logger.info("Entered foreground");
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    void onBackground() {
        repository.setAppState(AppState.BACKGROUND);
        Logger.info("Entered background");
    }
}
