/*
 * Holds settings for a Google API client: the account, the requested scopes, extra scopes per API,
 * the realm, the token type, the access policy and a refresh flag, plus a mutable session id. The
 * constructor turns null inputs into empty collections. It also precomputes allScopes as the union
 * of the requested scopes with every per-API scope set. ClientConfigBuilder collects values and
 * calls that constructor. getScopesFor returns the scopes needed for one API.
 */
package app.core;

import android.accounts.Account;
import android.content.Context;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientConfig {
    public final Account account;
    private final View view;
    public Integer sessionId;
    private final Set<Scope> requestedScopes;
    private final int optionFlags;
    private final Set<Scope> allScopes;
    public final Map<ApiKey<?>, ApiScopeSettings> scopeMap;
    private final String tokenType;
    public final String realm;
    public final AccessPolicy policy;
    private final boolean forceRefresh;

    public static ClientConfig create(Context context) {
        return new ClientSettingsFactory.Builder(context).build();
    }

    public ClientConfig(Account account2, Set<Scope> set, Map<ApiKey<?>, ApiScopeSettings> map, int i, View view2, String str, String str2, AccessPolicy accessPolicy, boolean z) {
        this.account = account2;
        // A null set becomes an empty set and any other set is wrapped as an unmodifiable view. A
        // null map becomes an empty map, and a non-null map is kept as passed, without a copy.
        this.requestedScopes = set == null ? Collections.emptySet() : Collections.unmodifiableSet(set);
        this.scopeMap = map == null ? Collections.emptyMap() : map;
        this.view = view2;
        this.optionFlags = i;
        this.realm = str;
        this.tokenType = str2;
        this.policy = accessPolicy;
        this.forceRefresh = z;
        // Example: requested {A} plus one API entry holding {B, A} gives allScopes {A, B}, because
        // the HashSet drops the duplicate. Every ApiScopeSettings.scopes must be non-null here, or
        // addAll throws.
        HashSet hashSet = new HashSet(this.requestedScopes);
        for (ApiScopeSettings apiScopeSettings : this.scopeMap.values()) {
            hashSet.addAll(apiScopeSettings.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    @Deprecated
    public final String getAccountName() {
        // Returns null when no account was given.
        if (this.account != null) {
            return this.account.name;
        }
        return null;
    }

    public final Account getAccount() {
        return this.account;
    }

    public final Set<Scope> getRequestedScopes() {
        return this.requestedScopes;
    }

    public final Set<Scope> getAllScopes() {
        return this.allScopes;
    }

    public final Map<ApiKey<?>, ApiScopeSettings> getScopeMap() {
        return this.scopeMap;
    }

    public final String getTokenType() {
        return this.tokenType;
    }

    public final AccessPolicy getPolicy() {
        return this.policy;
    }

    public final void setSessionId(Integer num) {
        this.sessionId = num;
    }

    public final Set<Scope> getScopesFor(ApiKey<?> apiKey) {
        // Example: with requested {A}, a key whose settings hold {B} yields a new mutable set {A,
        // B}. An unknown key, or one with empty scopes, yields the unmodifiable requested set
        // itself.
        ApiScopeSettings settings = this.scopeMap.get(apiKey);
        if (settings != null && !settings.scopes.isEmpty()) {
            HashSet hashSet = new HashSet(this.requestedScopes);
            hashSet.addAll(settings.scopes);
            return hashSet;
        }
        return this.requestedScopes;
    }

    public final boolean isForceRefresh() {
        return this.forceRefresh;
    }

    /**
     * Builder whose setters return the builder for chaining. Fields with no setter here keep their
     * initial values: flags 0, AccessPolicy.DEFAULT, forceRefresh false, and null for the rest.
     */
    public static final class ClientConfigBuilder {
        private Account account;
        private boolean forceRefresh;
        private int optionFlags = 0;
        private AccessPolicy policy = AccessPolicy.DEFAULT;
        private ScopeSet<Scope> scopes;
        private Map<ApiKey<?>, ApiScopeSettings> scopeMap;
        private String realm;
        private String tokenType;
        private View view;

        public final ClientConfigBuilder setAccount(Account account2) {
            this.account = account2;
            return this;
        }

        public final ClientConfigBuilder addScopes(Collection<Scope> collection) {
            // The scope set is created lazily. If addScopes is never called, build passes null and
            // the config ends up with an empty requested set.
            if (this.scopes == null) {
                this.scopes = new ScopeSet<>();
            }
            this.scopes.addAll(collection);
            return this;
        }

        public final ClientConfigBuilder setRealm(String str) {
            this.realm = str;
            return this;
        }

        public final ClientConfigBuilder setTokenType(String str) {
            this.tokenType = str;
            return this;
        }

        public final ClientConfig build() {
            return new ClientConfig(this.account, this.scopes, this.scopeMap, this.optionFlags, this.view, this.realm, this.tokenType, this.policy, this.forceRefresh);
        }
    }

    /**
     * Extra scopes for one API. scopes must be non-null when a ClientConfig is constructed,
     * because the constructor adds them to allScopes.
     */
    public static final class ApiScopeSettings {
        public Set<Scope> scopes;
    }
}
