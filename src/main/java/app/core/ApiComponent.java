package app.core;

/**
 * The help API's client as the ticket's action-tab interactors reach it.
 */
public final class ApiComponent {

    public final SupportFormRepository apiClient;

    public ApiComponent(SupportFormRepository apiClient) {
        this.apiClient = apiClient;
    }
}
