/*
 * Single-method callback that receives one boolean reporting success or failure.
 */
package app.core;

public interface BooleanCallback {
    void onResult(boolean isSuccess);
}
