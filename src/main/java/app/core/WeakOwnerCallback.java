/*
 * Relays a callback to its owner while holding the owner only weakly, so it does not keep the
 * owner reachable. Once the owner is collected, onCallback does nothing.
 */
package app.core;

import java.lang.ref.WeakReference;

final class WeakOwnerCallback extends Callback {
    private WeakReference<Owner> owner;

    WeakOwnerCallback(Owner owner) {
        this.owner = new WeakReference<>(owner);
    }

    @Override
    public final void onCallback() {
        Owner owner = this.owner.get();

        if (owner == null)
            return;

        owner.onCallbackReceived();
    }
}
