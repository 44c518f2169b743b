package app.core;

import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import com.google.gson.Gson;
import com.meldalio.oneapp.cms.data.entity.modules.helpandsupport.HelpAndSupportSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The live chat's sign-on token: a stored token that has expired is not sent again. */
@RunWith(RobolectricTestRunner.class)
public class AuthParamsBuilderTest {

    @Test
    public void anExpiredTokenIsNotReused() {
        Application app = RuntimeEnvironment.getApplication();
        ChatPreferences prefs = new ChatPreferences(new Prefs(app.getSharedPreferences("chat-test", 0)), new AppVersionProvider("app"));
        // The payload {"exp":1000,"n":"~~~"} in base64url, as a JWT carries it: it holds a '-'.
        String expired = "eyJhbGciOiJIUzI1NiJ9.eyJleHAiOjEwMDAsIm4iOiJ-fn4ifQ.sig";
        prefs.prefs.setString(prefs.getJwtTokenKey(), expired);
        HelpAndSupportSettings settings = new Gson().fromJson("{\"liveChat\":{\"evdedex\":{\"authFlowEnabled\":true}}}", HelpAndSupportSettings.class);
        AuthParamsBuilder builder = new AuthParamsBuilder(prefs, () -> () -> settings, () -> new BundleService(app, new Gson()));
        assertNotEquals(expired, builder.buildAuthParams(false).getHostAppJWT());
    }
}
