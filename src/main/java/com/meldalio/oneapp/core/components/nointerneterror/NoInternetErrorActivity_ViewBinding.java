/*
 * Binds the in-flight landing button of NoInternetErrorActivity after the base binding has bound
 * the views the activity inherits.
 */
package com.meldalio.oneapp.core.components.nointerneterror;

import android.view.View;

import com.meldalio.oneapp.core.components.baseerror.BaseErrorActivity_ViewBinding;
import com.meldalio.oneapp.core.widgets.AppButton;

import app.core.CoreScreenResourceIds;
import butterknife.internal.Utils;

public class NoInternetErrorActivity_ViewBinding extends BaseErrorActivity_ViewBinding {

    private NoInternetErrorActivity activity;

    public NoInternetErrorActivity_ViewBinding(NoInternetErrorActivity noInternetErrorActivity, View view) {
        // The base binding runs first, for the inherited views.
        super(noInternetErrorActivity, view);
        this.activity = noInternetErrorActivity;
        // Throws if the id is missing or is not an AppButton; the text names the field in that
        // error.
        noInternetErrorActivity.mInFlightLanding = Utils.findRequiredViewAsType(view, CoreScreenResourceIds.IdIds.IN_FLIGHT_LANDING, "field " +
                "'mInFlightLanding'", AppButton.class);
    }

}
