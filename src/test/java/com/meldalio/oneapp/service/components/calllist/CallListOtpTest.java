/*
 * Exercises the call list's one-time password flow against the stub backend. requested() resets
 * the backend, signs in, builds the request screen for a product whose name is the number, clicks
 * its request button and returns the verify screen that the request opens. The backend's
 * callListOtps state, keyed by that number, is read back to learn the password and nonce that were
 * issued. This lets the tests type the real password or a different one and compare nonces. A
 * successful entry is detected by finding the call list page inside a bottom sheet on the verify
 * screen.
 */
package com.meldalio.oneapp.service.components.calllist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.core.widgets.bottomsheet.AppBottomSheet;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.calllist.calllistscreen.CallListScreen;
import com.meldalio.oneapp.service.components.calllist.requestotp.RequestOtpActivity;
import com.meldalio.oneapp.service.components.calllist.verifyotp.VerifyOtpActivity;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.R;

/**
 * The call list behind a one-time password, after sign-in: the password is sent to the product's
 * number, a wrong one is refused on the entry, the right one opens the call list with its nonce.
 */
@RunWith(RobolectricTestRunner.class)
public class CallListOtpTest {

    /**
     * Used both as the product's name and as the key into the backend's callListOtps state, so the
     * two must stay equal.
     */
    private static final String NUMBER = "600100200";

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /** Signed in, the password requested for the product's number: the entry that the request opens. */
    private static VerifyOtpActivity requested() throws Exception {
        // Resetting first lets each test start from backend state not left behind by the other
        // test.
        server.backend.reset();
        AuthTestSupport.signIn();
        // The sign-in must start some screen before the flow goes on; a null here fails the test.
        assertNotNull("the login opened no screen", LauncherTestSupport.nextStartedActivity(10_000));
        // The product is built by Gson from JSON with only id, name and category set, the name
        // carrying the number.
        DetailedProduct product = new Gson().fromJson("{\"id\":\"svc-mobile-1\",\"name\":\"" + NUMBER + "\",\"category\":\"mobilePostpaid\"}", DetailedProduct.class);
        RequestOtpActivity request = Robolectric.buildActivity(RequestOtpActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RequestOtpActivity.class).putExtra("product", product)).setup().get();
        request.findViewById(R.id.otp_request_button).performClick();
        return AuthTestSupport.next(VerifyOtpActivity.class);
    }

    private static JsonObject sent() {
        // The backend's record for NUMBER, holding at least the otp and nonce it sent and, after a
        // right entry, a verified flag.
        return server.backend.getState("callListOtps").getAsJsonObject().getAsJsonObject(NUMBER);
    }

    @Test
    public void theRightPasswordOpensTheCallListAndAWrongOneIsRefused() throws Exception {
        VerifyOtpActivity verify = requested();
        JsonObject sent = sent();
        // The verify screen must hold the same nonce the backend recorded for the request.
        assertEquals(sent.get("nonce").getAsString(), verify.getPin().getNonce());

        // Picks a code that cannot be the sent one: 0000, or 1111 when the sent code is itself
        // 0000.
        String wrong = sent.get("otp").getAsString().equals("0000") ? "1111" : "0000";
        AuthTestSupport.type(verify, R.id.input_field, wrong);
        String failed = verify.getString(R.string.service__self_care__call_list__verify_otp__failed);
        // A refusal shows as the failed message in the input field's error.
        assertTrue("a wrong password was not refused", LauncherTestSupport.waitFor(
                () -> failed.equals(AuthTestSupport.error(verify, R.id.input_field))));

        AuthTestSupport.type(verify, R.id.input_field, sent.get("otp").getAsString());
        assertTrue("the call list did not open", LauncherTestSupport.waitFor(() -> callList(verify) != null));
        // The call list page receives a Pin under the PIN argument with the same nonce, and the
        // backend marks its record verified.
        Pin pin = (Pin) callList(verify).getArguments().getSerializable("PIN");
        assertEquals(sent.get("nonce").getAsString(), pin.getNonce());
        assertTrue(server.backend.getState("callListOtps").getAsJsonObject().getAsJsonObject(NUMBER).get("verified").getAsBoolean());
    }

    @Test
    public void aResentPasswordReplacesTheFirst() throws Exception {
        VerifyOtpActivity verify = requested();
        JsonObject first = sent();

        // A resend must change the nonce the screen holds; the wait compares it with the first
        // record's nonce.
        verify.findViewById(R.id.resend_btn).performClick();
        assertTrue("no new password was sent", LauncherTestSupport.waitFor(
                () -> !first.get("nonce").getAsString().equals(verify.getPin().getNonce())));
        JsonObject second = sent();
        assertEquals(second.get("nonce").getAsString(), verify.getPin().getNonce());
        assertTrue(verify.findViewById(R.id.resend_btn).isEnabled());
        // The old code can be checked for refusal only when the new one differs; if the backend
        // issued the same code twice, this step is skipped.
        if (!first.get("otp").getAsString().equals(second.get("otp").getAsString())) {
            AuthTestSupport.type(verify, R.id.input_field, first.get("otp").getAsString());
            String failed = verify.getString(R.string.service__self_care__call_list__verify_otp__failed);
            assertTrue("the first password was taken", LauncherTestSupport.waitFor(
                    () -> failed.equals(AuthTestSupport.error(verify, R.id.input_field))));
        }
        // The second code must then open the call list.
        AuthTestSupport.type(verify, R.id.input_field, second.get("otp").getAsString());
        assertTrue("the call list did not open", LauncherTestSupport.waitFor(() -> callList(verify) != null));
    }

    /**
     * Looks through the screen's fragments for a bottom sheet, then through that sheet's child
     * fragments for the call list page; it returns the first one found, and null means the list is
     * not open yet.
     */
    private static Fragment callList(VerifyOtpActivity screen) {
        for (Fragment sheet : screen.getSupportFragmentManager().getFragments()) {
            if (sheet instanceof AppBottomSheet) {
                for (Fragment page : sheet.getChildFragmentManager().getFragments()) {
                    if (page instanceof CallListScreen) {
                        return page;
                    }
                }
            }
        }
        return null;
    }
}
