/*
 * Builds the messaging SDK's authentication params in one of two flows chosen by help-and-support
 * settings. The auth flow reuses a stored JWT or asks the bundle service for a new one. The
 * request sends a JSON array of customer and personal records built from chat preferences, and any
 * newly generated token is saved back to preferences. The unauth flow passes the stored auth code.
 * Both flows add the stored certificate pinning key.
 */
package app.core

import android.util.Base64

import com.evdedex.infra.auth.LPAuthenticationParams
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider

import java.nio.charset.Charset

import org.json.JSONArray
import org.json.JSONObject

class AuthParamsBuilder(private val prefs: ChatPreferences, private val settingsProvider: dagger.Lazy<IHelpAndSupportSettingsProvider>, private val authService: dagger.Lazy<BundleService>) {

    fun buildAuthParams(isAgentInitiated: Boolean): LPAuthenticationParams {
        val authParams = LPAuthenticationParams()
        val settings = settingsProvider.get().getHelpAndSupportSettings()
        if (settings.liveChat.evdeDexDetails.isAuthFlowEnabled) {
            Logger.d("Auth flow")
            var jwt = prefs.prefs.getString(prefs.jwtTokenKey)
            // A new token is requested when none is stored, when its exp claim has passed, or
            // whenever the chat is agent-initiated, even if the stored token is still valid.
            if (jwt == null || isTokenExpired(jwt) || isAgentInitiated) {
                Logger.d("Generating new token")
                val sdeInfo = JSONArray()
                buildSdeInfo(sdeInfo)
                jwt = authService.get().generateToken(sdeInfo, prefs.prefs.getString(prefs.userNameKey, ""), prefs.prefs.getString(prefs.phoneNumberKey, ""))
                // Only a non-null token is persisted, so a failed generation leaves the previous
                // stored value in place.
                if(jwt != null) {
                    prefs.prefs.setString(prefs.jwtTokenKey, jwt)
                }
            }
            authParams.setHostAppJWT(jwt)
        } else {
            Logger.d("UnAuth flow")
            val authKey = prefs.prefs.getString(prefs.authCodeKey, "")
            authParams.setAuthKey(authKey)
        }

        // Added in both flows, even when no public key is stored and the value is empty.
        val certificateKey = prefs.prefs.getString(prefs.publicKeyKey, "")
        authParams.addCertificatePinningKey(certificateKey)

        return authParams
    }

    /**
     * Appends two entries to the given array, in order: a ctmrinfo record with customer id, user
     * name and ctype, then a personal record with first and last name and a single contacts entry
     * holding email and phone. Unset preferences become empty strings.
     */
    fun buildSdeInfo(sdeInfo: JSONArray) {
        val customerInfoType = JSONObject()
        customerInfoType.put("type", "ctmrinfo")

        val customerInfo = JSONObject()
        customerInfo.put("customerId", prefs.prefs.getString(prefs.idKey, ""))
        customerInfo.put("userName", prefs.prefs.getString(prefs.userNameKey, ""))
        customerInfo.put("ctype", authService.get().getCType())

        customerInfoType.put("info", customerInfo)
        Logger.d("buildSDE customerInfo $customerInfoType")
        sdeInfo.put(customerInfoType)


        val personalInfoType = JSONObject()
        personalInfoType.put("type", "personal")

        val personalInfo = JSONObject()
        personalInfo.put("firstname", prefs.prefs.getString(prefs.firstNameKey, ""))
        personalInfo.put("lastname", prefs.prefs.getString(prefs.lastNameKey, ""))

        val contacts = JSONArray()
        val contactDetails = JSONObject()
        contactDetails.put("email", prefs.prefs.getString(prefs.emailKey, ""))
        contactDetails.put("phone", prefs.prefs.getString(prefs.phoneNumberKey, ""))
        contacts.put(contactDetails)

        personalInfo.put("contacts", contacts)
        personalInfoType.put("personal", personalInfo)
        Logger.d("buildSDE personalInfo $personalInfoType")
        sdeInfo.put(personalInfoType)
    }

    companion object {

        // Reads the "exp" claim (seconds) from the token's payload segment
        private fun isTokenExpired(token: String): Boolean {
            val parts = token.split(".")
            // A token without at least three dot-separated segments is treated as not expired, so
            // it is kept and reused.
            if (parts.size < 3) {
                return false
            }
            try {
                // The payload is base64url without padding, so the URL_SAFE and NO_PADDING flags
                // must match or decoding fails.
                val decodedToken = Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                val partsInText = String(decodedToken, Charset.forName("UTF-8"))
                val json = JSONObject(partsInText)
                val expiryInSecs = json.getLong("exp")
                // exp is in seconds and the clock in milliseconds, so exp is scaled by 1000; for
                // example, exp 1700 counts as expired once currentTimeMillis passes 1,700,000.
                if (System.currentTimeMillis() > expiryInSecs * 1000) {
                    Logger.d("Token got expired..generate new one")
                    return true
                }
            } catch (ignored: Exception) {
            }

            // Decode errors, bad JSON and a missing exp claim all land here, so an unreadable
            // token counts as not expired.
            return false
        }
    }
}
