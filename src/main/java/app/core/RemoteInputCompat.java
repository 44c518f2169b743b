/*
 * Holds the settings of one remote input and converts arrays of them into platform RemoteInput
 * objects.
 */
package app.core;

import android.app.RemoteInput;
import android.os.Build;
import android.os.Bundle;

import java.util.Set;

public final class RemoteInputCompat {
    CharSequence[] choices;
    boolean allowFreeFormInput;
    Set<String> allowedChoices;
    Bundle extras;
    CharSequence label;
    private int editChoicesBeforeSending;

    String resultKey;

    /**
     * A null array gives null. Otherwise it returns one RemoteInput per element, in the same
     * order, and no element may be null.
     */
    static RemoteInput[] toRemoteInputs(RemoteInputCompat[] inputs) {
        if (inputs == null) {
            return null;
        }
        RemoteInput[] platformInputs = new RemoteInput[inputs.length];
        for (int i = 0; i < inputs.length; i++) {
            RemoteInputCompat input = inputs[i];
            RemoteInput.Builder builder = new RemoteInput.Builder(input.resultKey).setLabel(input.label).setChoices(input.choices).setAllowFreeFormInput(input.allowFreeFormInput).addExtras(input.extras);
            // The builder's setEditChoicesBeforeSending exists only from API 29, so on earlier
            // versions the field is ignored.
            if (Build.VERSION.SDK_INT >= 29) {
                builder.setEditChoicesBeforeSending(input.editChoicesBeforeSending);
            }
            platformInputs[i] = builder.build();
        }
        return platformInputs;
    }

}
