package app.core;

/** Takes the events that another screen hands on. */
public interface EventConsumer {

    void onEvent(Object event);
}
