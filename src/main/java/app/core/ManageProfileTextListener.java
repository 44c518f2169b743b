/*
 * Forwards AppEditText text-change notices to ManageProfileActivity's static onTextChanged for the
 * activity given at construction. Only the fact of a change is passed, not the new text.
 */
package app.core;

import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.service.components.manageprofile.ManageProfileActivity;

public final class ManageProfileTextListener implements AppEditText.OnTextChangedListener {

    private final ManageProfileActivity activity;

    public ManageProfileTextListener(ManageProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTextChanged() {
        ManageProfileActivity.onTextChanged(activity);
    }
}
