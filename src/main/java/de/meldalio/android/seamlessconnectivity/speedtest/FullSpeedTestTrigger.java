package de.meldalio.android.seamlessconnectivity.speedtest;

import de.meldalio.android.seamlessconnectivity.utils.ManualTrigger;
import de.meldalio.collect.models.triggers.SpeedTestPayload;

/** Fires the full speed-test pipeline (trigger id 3) with the test the user started. */
public class FullSpeedTestTrigger extends ManualTrigger<SpeedTestPayload<?>> {
}
