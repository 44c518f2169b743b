// Stand-in for the operator's secure-store SDK (not served by any registry): the members the data-collection SDK's token cache calls; items kept in the app's SharedPreferences.
package de.meldalio.smartcredentials;

import android.content.Context;

public final class SecureStoreConfig {
    final Context context;
    final String identifier;
    final String alias;
    final ApiLogger logger;

    private SecureStoreConfig(Builder builder) {
        this.context = builder.context;
        this.identifier = builder.identifier;
        this.alias = builder.alias;
        this.logger = builder.logger;
    }

    public static final class Builder {
        private final Context context;
        private final String identifier;
        private String alias;
        private ApiLogger logger;

        public Builder(Context context, String identifier) {
            this.context = context.getApplicationContext();
            this.identifier = identifier;
        }

        public Builder logger(ApiLogger logger) {
            this.logger = logger;
            return this;
        }

        /** Whether the vendor's own key store protects the items; the stand-in keeps them in preferences either way. */
        public Builder enabled(boolean enabled) {
            return this;
        }

        public Builder alias(String alias) {
            this.alias = alias;
            return this;
        }

        public SecureStoreConfig build() {
            return new SecureStoreConfig(this);
        }
    }
}
