package com.meldalio.oneapp.service.components.serviceslists.disconnectbundleerror;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.core.R;

/**
 * The disconnect bundle error screen, opened by the intent its error handler sends, names the
 * services that were not disconnected, and its back button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DisconnectBundleErrorActivityTest {

    @Test
    public void namesTheFailedServicesAndBackCloses() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, DisconnectBundleErrorActivity.class)
                .putExtra("BaseErrorActivity.Command", 1)
                .putExtra("PARAM_FAILED_SERVICE_NAME_LIST", new ArrayList<>(Arrays.asList("TV", "Internet")));
        DisconnectBundleErrorActivity activity = Robolectric.buildActivity(DisconnectBundleErrorActivity.class, intent).setup().get();

        assertEquals(context.getString(R.string.disconnect_bundle_error_title),
                ((TextView) activity.findViewById(R.id.error_title)).getText().toString());
        assertEquals(context.getString(R.string.disconnect_bundle_error_message, "TV, Internet"),
                ((TextView) activity.findViewById(R.id.message1)).getText().toString());
        View back = activity.findViewById(R.id.back_button);
        assertEquals(View.VISIBLE, back.getVisibility());
        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
