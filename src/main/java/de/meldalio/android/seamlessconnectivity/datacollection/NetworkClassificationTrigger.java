package de.meldalio.android.seamlessconnectivity.datacollection;

import de.meldalio.android.seamlessconnectivity.utils.ManualTrigger;

/** Fires the data-collection pipeline's network classification (trigger id 4) when asked. */
public class NetworkClassificationTrigger extends ManualTrigger<Object> {
}
