// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.infra;

/** A result or an error of an SDK call. */
public interface ICallback<T, E> {
    void onSuccess(T value);

    void onError(E error);
}
