/*
 * Wraps a ConnectivityManager network request in an Observable that emits the first available
 * network matching the transport type, then completes. create sets the static ICMP flag, builds
 * one instance and applies a 5000 ms timeout that switches to a source failing with "Connection
 * timeout". Problems are reported through the SingleSpeedTestCallback; unavailability or a failed
 * request also becomes an Observable error. Unsubscribing unregisters the network callback.
 */
package de.meldalio.collect.android.collector.speedtest.wrapper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Build;

import de.meldalio.collect.android.collector.speedtest.wrapper.model.WrapperErrorCodes;
import de.meldalio.collect.models.network.NetworkType;
import de.meldalio.collect.models.network.speedtest.SpeedTestError;

import java.util.concurrent.TimeUnit;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The NetworkBindingManager is used to request a network with specific capabilities (only internet for now). It works
 * in two steps:
 * 1. Retrieve a Network for a NetworkRequest with specific capabilities built via the Network Request Builder.
 * 2. Optional: If the android version is high enough, bind the process to this network for further actions.
 */
public final class NetworkBindingManager implements ObservableOnSubscribe<Network> {
  /**
   * Message text used for every SpeedTestError this class reports.
   */
  private static final String ERROR_UNKNOWN = "TBD";
  private final ConnectivityManager mConnectivityManager;
  private static final int CONNECTION_TIMEOUT = 5000;
  private final NetworkRequest mNetworkRequest;
  private final NetworkType mNetworkType;
  private final SingleSpeedTestCallback mSingleSpeedTestCallback;
  /**
   * This flag is static, so each create call overwrites it; every instance copies it when it is
   * constructed.
   */
  private static boolean mIsIcmp;
  private final boolean mInstanceIsIcmp = mIsIcmp;

  private NetworkBindingManager(
      Context context,
      NetworkType networkType,
      SingleSpeedTestCallback singleSpeedTestCallback) {
    mNetworkType = networkType;
    mSingleSpeedTestCallback = singleSpeedTestCallback;
    mConnectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // The request requires both the chosen transport and internet capability, so a matching
    // network must offer both.
    mNetworkRequest = new NetworkRequest.Builder()
        .addTransportType(getTransportType())
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build();
  }

  public static Observable<Network> create(
      Context context,
      NetworkType networkType,
      SingleSpeedTestCallback singleSpeedTestCallback,
      boolean isIcmp) {
    // Set before the instance is created. The instance copies the flag when it is constructed.
    mIsIcmp = isIcmp;
    Observable source = Observable.create(new NetworkBindingManager(context, networkType, singleSpeedTestCallback));
    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    // Fallback source that fails with a timeout error
    Observable fallback = Observable.create((ObservableOnSubscribe) NetworkBindingManager::emitConnectionTimeout);
    ObjectHelper.requireNonNull(fallback, "other is null");
    Scheduler scheduler = Schedulers.computation();
    ObjectHelper.requireNonNull(timeUnit, "timeUnit is null");
    ObjectHelper.requireNonNull(scheduler, "scheduler is null");
    // The timeout runs on the computation scheduler and is measured from subscription to the first
    // item. If onAvailable has not fired within 5000 ms, upstream is disposed, which unregisters
    // the callback, and subscribers get the fallback's error instead.
    return source.timeout(CONNECTION_TIMEOUT, timeUnit, scheduler, fallback);
  }

  private static void emitConnectionTimeout(ObservableEmitter emitter) throws Exception {
    emitter.onError(new Exception("Connection timeout"));
  }

  @Override
  public void subscribe(final ObservableEmitter<Network> emitter) throws Exception {
    final ConnectivityManager.NetworkCallback networkCallback = new
        ConnectivityManager.NetworkCallback() {

          @Override
          public void onAvailable(Network network) {
            // A null network completes the stream without emitting anything.
            if (network != null) {
              // Binding only happens for ICMP requests; on devices below API 23 it is reported as
              // unsupported, yet the network is still emitted.
              if (mInstanceIsIcmp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  // bindProcessToNetwork makes the process's subsequent traffic use this network
                  // by default.
                  mConnectivityManager.bindProcessToNetwork(network);
                } else {
                  mSingleSpeedTestCallback.onSpeedTestError(null,
                      new SpeedTestError(WrapperErrorCodes
                          .STATUS_CODE_NETWORKBINDING_NOT_SUPPORTED
                          .getCode(), ERROR_UNKNOWN));
                }
              }
              emitter.onNext(network);
            }
            // Completing right after the first emission makes later onAvailable calls for the same
            // request no-ops on this emitter.
            emitter.onComplete();
          }

          @Override
          public void onUnavailable() {
            // The error goes to the callback first; the stream is then terminated with the numeric
            // code as the Throwable message.
            mSingleSpeedTestCallback.onSpeedTestError(null,
                new SpeedTestError(WrapperErrorCodes
                    .STATUS_CODE_NETWORK_UNAVAILABLE
                    .getCode(), ERROR_UNKNOWN));
            emitter.onError(new Throwable(
                Integer.toString(WrapperErrorCodes
                    .STATUS_CODE_NETWORK_UNAVAILABLE
                    .getCode())));
          }

          @Override
          public void onLosing(Network network, int maxMsToLive) {
            // onLosing and onLost only notify the callback; the stream is neither errored nor
            // completed here.
            mSingleSpeedTestCallback.onSpeedTestError(null,
                new SpeedTestError(WrapperErrorCodes
                    .STATUS_CODE_UNKNOWN_ERROR
                    .getCode(), ERROR_UNKNOWN));
          }

          @Override
          public void onLost(Network network) {
            mSingleSpeedTestCallback.onSpeedTestError(null,
                new SpeedTestError(WrapperErrorCodes
                    .STATUS_CODE_UNKNOWN_ERROR
                    .getCode(), ERROR_UNKNOWN));
          }


        };
    try {
      // setCancellable comes after requestNetwork, so a request that throws never tries to
      // unregister a callback it did not register.
      mConnectivityManager.requestNetwork(mNetworkRequest, networkCallback);
      emitter.setCancellable(() -> mConnectivityManager.unregisterNetworkCallback(networkCallback));
    } catch (RuntimeException e) {
      Timber.e(e);
      // A RuntimeException from requestNetwork is logged and becomes the stream's error.
      emitter.onError(e);
    }
  }

  private int getTransportType() {
    // Only CELLULAR selects the cellular transport; every other type, UNKNOWN included, requests
    // WiFi.
    switch (mNetworkType) {
      case CELLULAR:
        return NetworkCapabilities.TRANSPORT_CELLULAR;
      default:
        return NetworkCapabilities.TRANSPORT_WIFI;
    }
  }
}
