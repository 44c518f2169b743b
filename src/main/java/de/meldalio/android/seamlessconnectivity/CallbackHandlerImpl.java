/*
 * Callback handler whose deregister does nothing, so deregistering has no effect.
 */
package de.meldalio.android.seamlessconnectivity;

final class CallbackHandlerImpl implements CallbackHandler
{
    @Override
    public void deregister() {}
}
