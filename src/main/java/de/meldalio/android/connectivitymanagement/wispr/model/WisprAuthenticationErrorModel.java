/*
 * Wraps one integer WISPr error code and turns it into a localized, user-facing message from the
 * app's string resources. getErrorMessage switches on the stored code and picks one string for
 * each known constant, falling back to a generic unknown-error string for anything else. The
 * Context overload only unwraps the Resources, so both overloads give the same text. toString
 * renders the code for logging through Guava's MoreObjects helper.
 */
package de.meldalio.android.connectivitymanagement.wispr.model;

import android.content.Context;
import android.content.res.Resources;

import app.core.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.common.base.MoreObjects;

/**
 * The Class WisprAuthenticationErrorModel.
 */
public class WisprAuthenticationErrorModel {

    /**
     * The codes from 100 to 255 and the FON_-prefixed codes from 901 to 912 are package-private
     * and serve as switch labels below; outside code can reach only WISPR_UNKNOWN_ERROR.
     */
    static final int WISPR_LOGIN_FAILED = 100;
    static final int WISPR_AUTH_SERVER_ERR = 102;
    static final int WISPR_NETWORK_ADMIN_ERROR = 105;
    static final int WISPR_LOGOFF_SUCCEEDED = 150;
    static final int WISPR_LOGIN_ABORTED = 151;
    static final int WISPR_INVALID_SESSION = 152;
    static final int WISPR_PROXY_DETECTION_OP = 200;
    static final int WISPR_INVALID_WISPR_REQ = 252;
    static final int WISPR_MTU_AAA_MESS_TOO_BIG = 253;
    static final int WISPR_PROTOCOL_ERROR = 254;
    static final int WISPR_ACCESS_GATEWAY_INTERNAL_ERROR = 255;
    static final int WISPR_FON_NOT_ENOUGH_CREDIT = 901;
    static final int WISPR_FON_INVALID_CREDENTIALS = 902;
    static final int WISPR_FON_BLACKLISTED = 903;
    static final int WISPR_FON_USER_LIMIT_EXCEEDED = 905;
    static final int WISPR_FON_HOTSPOT_LIMIT_EXCEEDED = 906;
    static final int WISPR_FON_NOT_AUTHORIZED = 907;
    static final int WISPR_FON_CUSTOMIZED_PARTNER_ERROR = 908;
    static final int WISPR_FON_INTERNAL_ERROR = 909;
    static final int WISPR_FON_UNKNOWN_ERROR = 910;
    static final int WISPR_FON_INVALID_TEMPORARY_CREDENTIAL = 911;
    static final int WISPR_FON_AUTHORIZATION_CONN_ERROR = 912;
    /**
     * Has no case in getErrorMessage, so it goes through the default branch to the generic
     * unknown-error string, not to the FON unknown-error string used for 910.
     */
    public static final int WISPR_UNKNOWN_ERROR = -111;

    /**
     * Marker with SOURCE retention and no list of values, so neither the compiler nor the runtime
     * restricts which ints are passed where it appears.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WisprErrorCode {
    }

    @WisprErrorCode
    private final int errorCode;

    /**
     * Stores the code as given; a code without a case later yields the generic message rather than
     * failing.
     */
    public WisprAuthenticationErrorModel(@WisprErrorCode int errorCode) {
        this.errorCode = errorCode;
    }

    @WisprErrorCode
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * context must be non-null, since getResources is called on it directly.
     */
    public String getErrorMessage(Context context) {
        return getErrorMessage(context.getResources());
    }

    /**
     * Each branch calls resources.getString, so a string id missing from the app throws
     * Resources.NotFoundException here, not at construction. Example: a model built with 902
     * returns the wispr_fon_exception_invalid_credential text, while 904, which has no constant,
     * falls to default.
     */
    public String getErrorMessage(Resources resources) {
        String message;
        switch (errorCode) {
            case WISPR_LOGIN_FAILED:
                message = resources.getString(R.string.wispr_failed);
                break;
            case WISPR_AUTH_SERVER_ERR:
                message = resources.getString(R.string.wispr_auth_server_timeout);
                break;
            case WISPR_NETWORK_ADMIN_ERROR:
                message = resources.getString(R.string.wispr_network_admin_error);
                break;
            case WISPR_PROXY_DETECTION_OP:
                message = resources.getString(R.string.wispr_proxy_detect_operation);
                break;
            // A logoff-succeeded code also flows through this error model and gets its own message
            // string.
            case WISPR_LOGOFF_SUCCEEDED:
                message = resources.getString(R.string.wispr_logooff_succeeded);
                break;
            case WISPR_LOGIN_ABORTED:
                message = resources.getString(R.string.wispr_login_aborted);
                break;
            case WISPR_INVALID_SESSION:
                message = resources.getString(R.string.wispr_invalid_session);
                break;
            case WISPR_INVALID_WISPR_REQ:
                message = resources.getString(R.string.wispr_invalid_state);
                break;
            case WISPR_MTU_AAA_MESS_TOO_BIG:
                message = resources.getString(R.string.wispr_message_too_big);
                break;
            case WISPR_PROTOCOL_ERROR:
                message = resources.getString(R.string.wispr_protocol_err);
                break;
            case WISPR_ACCESS_GATEWAY_INTERNAL_ERROR:
                message = resources.getString(R.string.wispr_accesss_gateway_internal_error);
                break;
            case WISPR_FON_NOT_ENOUGH_CREDIT:
                message = resources.getString(R.string.wispr_fon_not_enough_credit);
                break;
            case WISPR_FON_INVALID_CREDENTIALS:
                message = resources.getString(R.string.wispr_fon_exception_invalid_credential);
                break;
            case WISPR_FON_BLACKLISTED:
                message = resources.getString(R.string.wispr_fon_blacklisted);
                break;
            case WISPR_FON_USER_LIMIT_EXCEEDED:
                message = resources.getString(R.string.wispr_fon_user_limit_exceeded);
                break;
            case WISPR_FON_HOTSPOT_LIMIT_EXCEEDED:
                message = resources.getString(R.string.wispr_fon_hotspot_limit_exceeded);
                break;
            // Shares the invalid-credentials string with WISPR_FON_INVALID_CREDENTIALS, so editing
            // that resource changes the text for both 902 and 907.
            case WISPR_FON_NOT_AUTHORIZED:
                message = resources.getString(R.string.wispr_fon_exception_invalid_credential);
                break;
            case WISPR_FON_CUSTOMIZED_PARTNER_ERROR:
                message = resources.getString(R.string.wispr_fon_customized_partner_error);
                break;
            case WISPR_FON_INTERNAL_ERROR:
                message = resources.getString(R.string.wispr_fon_internal_error);
                break;
            case WISPR_FON_UNKNOWN_ERROR:
                message = resources.getString(R.string.wispr_fon_unknown_error);
                break;
            case WISPR_FON_INVALID_TEMPORARY_CREDENTIAL:
                message = resources.getString(R.string.wispr_fon_invalid_temporary_credential);
                break;
            case WISPR_FON_AUTHORIZATION_CONN_ERROR:
                message = resources.getString(R.string.wispr_fon_authorization_connection_error);
                break;
            // Catches WISPR_UNKNOWN_ERROR (-111) and every code not listed above, so each path
            // assigns a message before the return.
            default:
                message = resources.getString(R.string.wispr_unknown_error);
                break;
        }
        return message;
    }

    @Override
    public String toString() {
        // Uses the simple class name as the label, e.g.
        // WisprAuthenticationErrorModel{errorCode=102}.
        return MoreObjects.toStringHelper(getClass().getSimpleName())
                .add("errorCode", errorCode)
                .toString();
    }
}
