/*
 * Routes each finished text change to the static updateCharactersRemaining of whichever rename
 * activity the screen is, passing along the values map and the edited text. Only afterTextChanged
 * does any work.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldalio.oneapp.homegateway.components.device.components.renamedevice.RenameDeviceActivity;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.renamegateway.RenameGatewayActivity;

import java.util.HashMap;

/**
 * Refreshes a rename screen's "characters remaining" label on each change of its name input.
 */
public final class CharacterCountWatcher implements TextWatcher {

    private final Object screen;
    private final HashMap<String, Object> values;

    @SuppressWarnings("unchecked")
    public CharacterCountWatcher(Object screen, HashMap<String, ?> values) {
        this.screen = screen;
        // The unchecked cast lets a map of any value type be passed in. The map is the caller's
        // own object, not a copy, so its entries are shared.
        this.values = (HashMap<String, Object>) values;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // RenameGatewayActivity is checked first; a screen of any other type gets no update.
        if (screen instanceof RenameGatewayActivity) {
            RenameGatewayActivity.updateCharactersRemaining((RenameGatewayActivity) screen, values, editable);
        } else if (screen instanceof RenameDeviceActivity) {
            RenameDeviceActivity.updateCharactersRemaining((RenameDeviceActivity) screen, values, editable);
        }
    }
}
