package com.meldalio.oneapp.core.base;

/**
 * An event a screen sends to the views it hosts (a payment step's continue, back or reset), with
 * an optional payload.
 */
public class ViewEvent {

    public static final String CONTINUE = "continue";
    public static final String BACK = "back";
    public static final String RESET = "reset";

    private final String name;
    private final Object data;

    public ViewEvent(String name) {
        this(name, null);
    }

    public ViewEvent(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    public String getName() {
        return name;
    }

    public Object getData() {
        return data;
    }

    public boolean is(String eventName) {
        return name != null && name.equals(eventName);
    }
}
