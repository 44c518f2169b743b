package app.core;

/** What the feature's screens are injected with; the SeamlessConnectivityBuilder is the one implementation. */
public interface SeamlessConnectivityBuilderHolder {
}
