/*
 * Text listener that passes each change in the feedback text to
 * UserFeedbackActivity.onFeedbackTextChanged, together with the activity and the map given at
 * construction.
 */
package app.core;

import android.text.Editable;

import com.meldalio.oneapp.apprating.components.userfeedback.UserFeedbackActivity;

import java.util.HashMap;

public final class UserFeedbackTextWatcher implements TextChangeListener {
    private final UserFeedbackActivity activity;
    /**
     * The same map instance, received from the creator, is passed on every text change.
     */
    private final HashMap values;

    public UserFeedbackTextWatcher(UserFeedbackActivity userFeedbackActivity, HashMap hashMap) {
        this.activity = userFeedbackActivity;
        this.values = hashMap;
    }

    @Override
    public final void onTextChanged(Editable editable) {
        UserFeedbackActivity.onFeedbackTextChanged(this.activity, this.values, editable);
    }
}
