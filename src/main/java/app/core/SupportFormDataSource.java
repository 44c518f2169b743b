/*
 * Gathers the support form screen's data from two repositories: categories and ticket creation
 * from one, services and profiles from the other. Categories become (id, text) pairs for the
 * question type choice; products are copied into a list typed as IService; profiles and the
 * created ticket pass through unchanged. Every method returns a Single and sets no schedulers of
 * its own.
 */
package app.core;

import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.helpandsupport.api.entities.NewSupportTicket;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.serviceinterface.data.entities.service.IService;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;

/**
 * What the support form screen loads and sends: the question types (the help API's categories,
 * id and text), the customer's services and profile, and the new ticket.
 */
public class SupportFormDataSource {

    private final AddonsRepository serviceRepository;
    private final SupportFormRepository questionRepository;

    public SupportFormDataSource(AddonsRepository serviceRepository, SupportFormRepository questionRepository) {
        this.serviceRepository = serviceRepository;
        this.questionRepository = questionRepository;
    }

    public Single<List<Pair<String, String>>> getQuestionTypes() {
        return questionRepository.getCategories().map(response -> {
            List<Pair<String, String>> types = new ArrayList<>();
            // A null category list gives an empty list rather than an error, as an empty one does.
            if (response.getCategories() != null) {
                for (SupportFormCategoryResponse.FormCategory category : response.getCategories()) {
                    types.add(Pair.make(category.getId(), category.getText()));
                }
            }
            return types;
        });
    }

    public Single<List<IService>> getServices() {
        // The copy lets a list of an IService subtype be returned as List<IService>.
        return serviceRepository.getProducts().map(products -> new ArrayList<IService>(products));
    }

    public Single<List<Profile>> getProfiles() {
        return serviceRepository.getProfiles();
    }

    public Single<NewSupportTicket> send(NewSupportTicket ticket) {
        return questionRepository.createTicket(ticket);
    }
}
