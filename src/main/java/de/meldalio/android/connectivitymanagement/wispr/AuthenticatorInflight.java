/*
 * Logs a client into an in-flight captive portal in three stages, all subscribed on the io
 * scheduler. First a registration request is sent, and the login is posted only when that request
 * answers with HTTP 302. Then the reply parsed from the login is used to poll its login-results
 * URL. After registration, a stage whose input is missing falls back to an empty reply object
 * instead of failing: no redirect, a null login URL, an unparseable login body or an empty results
 * URL. Polling waits before each request and recurses with the delay the reply names, until
 * response code 50 arrives or the try budget is spent.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import android.text.TextUtils;

import de.meldalio.android.connectivitymanagement.exceptions.WisprParsingException;
import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationReply;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprInflightAuthenticationPollReply;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprInflightAuthenticationReply;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Response;
import timber.log.Timber;

public class AuthenticatorInflight extends WisprAuthenticator {
    /**
     * Try budget for polling; see handlePollingResponse for how it counts down to at most five
     * polls.
     */
    private static final int MAX_INFLIGHT_POLLING_RETRIES = 5;
    /**
     * Fixed registration endpoint, requested before every login regardless of the login URL passed
     * in.
     */
    private static final String INFLIGHT_TMOBILE_URL = "http://inflight-registration.example";


    AuthenticatorInflight(HotspotCredentials hotspotCredentials, String loginUrl, WisprApi wisprApi, WisprRepository wisprRepository ) {
        super(hotspotCredentials, loginUrl, wisprApi, wisprRepository);
    }

    @Override
    protected Single<? extends AuthenticationReply> wisprLogin(String username, String password, String loginUrl) {
        Timber.tag("WisprFlow").d("AuthenticatorInflight - wisprLogin()");
        return registerAndLoginIntoInflight(username, password, loginUrl);
    }

    private Single<? extends AuthenticationReply> registerAndLoginIntoInflight(String username, String password, String loginUrl) {
        Timber.tag("WisprFlow").d("registerAndLoginIntoInflight() - login inflight url: %s", loginUrl);
        // Retrofit Singles are cold, so no request is sent until the chain returned below is
        // subscribed.
        Single<Response<String>> registration = wisprApi.doInflightRegistration(INFLIGHT_TMOBILE_URL);
        // Only status 302 counts as a redirect; a 200 or any other code skips the login and goes
        // straight to an empty reply.
        Single<Boolean> redirected = registration.map(AuthenticatorInflight::isRedirectResponse);
        Single<WisprInflightAuthenticationReply> loggedIn = redirected.flatMap((Boolean isRedirected) -> loginIfRedirected(username, password, loginUrl, isRedirected));
        // Polling runs only after the login reply has been parsed, because the results URL to poll
        // comes from that reply.
        Single<WisprInflightAuthenticationPollReply> polled = loggedIn.flatMap(this::pollAfterLogin);
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Moves the registration request, and the stages chained after it, off the caller's
        // thread.
        return polled.subscribeOn(scheduler);
    }

    // the registration page answers with a redirect when a login is still required
    private static Boolean isRedirectResponse(Response apiResponse) throws Exception {
        return 302 == apiResponse.code();
    }

    private SingleSource<WisprInflightAuthenticationReply> loginIfRedirected(String username, String password, String loginUrl, Boolean redirected) throws Exception {
        if(redirected) {
            return loginIntoInflight(username, password, loginUrl );
        }
        // No redirect means no login request; the empty reply still passes through pollAfterLogin,
        // which checks its results URL before polling.
        return Single.just(new WisprInflightAuthenticationReply());
    }

    private SingleSource<WisprInflightAuthenticationPollReply> pollAfterLogin(WisprInflightAuthenticationReply replay) throws Exception {
        Timber.tag("WisprFlow").i( "Inflight authentication replay %s", replay);
        // TextUtils.isEmpty is true for both null and "", so either skips polling.
        if (TextUtils.isEmpty(replay.getLoginResultsURL())) {
            return Single.just(new WisprInflightAuthenticationPollReply());
        }
        // Polling starts after one second; first() keeps the single reply the recursive chain
        // emits and substitutes an empty poll reply if the chain completes without emitting.
        return inflightPollingResponse(wisprApi, replay.getLoginResultsURL(), 1, MAX_INFLIGHT_POLLING_RETRIES)
                    .first(new WisprInflightAuthenticationPollReply());
    }

    private Single<WisprInflightAuthenticationReply> loginIntoInflight(String username, String password, String logInUrl) {
        Timber.tag("WisprFlow").d("loginIntoInflight() loginUrl = %s ", logInUrl);
           // A null login URL yields an empty reply rather than a failed request.
           return logInUrl != null ?
                wisprApi.logIntoInflight(logInUrl, username, password).flatMap(AuthenticatorInflight::parseLoginReply)
                :
                Single.just(new WisprInflightAuthenticationReply());
    }

    private static SingleSource<WisprInflightAuthenticationReply> parseLoginReply(Response<String> response) throws Exception {
        try {
            // Only WisprParsingException is turned into an empty reply; any other exception from
            // the parser becomes an error of the login Single.
            return Single.just(new WisprParser().parseResponse(response.body(), WisprInflightAuthenticationReply.class));
        }
        catch (WisprParsingException ex) {
            Timber.tag("WisprFlow").i("Parsing exception: %s", ex.getMessage());
            return Single.just(new WisprInflightAuthenticationReply());
        }
    }

    @SuppressWarnings("SameParameterValue")
    private Observable<WisprInflightAuthenticationPollReply> inflightPollingResponse(final WisprApi wisprApi, final String pollingUrl, final int initialDelay, final int maxTries) {
        Timber.tag("WisprFlow").d("inflightPollingResponse() pollingUrl = %s", pollingUrl);
        // A new poll Observable is built for each level of recursion, and delaySubscription holds
        // back its request for the given number of seconds.
        Observable<Response<String>> pollCall = wisprApi.poll(pollingUrl);
        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.io();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Both flatMaps use unbounded concurrency with delayErrors false, so an error in a nested
        // poll ends the whole polling chain at once.
        return pollCall.delaySubscription(initialDelay, unit, scheduler)
                .flatMap((Response<String> response) -> parsePollResponse(pollingUrl, response), false, Integer.MAX_VALUE, Observable.bufferSize())
                .flatMap((WisprInflightAuthenticationPollReply reply) -> handlePollingResponse(maxTries, wisprApi, pollingUrl, reply),
                        false, Integer.MAX_VALUE, Observable.bufferSize());
    }

    private static ObservableSource<WisprInflightAuthenticationPollReply> parsePollResponse(final String pollingUrl, Response<String> response) throws Exception {
        // With an empty polling URL the response body is not parsed and an empty poll reply is
        // emitted instead.
        if(!TextUtils.isEmpty(pollingUrl)) {
            WisprInflightAuthenticationPollReply pollReply = new WisprParser().parseResponse(response.body(), WisprInflightAuthenticationPollReply.class);
            return Observable.just(pollReply);
        }
        return Observable.just(new WisprInflightAuthenticationPollReply());
    }

    // polls again after the delay given by the reply until response code 50 arrives or the tries run out
    private ObservableSource<WisprInflightAuthenticationPollReply> handlePollingResponse(int maxTries, WisprApi wisprApi, String pollingUrl, WisprInflightAuthenticationPollReply wisprAuthenticationPollReply) throws Exception {
        Timber.tag("WisprFlow").i("Inflight polling response: %s", wisprAuthenticationPollReply);
        // maxTries is decremented before the check, so the first call's budget of 5 gives levels
        // 5, 4, 3, 2, 1. The reply at level 1 is emitted whatever its code, which caps the work at
        // five polls; each later poll waits reply.getDelay() seconds.
        return
                wisprAuthenticationPollReply.getResponseCode() == 50 || --maxTries <= 0 ?
                        Observable.just(wisprAuthenticationPollReply) :
                        inflightPollingResponse(wisprApi, pollingUrl, wisprAuthenticationPollReply.getDelay(), maxTries);
    }



}
