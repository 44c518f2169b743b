package app.core;

/** The signed-in user's data that requests send. */
public interface UserBundle {

    String getUserId();
}
