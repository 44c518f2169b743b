/*
 * Defines seven int trigger codes, 1 to 7, on an annotation kept only in source and absent at
 * runtime.
 */
package de.meldalio.collect.models.triggers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface Triggers {

  int AWARENESS = 1;
  int SPEED_TEST = 2;
  int FULL_SPEED_TEST = 3;
  int NETWORK_CLASSIFICATION = 4;
  int CONNECTIVITY_EVENT = 5;
  int HOME_NETWORK_SCAN = 6;
  int GEOFENCE = 7;
}
