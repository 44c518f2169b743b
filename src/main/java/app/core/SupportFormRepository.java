/*
 * Reaches the backend's help API for the support screens. Each method passes its arguments
 * unchanged to one API call and returns that call's Single; requests run only when a caller
 * subscribes, and errors arrive through the Single. Threading and error handling are left to the
 * presenters.
 */
package app.core;

import com.meldalio.oneapp.helpandsupport.api.entities.NewSupportTicket;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingDateResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingItemResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

import java.util.List;

import io.reactivex.Single;

/**
 * The help and support data source: the ticket list's pages, the support form's choices and the
 * new tickets, from the backend's help API.
 */
public class SupportFormRepository extends ApiClient<HelpApi> {

    public SupportFormRepository(ApiClientFactory apiService, RemoteApi.ApiResponseHandler cache) {
        // The base URL comes from the same factory passed to the base class, along with the API
        // interface type.
        super(apiService, cache, apiService.getBaseUrl(), HelpApi.class);
    }

    /**
     * The page number is passed through unchanged; the ticket list asks for page 1 first and then
     * for page + 1.
     */
    public Single<SupportTicketResponse> getTickets(int page) {
        return apiInterface.getTickets(page);
    }

    public Single<SupportTicketDetail> getTicketDetail(String ticketId) {
        return apiInterface.getTicketDetail(ticketId);
    }

    public Single<NewSupportTicket> createTicket(NewSupportTicket ticket) {
        return apiInterface.createTicket(ticket);
    }

    public Single<SupportFormCategoryResponse> getCategories() {
        return apiInterface.getCategories();
    }

    public Single<BillingAccounts> getBillingAccounts() {
        return apiInterface.getBillingAccounts();
    }

    public Single<List<BillingDateResponse>> getBillingDates(String billingAccountId) {
        return apiInterface.getBillingDates(billingAccountId);
    }

    public Single<BillingItemResponse> getBillingItems(String billDateId) {
        return apiInterface.getBillingItems(billDateId);
    }
}
