package app.core;

/**
 * The digital banking screen's data: the service API and the services of the user.
 */
public class DigitalBankingInteractor {

    protected final AddonsRepository apiService;
    protected final AddonsRepository serviceRepository;

    public DigitalBankingInteractor(AddonsRepository apiService, AddonsRepository serviceRepository) {
        this.apiService = apiService;
        this.serviceRepository = serviceRepository;
    }
}
