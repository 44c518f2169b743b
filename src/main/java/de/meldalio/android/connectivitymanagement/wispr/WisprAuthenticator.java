/*
 * Runs a hotspot login through a subclass-supplied request and turns the reply into an
 * AuthenticationResult. authenticate() calls wisprLogin with the stored credentials and URL, then
 * maps the reply. Success depends only on the reply's response code. The error model prefers the
 * reply's separate code when one is set. Only on success is the log-off URL saved through
 * WisprRepository.
 */
package de.meldalio.android.connectivitymanagement.wispr;

import de.meldalio.android.connectivitymanagement.models.HotspotCredentials;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationReply;
import de.meldalio.android.connectivitymanagement.wispr.model.AuthenticationResult;
import de.meldalio.android.connectivitymanagement.wispr.model.WisprAuthenticationErrorModel;

import io.reactivex.Single;
import timber.log.Timber;

public abstract class WisprAuthenticator {

    protected WisprApi wisprApi;
    private HotspotCredentials credentials;
    private String loginUrl;
    private WisprRepository wisprRepository;
    /**
     * Any other reply code is treated as a failed login.
     */
    static final int WISPR_LOGIN_SUCCESS_RESPONSE_CODE = 50;

    WisprAuthenticator(
            HotspotCredentials credentials,
            String loginUrl,
            WisprApi wisprApi,
            WisprRepository wisprRepository) {

        this.credentials = credentials;
        this.loginUrl = loginUrl;
        this.wisprApi = wisprApi;
        this.wisprRepository = wisprRepository;
    }

    Single<AuthenticationResult> authenticate() {
        Timber.tag("DevDebug").d("authenticate()");

        return wisprLogin(credentials.getUsername(), credentials.getPassword(), loginUrl).map(authenticationReply -> buildAuthenticationResult(authenticationReply));
    }

    private AuthenticationResult buildAuthenticationResult(AuthenticationReply authenticationReply) throws Exception {
        final boolean isLoginSuccessful = isLoginSuccessful(authenticationReply.getResponseCode());
        // -1 marks the separate code as absent, so the main code is used instead. Example: codes
        // -1 and 50 give 50, while codes 7 and 50 give 7.
        final int responseCode = authenticationReply.getFonResponseCode() == -1 ? authenticationReply.getResponseCode() : authenticationReply.getFonResponseCode();
        // A failed login yields an empty log-off URL, and nothing is written to the repository.
        final String logoffUrl = isLoginSuccessful ? authenticationReply.getLogoffUrl() : "";
        if (isLoginSuccessful) {
            wisprRepository.saveWisprLogOffUrl(logoffUrl);
        }

        // An error model is attached even on success; it then holds the chosen response code.
        return AuthenticationResult.newBuilder()
                .withError(new WisprAuthenticationErrorModel(responseCode))
                .withAuthenticationStatus(isLoginSuccessful ? AuthenticationResult.AuthenticationStatus.SUCCESS : AuthenticationResult.AuthenticationStatus.ERROR)
                .withLogOffUrl(logoffUrl)
                .build();
    }

    /**
     * Subclasses perform the actual request. An error from it, or an exception thrown while
     * mapping, reaches the caller as the Single's error.
     */
    protected abstract Single<? extends AuthenticationReply> wisprLogin(String username, String password, String loginUrl);

    private boolean isLoginSuccessful(int responseCode) {
        return responseCode == WISPR_LOGIN_SUCCESS_RESPONSE_CODE;
    }
}
