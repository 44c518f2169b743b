/*
 * Checks what the profile repository exposes after sign-in, with the first profile given one
 * company before the login. The first value of the companies stream, the id from getFooter, the
 * asset count and the identifiers are each compared with the backend's first profile.
 */
package com.meldalio.oneapp.service.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldalio.oneapp.auth.AuthTestSupport;
import com.meldalio.oneapp.core.data.entity.ICompany;
import com.meldalio.oneapp.launcher.LauncherTestSupport;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.core.AppComponentImpl;
import app.core.ProfileRepository;
import app.core.ServiceLocator;

/**
 * The profile data source after sign-in, as billing's business page and balance widget read it:
 * the companies of a business customer, the profile id, and the assets of the profile read.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileRepositoryTest {

    @ClassRule
    public static final LauncherTestSupport.Server server = new LauncherTestSupport.Server();

    @Test
    public void readsTheCompaniesAndTheProfileIdOfTheSignedInCustomer() throws Exception {
        server.backend.reset();
        JsonArray profiles = server.backend.getState("serviceProfiles").getAsJsonArray();
        profiles.get(0).getAsJsonObject().add("companies",
                JsonParser.parseString("[{\"id\": \"co-1\", \"name\": \"Nowak Ltd\"}]"));
        // The company is added and written back before sign-in, so the login loads the profile
        // with it.
        server.backend.setState("serviceProfiles", profiles.toString());
        AuthTestSupport.signIn();
        assertNotNull("the login opened no screen", LauncherTestSupport.nextStartedActivity(10_000));

        ProfileRepository profile = ((AppComponentImpl) ServiceLocator.getComponent()).profileRepository();
        // blockingFirst and blockingGet wait for the repository's first value, so no polling is
        // needed.
        List<ICompany> companies = profile.getCompanies().blockingFirst();
        assertEquals(1, companies.size());
        assertEquals("co-1", companies.get(0).getId());
        assertEquals("Nowak Ltd", companies.get(0).getName());
        JsonObject first = profiles.get(0).getAsJsonObject();
        assertEquals(first.get("id").getAsString(), profile.getFooter().blockingGet());
        // The asset count must match the profile's manageableAssets array, which includes
        // svc-mobile-1.
        assertEquals(first.getAsJsonArray("manageableAssets").size(), profile.getAssets().size());
        assertTrue(profile.getIdentifiers().contains("svc-mobile-1"));
    }
}
