/*
 * Provides a single click listener type that retries loading on either the router configuration
 * page or the router details page, depending on which constructor built it.
 */
package app.core;

import android.view.View;

import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.configuration.RouterConfigurationFragment;
import com.meldalio.oneapp.homegateway.components.gatewaysettings.components.routerdetails.RouterDetailsFragment;

/** The retry buttons of the router settings pages, when reading the router failed. */
public final class ConfigRetry {

    /**
     * The private constructor means no instance is ever made; only the nested listener is used.
     */
    private ConfigRetry() {
    }

    public static final class RetryClickListener implements View.OnClickListener {

        /**
         * Exactly one of the two fields is non-null, chosen by the constructor that was called.
         */
        private final RouterConfigurationFragment configuration;
        private final RouterDetailsFragment details;

        public RetryClickListener(RouterConfigurationFragment fragment) {
            this.configuration = fragment;
            this.details = null;
        }

        public RetryClickListener(RouterDetailsFragment fragment) {
            this.configuration = null;
            this.details = fragment;
        }

        @Override
        public void onClick(View view) {
            // When configuration is null the details fragment must be set, and it is handed to
            // that page's static retry handler.
            if (configuration != null) {
                configuration.showConfigContent();
            } else {
                RouterDetailsFragment.handleRetryClick(details);
            }
        }
    }
}
