package app.core;

import com.meldalio.oneapp.helpandsupport.api.entities.NewSupportTicket;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingAccounts;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingDateResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.BillingItemResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.ActionTabUpdateRequest;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportFormCategoryResponse;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketDetail;
import com.meldalio.oneapp.helpandsupport.data.entity.SupportTicketResponse;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The backend's help and support requests: the customer's support tickets and the support form's
 * choices.
 */
public interface HelpApi {

    /** One page (from 1) of the customer's tickets, open and closed. */
    @GET("helpAndSupport/tickets")
    Single<SupportTicketResponse> getTickets(@Query("page") int page);

    /** Files a new ticket; the answer carries its id and number. */
    @POST("helpAndSupport/tickets")
    Single<NewSupportTicket> createTicket(@Body NewSupportTicket ticket);

    /** A ticket's details: the ticket, its contact details and its notification channel. */
    @GET("helpAndSupport/tickets/{ticketId}")
    Single<SupportTicketDetail> getTicketDetail(@Path("ticketId") String ticketId);

    /** Saves a change to a ticket's contact details or notification channel. */
    @PUT("helpAndSupport/tickets/{ticketId}/actionTabs")
    Completable updateActionTab(@Path("ticketId") String ticketId, @Body ActionTabUpdateRequest request);

    @GET("helpAndSupport/supportForm/categories")
    Single<SupportFormCategoryResponse> getCategories();

    @GET("helpAndSupport/supportForm/billingAccounts")
    Single<BillingAccounts> getBillingAccounts();

    @GET("helpAndSupport/supportForm/billingAccounts/{accountId}/billDates")
    Single<List<BillingDateResponse>> getBillingDates(@Path("accountId") String accountId);

    @GET("helpAndSupport/supportForm/billDates/{billDateId}/items")
    Single<BillingItemResponse> getBillingItems(@Path("billDateId") String billDateId);
}
