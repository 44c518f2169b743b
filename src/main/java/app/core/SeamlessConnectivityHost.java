package app.core;

/** The screen that hosts the seamless connectivity widgets and asks for permissions for them. */
public interface SeamlessConnectivityHost {
    void requestPermissions();
}
