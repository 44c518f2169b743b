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

import o.inm;
import o.inn;
import o.ins;
import o.inu;
import o.ipc;
import o.ivo;
import o.iyq;
import timber.log.Timber;

/**
 * The NetworkBindingManager is used to request a network with specific capabilities (only internet for now). It works
 * in two steps:
 * 1. Retrieve a Network for a NetworkRequest with specific capabilities built via the Network Request Builder.
 * 2. Optional: If the android version is high enough, bind the process to this network for further actions.
 */
public final class NetworkBindingManager implements inu<Network> {
  private static final String ERROR_UNKNOWN = "TBD";
  private final ConnectivityManager mConnectivityManager;
  /**
   * In milliseconds. create passes it together with TimeUnit.MILLISECONDS.
   */
  private static final int CONNECTION_TIMEOUT = 5000;
  private final NetworkRequest mNetworkRequest;
  private final NetworkType mNetworkType;
  private final SingleSpeedTestCallback mSingleSpeedTestCallback;
  /**
   * This flag is static, so each create call overwrites it for every instance whose callback has
   * not yet fired.
   */
  private static boolean mIsIcmp;

  private NetworkBindingManager(
      Context context,
      NetworkType networkType,
      SingleSpeedTestCallback singleSpeedTestCallback) {
    // Must be assigned before the request is built, because getTransportType reads it.
    mNetworkType = networkType;
    mSingleSpeedTestCallback = singleSpeedTestCallback;
    mConnectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // Requests a network with internet capability on the transport chosen by getTransportType.
    mNetworkRequest = new NetworkRequest.Builder()
        .addTransportType(getTransportType())
        .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        .build();
  }

  public static inn<Network> create(
      Context context,
      NetworkType networkType,
      SingleSpeedTestCallback singleSpeedTestCallback,
      boolean isIcmp) {
    // Set before the instance is created. The network callback reads the flag only when a network
    // becomes available.
    mIsIcmp = isIcmp;
    inn source = inn.ॱ(new NetworkBindingManager(context, networkType, singleSpeedTestCallback));
    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
    // Fallback source that fails with a timeout error
    inn fallback = inn.ॱ((inu) NetworkBindingManager::emitConnectionTimeout);
    ipc.ˏ(fallback, "other is null");
    ins scheduler = iyq.ॱ();
    ipc.ˏ(timeUnit, "timeUnit is null");
    ipc.ˏ(scheduler, "scheduler is null");
    return new ivo<>(source, CONNECTION_TIMEOUT, timeUnit, scheduler, fallback);
  }

  private static void emitConnectionTimeout(inm emitter) throws Exception {
    emitter.ˎ(new Exception("Connection timeout"));
  }

  @Override
  public void subscribe(final inm<Network> emitter) throws Exception {
    final ConnectivityManager.NetworkCallback networkCallback = new
        ConnectivityManager.NetworkCallback() {

          @Override
          public void onAvailable(Network network) {
            // In ICMP mode, binding the process needs API 23 (M). Older versions report an error
            // to the callback, but the network is still passed to the emitter.
            if (network != null) {
              if (mIsIcmp) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                  mConnectivityManager.bindProcessToNetwork(network);
                } else {
                  mSingleSpeedTestCallback.onSpeedTestError(null,
                      new SpeedTestError(WrapperErrorCodes
                          .STATUS_CODE_NETWORKBINDING_NOT_SUPPORTED
                          .getCode(), ERROR_UNKNOWN));
                }
              }
              emitter.ॱ(network);
            }
            emitter.ॱ();
          }

          @Override
          public void onUnavailable() {
            // The numeric code is reported to the callback and also passed to the emitter as the
            // message text of a Throwable.
            mSingleSpeedTestCallback.onSpeedTestError(null,
                new SpeedTestError(WrapperErrorCodes
                    .STATUS_CODE_NETWORK_UNAVAILABLE
                    .getCode(), ERROR_UNKNOWN));
            emitter.ॱ(new Throwable(
                Integer.toString(WrapperErrorCodes
                    .STATUS_CODE_NETWORK_UNAVAILABLE
                    .getCode())));
          }

          @Override
          public void onLosing(Network network, int maxMsToLive) {
            // A losing or lost network is only reported to the callback as an unknown error; the
            // emitter is not touched.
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
      mConnectivityManager.requestNetwork(mNetworkRequest, networkCallback);
    } catch (RuntimeException e) {
      Timber.e(e);
      System.exit(0);
    }
  }

  /**
   * Only CELLULAR maps to cellular transport. Every other type, including UNKNOWN, requests Wi-Fi,
   * and a null type throws.
   */
  private int getTransportType() {
    switch (mNetworkType) {
      case CELLULAR:
        return NetworkCapabilities.TRANSPORT_CELLULAR;
      default:
        return NetworkCapabilities.TRANSPORT_WIFI;
    }
  }
}
