/*
 * Finds zeroconf (DNS-SD) services on the local network in two phases on a background thread. The
 * first phase browses the meta type that reports service types and keeps each distinct type. The
 * second phase browses each of those types in turn and resolves every instance it finds. A queue
 * lets only one resolve run at a time. mDiscoveryListener is non-null only while a browse is
 * running, and mPendingResolves is both the resolve queue and the lock for the resolve state. When
 * both phases end, a copy of the resolved results and the error list go to the callback on the
 * worker thread.
 */
package de.meldalio.collect.android.collector.homenetwork.discovery.modules.zeroconf;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import de.meldalio.collect.models.homenetwork.ZeroConfigScanResult;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Objects;

import app.core.Logger;

public final class ZeroConfDiscovery {

    /**
     * DNS-SD meta query type: browsing it returns service types such as "_http" with type
     * "_tcp.local." instead of service instances.
     */
    private static final String SERVICE_TYPE_ALL = "_services._dns-sd._udp.";
    /**
     * Milliseconds the first phase browses before it stops.
     */
    private static final int DISCOVERY_TIMEOUT = 4000;
    /**
     * Poll limit shared by the per-type browse wait and the final resolve wait. With SLEEP_MILLIS
     * of 133, 16 polls come to about 2.1 s.
     */
    private static final int START_TIME_LIMIT = 15;
    private static final int SLEEP_MILLIS = 133;

    private Context mContext;
    private NsdManager.DiscoveryListener mDiscoveryListener;
    private NsdManager mNsdManager;
    private ZeroConfDiscoveryCallback mZeroConfDiscoveryCallback;
    private ArrayList<NsdServiceInfo> mNetworkServices;
    private ArrayList<ZeroConfigScanResult> mResolvedServiceInfos;
    /**
     * Collects the causes of failed stop calls. It is handed to the callback as is, not copied.
     */
    private ArrayList<Error> mErrors = new ArrayList<>();
    /**
     * Runnables that each start one resolveService call. This object is also the monitor that
     * guards the queue, mResolving and mResolvedServiceInfos.
     */
    private final ArrayDeque<Runnable> mPendingResolves = new ArrayDeque<>();
    /**
     * True while a resolve is in flight. It is read and written only while holding
     * mPendingResolves.
     */
    private boolean mResolving;

    public ZeroConfDiscovery(Context context, ZeroConfDiscoveryCallback callback) {
        mContext = context;
        mZeroConfDiscoveryCallback = callback;
    }

    public interface ZeroConfDiscoveryCallback {
        void onDiscoveryFinished(ArrayList<ZeroConfigScanResult> resolvedServices, ArrayList<Error> errors);
    }

    /**
     * Each call starts a new thread, and discoverServices resets the service and result lists when
     * it begins.
     */
    public final void start() {
        new Thread(this::discoverServices).start();
    }

    /**
     * Order matters: the lists must exist before discover registers a listener that adds to them,
     * and the meta browse must stop before phase two reuses mDiscoveryListener. An interrupted
     * sleep is only logged, so both phases still run.
     */
    private void discoverServices() {
        mNsdManager = (NsdManager) mContext.getSystemService(Context.NSD_SERVICE);
        mNetworkServices = new ArrayList<>();
        mResolvedServiceInfos = new ArrayList<>();

        discover(SERVICE_TYPE_ALL);

        try {
            Thread.sleep(DISCOVERY_TIMEOUT);
        } catch (InterruptedException e) {
            Logger.error(e.getLocalizedMessage());
        }

        stopDiscovery();
        discoverAndResolveServices();
    }


    /**
     * The finally block nulls the listener even when the stop throws, and that null is what ends
     * the polling loop in discoverAndResolveServices. An IllegalArgumentException is recorded
     * through its cause, which may be null.
     */
    public final void stopDiscovery() {
        if (mDiscoveryListener != null) {
            try {
                mNsdManager.stopServiceDiscovery(mDiscoveryListener);
            } catch (IllegalArgumentException e) {
                mErrors.add(new Error(e.getCause()));
                Logger.error(e.getLocalizedMessage());
            } finally {
                mDiscoveryListener = null;
            }
        }
    }

    /**
     * Replaces mDiscoveryListener on every call. The meta type gets the listener that only
     * collects types, and any other type gets the listener that queues resolves.
     */
    private void discover(String serviceType) {
        if (serviceType.equals(SERVICE_TYPE_ALL)) {
            initDiscoveryListener();
        } else {
            initDiscoveryListenerWithResolver();
        }
        mNsdManager.discoverServices(serviceType, NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
    }

    private void initDiscoveryListener() {
        mDiscoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Logger.error("Discovery START failed: Error code:%s", errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Logger.error("Discovery STOP failed: Error code:%s", errorCode);
            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
                Logger.debug("Service discovery started");
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Logger.debug("Discovery stopped: %s", serviceType);
            }

            // Adds each distinct reported type once, as judged by name and type.
            @Override
            public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
                Logger.debug("Service discovery success %s", nsdServiceInfo);
                if (!containsService(nsdServiceInfo)) {
                    mNetworkServices.add(nsdServiceInfo);
                    Logger.debug("Added to list %s", nsdServiceInfo.getServiceName());
                } else {
                    Logger.debug("Already existing %s", nsdServiceInfo.getServiceName());
                }
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                // Lost services are never removed from mNetworkServices; this branch only logs.
                if (!mNetworkServices.contains(serviceInfo)) {
                    Logger.error("Service lost %s", serviceInfo.getServiceName());
                }
            }
        };
    }

    /**
     * Each instance found by this listener is queued for resolving rather than resolved at once.
     */
    private void initDiscoveryListenerWithResolver() {
        mDiscoveryListener = new NsdManager.DiscoveryListener() {
            @Override
            public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                Logger.error("Discovery START failed: Error code: %s", errorCode);
            }

            @Override
            public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                Logger.error("Discovery STOP failed: Error code: %s", errorCode);

            }

            @Override
            public void onDiscoveryStarted(String serviceType) {
                Logger.debug("Service discovery started: %s", serviceType);
            }

            @Override
            public void onDiscoveryStopped(String serviceType) {
                Logger.debug("Discovery stopped: %s", serviceType);
            }

            @Override
            public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
                Logger.debug("Service discovery success %s", nsdServiceInfo);

                // Both outcomes call resolveNext(true), which clears the in-flight flag and starts
                // the next queued resolve. A failed resolve therefore never stalls the queue.
                NsdManager.ResolveListener resolveListener = new NsdManager.ResolveListener() {
                    @Override
                    public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                        Logger.debug("Resolving failed: " + serviceInfo.getServiceName() + errorCode);
                        resolveNext(true);
                    }

                    @Override
                    public void onServiceResolved(NsdServiceInfo serviceInfo) {
                        Logger.debug("Resolving succeeded: %s", serviceInfo);
                        synchronized (mPendingResolves) {
                            mResolvedServiceInfos.add(new ZeroConfigScanResult(serviceInfo.getServiceName(), serviceInfo.getServiceType(),
                                    serviceInfo.getHost().toString().replace("/", "").trim(), serviceInfo.getAttributes()));
                        }
                        resolveNext(true);
                    }
                };
                synchronized (mPendingResolves) {
                    // The resolve is deferred into the queue. resolveNext(false) starts it only
                    // when no other resolve is running. For example, if two instances arrive
                    // together, the first runs and the second waits for the first one's callback.
                    mPendingResolves.add(() -> mNsdManager.resolveService(nsdServiceInfo, resolveListener));
                }
                resolveNext(false);

            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                Logger.error("service lost %s", serviceInfo);
            }
        };
    }

    private void discoverAndResolveServices() {
        for (NsdServiceInfo nsdService : mNetworkServices) {
            // Browse the found service type: its name followed by the first part of the reported type
            discover(nsdService.getServiceName() + "." + nsdService.getServiceType().substring(0, 5));
            int latch = 0;
            // Wait until discovery is stopped, at most START_TIME_LIMIT polls
            while (mDiscoveryListener != null) {
                try {
                    Thread.sleep(SLEEP_MILLIS);
                } catch (InterruptedException e) {
                    Logger.error(e.getLocalizedMessage());
                    stopDiscovery();
                }
                if (++latch > START_TIME_LIMIT) {
                    stopDiscovery();
                }
            }
        }

        ArrayList<ZeroConfigScanResult> resolved;
        synchronized (mPendingResolves) {
            // Resolves still queued or running get at most START_TIME_LIMIT more polls.
            for (int polls = 0; (mResolving || !mPendingResolves.isEmpty()) && polls <= START_TIME_LIMIT; polls++) {
                try {
                    mPendingResolves.wait(SLEEP_MILLIS);
                } catch (InterruptedException e) {
                    Logger.error(e.getLocalizedMessage());
                    break;
                }
            }
            // The copy is taken under the lock, so resolves that finish later do not change the
            // list given to the callback.
            resolved = new ArrayList<>(mResolvedServiceInfos);
        }
        mZeroConfDiscoveryCallback.onDiscoveryFinished(resolved, mErrors);
    }

    /**
     * Two entries count as the same when both service name and service type match. Objects.equals
     * lets either value be null.
     */
    private boolean containsService(NsdServiceInfo info) {
        for (NsdServiceInfo known : mNetworkServices) {
            if (Objects.equals(known.getServiceName(), info.getServiceName())
                    && Objects.equals(known.getServiceType(), info.getServiceType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The next runnable is taken under the lock but run outside it, so resolveService is never
     * called while holding the monitor. With finished false, nothing starts while mResolving is
     * true.
     */
    private void resolveNext(boolean finished) {
        Runnable next;
        synchronized (mPendingResolves) {
            if (finished) {
                mResolving = false;
            }
            if (mResolving) {
                return;
            }
            next = mPendingResolves.poll();
            if (next == null) {
                return;
            }
            mResolving = true;
        }
        next.run();
    }
}
