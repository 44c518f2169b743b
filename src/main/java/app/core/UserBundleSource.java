package app.core;

/** The component's part that hands out the signed-in user's data. */
public interface UserBundleSource {

    BundleFuture getBundleFuture();
}
