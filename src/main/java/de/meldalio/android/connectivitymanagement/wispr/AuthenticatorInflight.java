package de.meldalio.android.connectivitymanagement.wispr;

import android.text.TextUtils;

import de.meldalio.android.connectivitymanagement.exceptions.WisprParsingException;
import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationReply;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprInflightAuthenticationPollReply;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprInflightAuthenticationReply;

import java.util.concurrent.TimeUnit;

import o.inn;
import o.inr;
import o.ins;
import o.inx;
import o.inz;
import o.ipc;
import o.itm;
import o.iwf;
import o.iwn;
import o.iwq;
import o.iyq;
import o.jks;
import timber.log.Timber;

/**
 * Inflight login: a fixed registration request first, a login only when registration answers 302,
 * then polling of the login results URL.
 */
public class AuthenticatorInflight extends WisprAuthenticator {
    /**
     * handlePollingResponse decrements before comparing, so starting at 5 the chain polls at most
     * five times (5, 4, 3, 2, 1).
     */
    private static final int MAX_INFLIGHT_POLLING_RETRIES = 5;
    private static final String INFLIGHT_TMOBILE_URL = "http://inflight-registration.example";


    AuthenticatorInflight(HotspotCredentials hotspotCredentials, String loginUrl, WisprApi wisprApi, WisprRepository wisprRepository ) {
        super(hotspotCredentials, loginUrl, wisprApi, wisprRepository);
    }

    @Override
    protected inx<? extends AuthenticationReply> wisprLogin(String username, String password, String loginUrl) {
        Timber.tag("WisprFlow").d("AuthenticatorInflight - wisprLogin()");
        return registerAndLoginIntoInflight(username, password, loginUrl);
    }

    private inx<? extends AuthenticationReply> registerAndLoginIntoInflight(String username, String password, String loginUrl) {
        Timber.tag("WisprFlow").d("registerAndLoginIntoInflight() - login inflight url: %s", loginUrl);
        // Registration always goes to this fixed URL; the portal's login URL is used only for the
        // login step.
        inx registration = wisprApi.doInflightRegistration(INFLIGHT_TMOBILE_URL);
        iwq redirected = new iwq<>(registration, AuthenticatorInflight::isRedirectResponse);
        iwf loggedIn = new iwf<>(redirected,
                (Boolean isRedirected) -> loginIfRedirected(username, password, loginUrl, isRedirected));
        iwf polled = new iwf<>(loggedIn, this::pollAfterLogin);
        ins scheduler = iyq.ˏ();
        ipc.ˏ(scheduler, "scheduler is null");
        return new iwn<>(polled, scheduler);
    }

    // the registration page answers with a redirect when a login is still required
    private static Boolean isRedirectResponse(jks apiResponse) throws Exception {
        // Only exactly 302 starts a login; 301, 307 or a 200 take the no-login path.
        return 302 == apiResponse.ˎ.code();
    }

    private inz loginIfRedirected(String username, String password, String loginUrl, Boolean redirected) throws Exception {
        if(redirected) {
            return loginIntoInflight(username, password, loginUrl );
        }
        // Without a redirect an empty reply still goes on to polling.
        return inx.ॱ(new WisprInflightAuthenticationReply());
    }

    private inz pollAfterLogin(WisprInflightAuthenticationReply replay) throws Exception {
        Timber.tag("WisprFlow").i( "Inflight authentication replay %s", replay);
        return inflightPollingResponse(wisprApi, replay.getLoginResultsURL(), 1, MAX_INFLIGHT_POLLING_RETRIES)
                    .ˋ(new WisprInflightAuthenticationPollReply());
    }

    private inx<WisprInflightAuthenticationReply> loginIntoInflight(String username, String password, String logInUrl) {
        Timber.tag("WisprFlow").d("loginIntoInflight() loginUrl = %s ", logInUrl);
           // A null login URL sends no login request and yields an empty reply.
           return logInUrl != null ?
                new iwf<>(wisprApi.logIntoInflight(logInUrl, username, password), AuthenticatorInflight::parseLoginReply)
                :
                inx.ॱ(new WisprInflightAuthenticationReply());
    }

    private static inz parseLoginReply(jks<String> response) throws Exception {
        try {
            return inx.ॱ(new WisprParser().parseResponse(response.ˏ, WisprInflightAuthenticationReply.class));
        }
        catch (WisprParsingException ex) {
            Timber.tag("WisprFlow").i("Parsing exception: %s", ex.getMessage());
            return inx.ॱ(new WisprInflightAuthenticationReply());
        }
    }

    @SuppressWarnings("SameParameterValue")
    private inn<WisprInflightAuthenticationPollReply> inflightPollingResponse(final WisprApi wisprApi, final String pollingUrl, final int initialDelay, final int maxTries) {
        Timber.tag("WisprFlow").d("inflightPollingResponse() pollingUrl = %s", pollingUrl);
        inn<jks<String>> pollCall = wisprApi.poll(pollingUrl);
        TimeUnit unit = TimeUnit.SECONDS;
        ins scheduler = iyq.ॱ();
        ipc.ˏ(unit, "unit is null");
        ipc.ˏ(scheduler, "scheduler is null");
        // Each poll waits initialDelay seconds before the request: 1 s for the first, then the
        // delay the previous reply gave.
        return new itm<>(pollCall, initialDelay, unit, scheduler)
                .ˎ((jks<String> response) -> parsePollResponse(pollingUrl, response), Integer.MAX_VALUE, inn.ˋ())
                .ˎ((WisprInflightAuthenticationPollReply reply) -> handlePollingResponse(maxTries, wisprApi, pollingUrl, reply),
                        Integer.MAX_VALUE, inn.ˋ());
    }

    private static inr parsePollResponse(final String pollingUrl, jks<String> response) throws Exception {
        // An empty results URL skips parsing; a parse error here fails the chain, unlike in
        // parseLoginReply.
        if(!TextUtils.isEmpty(pollingUrl)) {
            WisprInflightAuthenticationPollReply pollReply = new WisprParser().parseResponse(response.ˏ, WisprInflightAuthenticationPollReply.class);
            return inn.ˊ(pollReply);
        }
        return inn.ˊ(new WisprInflightAuthenticationPollReply());
    }

    // polls again after the delay given by the reply until response code 50 arrives or the tries run out
    private inr handlePollingResponse(int maxTries, WisprApi wisprApi, String pollingUrl, WisprInflightAuthenticationPollReply wisprAuthenticationPollReply) throws Exception {
        Timber.tag("WisprFlow").i("Inflight polling response: %s", wisprAuthenticationPollReply);
        // maxTries is a per-call copy, so the decrement only affects the value passed to the next
        // round.
        return
                wisprAuthenticationPollReply.getResponseCode() == 50 || --maxTries <= 0 ?
                        inn.ˊ(wisprAuthenticationPollReply) :
                        inflightPollingResponse(wisprApi, pollingUrl, wisprAuthenticationPollReply.getDelay(), maxTries);
    }



}
