/*
 * Gson sends this as the JSON body of the token request, mapping client ID, secret, instance UUID
 * and realm to the keys cid, cls, uid and rlm.
 */
package de.meldalio.collect.oneclient.auth;

import com.google.gson.annotations.SerializedName;

/**
 * Body for request token api.
 */
class TokenRequestBody {
    @SerializedName("cid")
    private final String mCid;
    @SerializedName("cls")
    private final String mCls;
    @SerializedName("uid")
    private final String mUid;
    @SerializedName("rlm")
    private final String mRlm;

    TokenRequestBody(String clientId, String clientSecret, String uuid, String realm) {
        mCid = clientId;
        mCls = clientSecret;
        mUid = uuid;
        mRlm = realm;
    }
}
