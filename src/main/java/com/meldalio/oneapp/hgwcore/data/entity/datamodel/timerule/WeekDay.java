/*
 * Holds one weekday's start and end time with a checked flag. The window is taken as a Pair of
 * start and end strings, the form TimeRule's day getters return. Week names the day both for Gson,
 * by its three-letter constant, and for display, through weekName.
 */
package com.meldalio.oneapp.hgwcore.data.entity.datamodel.timerule;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.core.utils.Pair;

public class WeekDay {

    private Week week;

    private String startTime;

    private String endTime;

    private boolean checked;

    /**
     * time must be non-null; its parts are stored as given, null included, and checked comes from
     * the caller.
     */
    public WeekDay(Week week, Pair<String, String> time ,boolean checked) {
        this.week = week;
        this.startTime = time.first;
        this.endTime = time.second;
        this.checked = checked;
    }

    /**
     * Derives checked instead: a day counts as checked only when neither end is "00:00", so
     * (08:00, 17:00) is checked and (00:00, 17:00) is not. startTime must be non-null, and endTime
     * must be too unless startTime is "00:00".
     */
    public WeekDay(Week week, Pair<String, String> time) {
        this.week = week;
        this.startTime = time.first;
        this.endTime = time.second;
        this.checked = !this.startTime.equals("00:00") && !this.endTime.equals("00:00");
    }

    /**
     * Leaves every field null or false for the setters to fill.
     */
    public WeekDay() {
    }

    public Week getWeek() {
        return week;
    }

    public void setWeek(Week week) {
        this.week = week;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Gson reads MON through SUN by these same names, and each constant's weekName returns its
     * full English day name.
     */
    public enum Week {
        @SerializedName(value = "MON") MON {
            @Override public String weekName() { return "Monday"; }
        },
        @SerializedName(value = "TUE") TUE {
            @Override public String weekName() { return "Tuesday"; }
        },
        @SerializedName(value = "WED") WED {
            @Override public String weekName() { return "Wednesday"; }
        },
        @SerializedName(value = "THU") THU {
            @Override public String weekName() { return "Thursday"; }
        },
        @SerializedName(value = "FRI") FRI {
            @Override public String weekName() { return "Friday"; }
        },
        @SerializedName(value = "SAT") SAT {
            @Override public String weekName() { return "Saturday"; }
        },
        @SerializedName(value = "SUN") SUN {
            @Override public String weekName() { return "Sunday"; }
        };

        public abstract String weekName();
    }

}
