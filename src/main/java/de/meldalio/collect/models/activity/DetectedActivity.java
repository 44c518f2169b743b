package de.meldalio.collect.models.activity;

import common.JsonName;

public enum DetectedActivity {
    @JsonName(value = "in_vehicle") IN_VEHICLE,
    @JsonName(value = "on_bicycle") ON_BICYCLE,
    @JsonName(value = "on_foot") ON_FOOT,
    @JsonName(value = "still") STILL,
    @JsonName(value = "unknown") UNKNOWN,
    @JsonName(value = "tilting") TILTING,
    @JsonName(value = "walking") WALKING,
    @JsonName(value = "running") RUNNING
}
