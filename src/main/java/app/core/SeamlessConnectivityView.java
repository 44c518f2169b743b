package app.core;

/** A card of the seamless connectivity screen. */
public interface SeamlessConnectivityView {
}
