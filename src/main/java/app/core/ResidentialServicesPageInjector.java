package app.core;

import com.meldalio.oneapp.service.components.landing.pages.ResidentialServicesPage;

public final class ResidentialServicesPageInjector implements MembersInjector<ResidentialServicesPage> {

    /**
     * Assigns the IServiceBuilder to the page's mBuilder field.
     */
    public static void injectBuilder(ResidentialServicesPage instance, IServiceBuilder builder) {
        instance.mBuilder = builder;
    }
}
