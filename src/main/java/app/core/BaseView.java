package app.core;

/**
 * Marks the views, widgets and callbacks that a screen hosts and hands to its presenter or router.
 */
public interface BaseView {
}
