// Stand-in for Play Services Awareness (not served by any registry; the Play Services app is not here): the members the data-collection SDK calls.
package com.google.android.gms.awareness.fence;

/** A condition on the device's context. */
public abstract class AwarenessFence {
}
