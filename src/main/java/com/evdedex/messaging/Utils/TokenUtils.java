/*
 * Reads claims from a JWT's payload segment without checking its signature, to judge expiry and
 * pull subject ids. Each method splits on dots, needs at least three segments, URL-safe Base64
 * decodes the second one and parses it as JSON. A parse failure is logged and gives false or an
 * empty string. The expiry buffer comes from configuration on first use and is cached statically.
 */
package com.evdedex.messaging.Utils;

import android.text.TextUtils;
import android.util.Base64;

import com.evdedex.infra.configuration.Configuration;
import com.evdedex.infra.log.LPMobileLog;
import app.core.R;

import java.util.Date;

import org.json.JSONObject;

public class TokenUtils {

    public static final String TAG = TokenUtils.class.getSimpleName();
    /**
     * Seconds of margin before "exp". The value -1 means it has not been loaded yet.
     */
    private static int jwtExpirationBuffer = -1;

    public static boolean isJwtExpired(String jwtToken){

        if(jwtExpirationBuffer == -1)
            jwtExpirationBuffer = Configuration.getInteger(R.integer.lp_messaging_buffer_expiration_seconds);

        if (!TextUtils.isEmpty(jwtToken)) {
            LPMobileLog.d(TAG, "LOGIN_FLOW", "jwt exists, checking if expired..");
            //decode token payload
            String[] token = jwtToken.split("\\.");
            // A token with fewer than three segments is reported as not expired.
            if(token.length < 3)
                return false;
            try {
                byte[] data = Base64.decode(token[1], Base64.URL_SAFE);
                String text = new String(data, "UTF-8");
                JSONObject jObject = new JSONObject(text);
                // getLong throws if "exp" or "iat" is missing. That is caught below, so the result
                // is false.
                Long exp = jObject.getLong("exp");
                Long iat = jObject.getLong("iat");
                // JWT times are in seconds; Date needs milliseconds.
                Date expDate = new Date(exp*1000);
                Date iatDate = new Date(iat*1000);
                LPMobileLog.d(TAG, "LOGIN_FLOW", "expiration = " + expDate.toString());
                LPMobileLog.d(TAG, "LOGIN_FLOW", "iat = " + iatDate.toString());
                if(isGoingToExpire(exp*1000)){
                    LPMobileLog.d(TAG, "LOGIN_FLOW", "JWT is expired or about to.. ");
                    return true;
                }
                LPMobileLog.d(TAG, "LOGIN_FLOW", "JWT is still valid ");
                return false;

            } catch (Exception e) {
                LPMobileLog.e(TAG, e);
            }
        }
        return false;
    }

    private static boolean isGoingToExpire(long expMilis){
        long currtLong = System.currentTimeMillis();
        long bufferMilis = 1000 * jwtExpirationBuffer;
        // Example: with a 60 s buffer and exp 30 s from now, now + 60000 is greater than exp, so
        // the token counts as expiring.
        if(currtLong + bufferMilis > expMilis)
            return true;
        return false;
    }

    public static String getOriginalConsumerIdFromJWT(String jwtToken){
        String consumerId = "";

        if (!TextUtils.isEmpty(jwtToken)) {
            LPMobileLog.d(TAG, "LOGIN_FLOW", "Getting original consumerId from jwt");

            //decode token payload
            String[] token = jwtToken.split("\\.");
            if(token.length < 3)
                return "";

            try {
                byte[] data = Base64.decode(token[1], Base64.URL_SAFE);
                String text = new String(data, "UTF-8");
                JSONObject jObject = new JSONObject(text);
                // The id is the "sub" field inside the "lp.ext" object. If that object is absent,
                // the result stays "".
                JSONObject jExtension = jObject.optJSONObject("lp.ext");

                if(jExtension!=null){
                    consumerId=jExtension.optString("sub");
                }

            } catch (Exception e) {
                LPMobileLog.e(TAG, e);
            }
        }

        return consumerId;
    }

    public static String getConsumerUserId(String jwtToken){

        String consumerId = "";

        if (!TextUtils.isEmpty(jwtToken)) {
            LPMobileLog.d(TAG, "LOGIN_FLOW", "Getting original consumerId from jwt");

            //decode token payload
            String[] token = jwtToken.split("\\.");
            if(token.length < 3)
                return "";

            try {
                byte[] data = Base64.decode(token[1], Base64.URL_SAFE);
                String text = new String(data, "UTF-8");
                JSONObject jObject = new JSONObject(text);
                // This reads the top-level "sub" claim; optString returns "" when it is absent.
                consumerId = jObject.optString("sub");

            } catch (Exception e) {
                LPMobileLog.e(TAG, e);
            }
        }

        return consumerId;
    }
}
