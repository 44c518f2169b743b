// Stand-in for the com.evdedex messaging SDK (a vendor chat SDK that no registry serves): only the
// members the app calls, keeping its state in memory; it reaches no service.
package com.evdedex.infra.auth;

import java.util.ArrayList;
import java.util.List;

/** How the consumer signs in: a host app JWT (authenticated) or an auth key, and the pinned keys. */
public class LPAuthenticationParams {
    private String hostAppJWT;
    private String authKey;
    private final List<String> certificatePinningKeys = new ArrayList<>();

    public LPAuthenticationParams setHostAppJWT(String hostAppJWT) {
        this.hostAppJWT = hostAppJWT;
        return this;
    }

    public LPAuthenticationParams setAuthKey(String authKey) {
        this.authKey = authKey;
        return this;
    }

    public LPAuthenticationParams addCertificatePinningKey(String key) {
        if (key != null && !key.isEmpty()) {
            certificatePinningKeys.add(key);
        }
        return this;
    }

    public String getHostAppJWT() {
        return hostAppJWT;
    }

    public String getAuthKey() {
        return authKey;
    }

    public List<String> getCertificatePinningKeys() {
        return certificatePinningKeys;
    }

    /** Signed in by a JWT or an auth key. */
    public boolean isAuthenticated() {
        return (hostAppJWT != null && !hostAppJWT.isEmpty()) || (authKey != null && !authKey.isEmpty());
    }
}
