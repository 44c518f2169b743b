/*
 * Opens each service bottom sheet directly on a host activity reached the usual way: the
 * manage-service hub from the overview, or the home screen after sign-in. Each test passes the
 * arguments that the fragment reads from its bundle. inSheet polls Robolectric's latest dialog
 * until a view with the given id appears, which is how each test waits for the sheet before using
 * it. Effects are checked in the backend server's JSON state, and closing is checked with the
 * dialog's isShowing. The server is a class rule shared by every test, and only the validation
 * test resets it.
 */
package com.meldalio.oneapp.service;

import static com.meldalio.oneapp.launcher.LauncherTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.home.components.home.HomeActivity;
import com.meldalio.oneapp.launcher.LauncherTestSupport;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity;
import com.meldalio.oneapp.service.components.manageservice.ManageServiceActivityTest;
import com.meldalio.oneapp.service.components.profilevalidate.ProfileValidateFragment;
import com.meldalio.oneapp.service.components.pukcoderetrieval.PukCodeRetrievalFragment;
import com.meldalio.oneapp.service.components.serviceslists.renameservice.RenameServiceFragment;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;

import app.core.MarketingDescriptionFragment;
import app.core.R;
import app.core.ResourceIds;

/**
 * The bottom-sheet versions of the service screens. Nothing in the tree opens them: each is
 * shown in the bottom sheet of a screen reached from the app's start (the service hub, the
 * BottomSheetHost that the rename sheet casts its host to, or the home screen).
 */
@RunWith(RobolectricTestRunner.class)
public class ServiceSheetsTest {

    /**
     * Its state is not reset between tests here; only theValidationSheetSendsTheLinkAndCloses
     * resets it, at its start.
     */
    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    /**
     * Sets the arguments before the fragment is attached and returns the same fragment, so it can
     * be passed inline.
     */
    private static Fragment withArguments(Fragment sheet, Bundle arguments) {
        sheet.setArguments(arguments);
        return sheet;
    }

    /** The view of that id in the open sheet, once it is there. */
    private static <T extends View> T inSheet(int id) throws InterruptedException {
        // Each check idles the main looper and then searches only the most recently shown dialog,
        // so a view in an older dialog that is still open is not found.
        assertTrue("the sheet does not show " + id, waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            Dialog sheet = ShadowDialog.getLatestDialog();
            return sheet != null && sheet.findViewById(id) != null;
        }));
        // The dialog is read again after the wait. findViewById is generic, so a wrong T fails
        // with ClassCastException at the caller's assignment.
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    private static AppEditText openRenameSheet() throws Exception {
        // The hub is opened from the overview's "My phone" entry, and the sheet is told which
        // service to rename through "serviceId".
        ManageServiceActivity hub = ManageServiceActivityTest.openFromOverview(server.backend, "My phone");
        Bundle arguments = new Bundle();
        arguments.putString("serviceId", "svc-mobile-1");
        hub.openBottomSheetFragment(withArguments(new RenameServiceFragment(), arguments));
        AppEditText name = inSheet(R.id.rename_service_edit_text);
        // The field is filled asynchronously, so the test waits until it holds the service's
        // current label.
        assertTrue("the service's name is not shown", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return "My phone".equals(name.getValue());
        }));
        return name;
    }

    @Test
    public void theRenameSheetStoresTheNewLabelAndCloses() throws Exception {
        AppEditText name = openRenameSheet();
        // After submit, the test first waits for the backend's serviceProfiles JSON to hold the
        // new label, then for the dialog to stop showing.
        name.setText("Work phone");
        ShadowDialog.getLatestDialog().findViewById(R.id.rename_service_submit_button).performClick();
        assertTrue("the new name is not stored", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return server.backend.getState("serviceProfiles").toString().contains("\"label\":\"Work phone\"");
        }));
        assertTrue("the sheet did not close", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !ShadowDialog.getLatestDialog().isShowing();
        }));
    }

    @Test
    public void theRenameSheetResetsToTheServicesOwnNameAndRefusesAnEmptyOne() throws Exception {
        AppEditText name = openRenameSheet();
        TextView left = ShadowDialog.getLatestDialog().findViewById(R.id.rename_service_text_limit_description);
        // The counter reads 22 while the 8-character label "My phone" is shown.
        assertEquals("22 characters left", String.valueOf(left.getText()));
        // The reset button restores the service's own name, the number, not its current label.
        ShadowDialog.getLatestDialog().findViewById(R.id.rename_service_rest_buton).performClick();
        assertEquals("+48600100200", name.getValue());

        // A single space counts as empty. After submit and one idle, the dialog is still open and
        // the stored label is unchanged.
        name.setText(" ");
        ShadowDialog.getLatestDialog().findViewById(R.id.rename_service_submit_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(server.backend.getState("serviceProfiles").toString().contains("\"label\":\"My phone\""));
    }

    @Test
    public void theValidationSheetSendsTheLinkAndCloses() throws Exception {
        // Reset first because this test reads the emailValidations state written by its own
        // submit.
        server.backend.reset();
        HomeActivity home = AuthTestSupport.signInToHome();
        Bundle arguments = new Bundle();
        arguments.putString("profileId", "profile-1");
        home.openBottomSheetFragment(withArguments(new ProfileValidateFragment(), arguments));
        AppEditText email = inSheet(R.id.profile_validate_email_input);

        email.setText("anna@");
        ShadowDialog.getLatestDialog().findViewById(R.id.profile_validate_submit).performClick();
        // The error text is read as the AppEditText's third child (index 2), so this lookup
        // depends on that widget's child order.
        TextView error = (TextView) email.getChildAt(2);
        // An address with nothing after the @ must show the invalid-email message and must not
        // submit.
        assertEquals(home.getString(R.string.service__profile_validate__email_invalid), String.valueOf(error.getText()));

        email.setText("anna.new@example.com");
        // A valid address is sent. The sheet closes while the home screen stays open, and the
        // backend stores the address under profile-1.
        ShadowDialog.getLatestDialog().findViewById(R.id.profile_validate_submit).performClick();
        assertTrue("the sheet did not close", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            return !ShadowDialog.getLatestDialog().isShowing();
        }));
        assertFalse(home.isFinishing());
        assertEquals("anna.new@example.com", server.backend.getState("emailValidations").getAsJsonObject()
                .getAsJsonObject("profile-1").get("email").getAsString());
    }

    @Test
    public void thePukSheetShowsTheCodeOfTheServicesSim() throws Exception {
        ManageServiceActivity hub = ManageServiceActivityTest.openFromOverview(server.backend, "My phone");
        // Tapping "PUK codes" yields the intent the hub would start; only its "product" extra is
        // reused, as the sheet's argument.
        Intent puk = ManageServiceActivityTest.tapButton(hub, "PUK codes");
        Bundle arguments = new Bundle();
        arguments.putSerializable("product", puk.getSerializableExtra("product"));
        // The value 2 selects the second code, which the toolbar title names "PUK2 code" along
        // with the SIM id.
        arguments.putInt("puk", 2);
        hub.openBottomSheetFragment(withArguments(new PukCodeRetrievalFragment(), arguments));
        TextView code = inSheet(ResourceIds.ViewIds.puk_code_value);
        assertTrue("the code is not shown", waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idle();
            // contentEquals compares with the CharSequence directly, without toString.
            return "87654321".contentEquals(code.getText());
        }));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("PUK2 code", String.valueOf(((TextView) sheet.findViewById(R.id.toolbar_title)).getText()));
        assertEquals("8948000000000000001", String.valueOf(((TextView) sheet.findViewById(ResourceIds.ViewIds.puk_code_sim_id)).getText()));
    }

    @Test
    public void aPukSheetWithoutACodeOffersARetry() throws Exception {
        ManageServiceActivity hub = ManageServiceActivityTest.openFromOverview(server.backend, "My phone");
        Intent puk = ManageServiceActivityTest.tapButton(hub, "PUK codes");
        // The state is replaced after the hub has opened but before the sheet loads. Both codes of
        // svc-mobile-1 are then empty, so the sheet shows the snackbar instead of a code.
        server.backend.setState("pukCodes", "{\"svc-mobile-1\": {\"simId\": \"8948000000000000001\", \"puk\": \"\", \"puk2\": \"\"}}");
        Bundle arguments = new Bundle();
        arguments.putSerializable("product", puk.getSerializableExtra("product"));
        arguments.putInt("puk", 2);
        hub.openBottomSheetFragment(withArguments(new PukCodeRetrievalFragment(), arguments));
        TextView bar = inSheet(R.id.snackbar_text);
        assertEquals("The PUK code could not be loaded", String.valueOf(bar.getText()));
    }

    @Test
    public void theMarketingSheetShowsTheDevicesFeaturesAndDescription() throws Exception {
        HomeActivity home = AuthTestSupport.signInToHome();
        Bundle arguments = new Bundle();
        // A title, an HTML description and two features with markup. The features container shows
        // each feature as plain text, one per line, and the web view is visible because a
        // description is given.
        arguments.putString(MarketingDescriptionFragment.EXTRA_DEVICE_TITLE, "Phone X");
        arguments.putString(MarketingDescriptionFragment.EXTRA_MARKETING_DESCRIPTION, "<p>Fast & light</p>");
        arguments.putStringArrayList(MarketingDescriptionFragment.EXTRA_DEVICE_FEATURES, new ArrayList<>(Arrays.asList("<b>5G</b>", "Dual SIM")));
        home.openBottomSheetFragment(withArguments(new MarketingDescriptionFragment(), arguments));
        LinearLayout features = inSheet(ResourceIds.ViewIds.featuresContainer);
        assertEquals("5G\nDual SIM\n", LauncherTestSupport.texts(features));
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Phone X", String.valueOf(((TextView) sheet.findViewById(R.id.toolbar_title)).getText()));
        assertEquals(View.VISIBLE, sheet.findViewById(ResourceIds.ViewIds.webview).getVisibility());
    }

    @Test
    public void aDeviceWithoutFeaturesOrDescriptionShowsNeither() throws Exception {
        HomeActivity home = AuthTestSupport.signInToHome();
        // With an empty bundle, both the web view and the features container are GONE.
        home.openBottomSheetFragment(withArguments(new MarketingDescriptionFragment(), new Bundle()));
        WebView description = inSheet(ResourceIds.ViewIds.webview);
        assertEquals(View.GONE, description.getVisibility());
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(ResourceIds.ViewIds.featuresContainer).getVisibility());
    }
}
