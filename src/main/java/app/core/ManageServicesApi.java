/*
 * Declares the HTTP contract that Retrofit turns into a client for managing a customer's services.
 * It covers product and fixed-line details, value-added services, add-ons, tariff changes,
 * profiles, company views, data-sharing buckets, usage lists and SIM codes. Each method maps to
 * one endpoint. Its relative path is resolved against the client's base URL, @Path arguments fill
 * the braces, @Query arguments are appended after any query fixed in the template, and @Body
 * objects go through the configured converter. Every GET returns Single except
 * getHgwProductMapping, which returns Observable, and calls whose result body is ignored return
 * Completable. Because the RxJava types are lazy, no request is sent until someone subscribes.
 * Several reads name literal cache groups such as service_details, service_addons,
 * service_consumption, service_vas and profile, and several writes list those same strings under
 * CacheEvict.
 */
package app.core;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.hgwcore.data.WifiConfigAPI;
import com.meldalio.oneapp.hgwcore.data.WifiServiceStateRequest;
import com.meldalio.oneapp.service.api.request.BillSeparatorIdsRequest;
import com.meldalio.oneapp.service.api.request.CompanyPinServiceRequest;
import com.meldalio.oneapp.service.api.request.DetailedProductRequest;
import com.meldalio.oneapp.service.api.request.RenameServiceRequest;
import com.meldalio.oneapp.service.api.request.TariffConfirmRequest;
import com.meldalio.oneapp.service.api.request.TransferDataReq;
import com.meldalio.oneapp.service.api.request.TvChangePinRequest;
import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceRequest;
import com.meldalio.oneapp.service.api.request.UpdatePrepaidBalanceResponse;
import com.meldalio.oneapp.service.api.request.UpgradeTariffRequest;
import com.meldalio.oneapp.service.api.request.ValidateProfileRequest;
import com.meldalio.oneapp.service.api.request.ValueAddedServiceStateRequest;
import com.meldalio.oneapp.service.api.request.VasBillSeparatorRequest;
import com.meldalio.oneapp.service.api.response.AddonServicesResponse;
import com.meldalio.oneapp.service.api.response.AddonsResponse;
import com.meldalio.oneapp.service.api.response.BillSeparatorIdResponse;
import com.meldalio.oneapp.service.api.response.CategoryAddonsResponse;
import com.meldalio.oneapp.service.api.response.CompanyDetailResponse;
import com.meldalio.oneapp.service.api.response.CompanyServicesSearchResponse;
import com.meldalio.oneapp.service.api.response.ConnectedServices;
import com.meldalio.oneapp.service.api.response.DisconnectBundleResponse;
import com.meldalio.oneapp.service.api.response.ManageBusinessCallDetailResponse;
import com.meldalio.oneapp.service.api.response.ProductOrderResponse;
import com.meldalio.oneapp.service.api.response.PukCodeResponse;
import com.meldalio.oneapp.service.api.response.TariffConfirmResponse;
import com.meldalio.oneapp.service.api.response.UpgradeTariffResponse;
import com.meldalio.oneapp.service.api.response.ValidateProfileResponse;
import com.meldalio.oneapp.service.data.entities.Coupon;
import com.meldalio.oneapp.service.data.entities.calllist.BillingCyclesResponse;
import com.meldalio.oneapp.service.data.entities.calllist.CallList;
import com.meldalio.oneapp.service.data.entities.callsequence.CallSequence;
import com.meldalio.oneapp.service.data.entities.callsequence.CallSequenceDetail;
import com.meldalio.oneapp.service.data.entities.callsequence.State;
import com.meldalio.oneapp.service.data.entities.companyoverview.CallMeBackRequest;
import com.meldalio.oneapp.service.data.entities.companyoverview.CompanyOverview;
import com.meldalio.oneapp.service.data.entities.downloadattachments.Documents;
import com.meldalio.oneapp.service.data.entities.juvohistory.JuvoHistory;
import com.meldalio.oneapp.service.data.entities.manageshareddata.SharedDataDetail;
import com.meldalio.oneapp.service.data.entities.profile.ManageableAsset;
import com.meldalio.oneapp.service.data.entities.profile.Profile;
import com.meldalio.oneapp.service.data.entities.service.Addon;
import com.meldalio.oneapp.service.data.entities.service.DashboardConsumption;
import com.meldalio.oneapp.service.data.entities.service.ESimCancelRequest;
import com.meldalio.oneapp.service.data.entities.service.ESimRequest;
import com.meldalio.oneapp.service.data.entities.service.InstanceService;
import com.meldalio.oneapp.service.data.entities.service.Product;
import com.meldalio.oneapp.service.data.entities.service.ProductOffering;
import com.meldalio.oneapp.service.data.entities.service.ReconnectServiceRequest;
import com.meldalio.oneapp.service.data.entities.service.ReconnectServiceResponse;
import com.meldalio.oneapp.service.data.entities.service.ServiceOutageDetail;
import com.meldalio.oneapp.service.data.entities.service.SimInfo;
import com.meldalio.oneapp.service.data.entities.service.SimInfoRequest;
import com.meldalio.oneapp.service.data.entities.service.SlaveSimInfo;
import com.meldalio.oneapp.service.data.entities.service.TopupHistoryResponse;
import com.meldalio.oneapp.service.data.entities.service.UpdateSlaveSimRequestBody;
import com.meldalio.oneapp.service.data.entities.service.details.DetailedProduct;
import com.meldalio.oneapp.service.data.entities.service.details.ExtraData;
import com.meldalio.oneapp.service.data.entities.service.details.MnpPin;
import com.meldalio.oneapp.service.data.entities.service.details.TariffCancelRequest;
import com.meldalio.oneapp.service.data.entities.service.details.TariffChangeContainer;
import com.meldalio.oneapp.service.data.entities.service.details.VasStateChangeResponse;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.CustomizeTariffDetail;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.PlanChangeDetail;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffPendingDetail;
import com.meldalio.oneapp.service.data.entities.tariffupgrade.TariffUpgradeDetail;
import com.meldalio.oneapp.service.data.entities.usagealerts.UsageAlertsResponse;
import com.meldalio.oneapp.serviceinterface.data.AvailableRecipients;
import com.meldalio.oneapp.serviceinterface.data.ExistingBuckets;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.HgwProductMapping;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinReset;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.TvPinStatus;
import com.meldalio.oneapp.serviceinterface.data.entities.service.CallBarringResponse;
import com.meldalio.oneapp.service.api.request.ProductOrderRequest;
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberDetailResponse;
import com.meldalio.oneapp.serviceinterface.data.entities.service.SecondNumberExceptionRequest;
import com.meldalio.oneapp.serviceinterface.data.entities.service.TariffEligibilityResponse;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedService;
import com.meldalio.oneapp.serviceinterface.data.entities.service.ValueAddedServices;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import io.reactivex.Observable;

/**
 * Responsible for dealing with manage services feature
 * Retrofit contracts for the backend requests of the manage services operations
 */
@Api
public interface ManageServicesApi {

    /**
     * Reads one call-barring configuration. The returned CallBarringResponse is the same type that
     * updateCallBarring takes as its body, so an edited copy of this result can be sent back.
     */
    @GET("manageServices/callBarring/{callBarringId}/details")
    Single<CallBarringResponse> getCallBarringDetail(@Path("callBarringId") String callBarringId);

    /**
     * Writes call-barring settings under the parent VAS id and returns the server's resulting
     * state. The path value is the parent VAS id, not the call-barring id that
     * getCallBarringDetail takes.
     */
    @PUT("manageServices/callBarring/{parentVasId}")
    Single<CallBarringResponse> updateCallBarring(@Path("parentVasId") String parentVasId, @Body CallBarringResponse callBarringRequest);

    /**
     * Fetches outage information for one product. A null productId makes Retrofit throw while
     * building the request, because path values may not be null.
     */
    @GET("manageServices/serviceOutage/{productId}")
    Single<ServiceOutageDetail> getServiceOutage(@Path("productId") String productId);

    /**
     * The no-cache header asks any HTTP cache on the way to revalidate before reusing a stored
     * copy. This keeps slave-SIM details current after a change made through
     * updateSlaveSimInstance.
     */
    @GET("manageServices/slaveSim/{slaveSIMCardsServiceId}/details")
    @Headers("Cache-Control: no-cache")
    Single<SlaveSimInfo> getSlaveSimInfo(@Path("slaveSIMCardsServiceId") String slaveSIMCardsServiceId);

    /**
     * Updates one slave SIM card instance. The path takes the instance service id, which is a
     * different id from the one getSlaveSimInfo takes.
     */
    @PUT("manageServices/slaveSim/instance/{slaveSIMCardInstanceServiceId}")
    Single<InstanceService> updateSlaveSimInstance(@Path("slaveSIMCardInstanceServiceId") String slaveSIMCardInstanceServiceId, @Body UpdateSlaveSimRequestBody simRequestBody);

    /**
     * Lists the value-added services of a service. getValueAddedService hits the same base path
     * with /detail appended and returns a single ValueAddedService.
     */
    @GET("valueAddedServices/{serviceId}")
    Single<ValueAddedServices> getValueAddedServices(@Path("serviceId") String serviceId);

    @GET("valueAddedServices/{serviceId}/detail")
    Single<ValueAddedService> getValueAddedService(@Path("serviceId") String serviceId);

    /**
     * Pages through the product's history. page is a primitive int, so it is always sent; page 0
     * goes out as page=0 rather than being left off.
     */
    @GET("manageServices/product/{id}/juvo/history")
    Single<JuvoHistory> getJuvoHistory(@Path("id") String serviceId, @Query("page") int page);

    /**
     * Same endpoint and parameters as getJuvoHistory, differing only in the no-cache header, for
     * reads that must not reuse a stored copy.
     */
    @GET("manageServices/product/{id}/juvo/history")
    @Headers("Cache-Control: no-cache")
    Single<JuvoHistory> getJuvoHistoryNoCache(@Path("id") String serviceId, @Query("page") int page);

    /** A business-calls configuration's time rule; answers the business-calls service's configurations. */
    @PUT("valueAddedServices/{serviceId}/rule")
    Single<ValueAddedServices> updateServiceRule(@Path("serviceId") String serviceId,
                                                 @Body com.meldalio.oneapp.service.data.entities.vas.ServiceStateRule rule);

    /**
     * Sends a full ValueAddedServices object to the v2 endpoint under the parent VAS id. The same
     * type serves as both the body and the result.
     */
    @PUT("v2/valueAddedServices/{parentVasId}")
    Single<ValueAddedServices> updateParentVas(@Path("parentVasId") String parentVasId,
                                            @Body ValueAddedServices valueAddedServices);

    /**
     * Posts shared-data settings built from ValueAddedServices and returns a SharedDataDetail. Its
     * CacheEvict names service_vas, the group that getSharedDataDetail reads through.
     */
    @POST("manageServices/v2/updateSharedData/{parentVasId}")
    @CacheEvict("service_vas")
    Single<SharedDataDetail> updateSharedData(@Path("parentVasId") String parentVasId,
                                           @Body ValueAddedServices valueAddedServices);

    @PUT("valueAddedServices/{vasId}/state/?vasDelay=true")
    Single<ValueAddedService> changeValueAddedServiceState(@Path("vasId") String vasId, @Body ValueAddedServiceStateRequest valueAddedServiceStateRequest);

    /**
     * Fetches full product details as a POST so that a DetailedProductRequest body can travel with
     * the query flags. Each primitive boolean is always sent as true or false.
     * isRequestPrepaidBalaceDetails is a boxed Boolean, so null removes prepaidBalanceDetails from
     * the URL, and a null profileId likewise removes profileId. The argument named
     * isPinResetRequired is sent as enableVasCategories.
     */
    @POST("manageServices/product/{id}/details/?enableFreeUnit=true&vasDelay=true")
    @Cache("service_details")
    Single<DetailedProduct> getDetailedProduct(
            @Path("id") String productId,
            @Query("tariffOfferEnable") boolean isPullAndMigrateEnabled,
            @Body DetailedProductRequest payload,
            @Query("transferUnitsEnabled") boolean isShareUnitsEnabled,
            @Query("prepaidBalanceDetails") Boolean isRequestPrepaidBalaceDetails,
            @Query("serviceOutageEnabled") boolean serviceOutagedetailsEnable,
            @Query("devicesWithEMI") boolean isDevicesWithEmiDetailsEnable,
            @Query("enableVasCategories") boolean isPinResetRequired,
            @Query("serviceOnboarding") boolean serviceOnboaringRequired,
            @Query("profileId") String profileId,
            @Query("enableExtraData") boolean enableExtraDataRequired,
            @Query("disableDocumentManagement") boolean disableDocumentManagement,
            @Query("checkCancelEligibility") boolean checkCancelEligibility
    );

    /**
     * GET counterpart of getDetailedProduct with the same flags and no request body. Both carry
     * the service_details cache group and the fixed enableFreeUnit and vasDelay parameters.
     */
    @GET("manageServices/product/{id}/details/?enableFreeUnit=true&vasDelay=true")
    @Cache("service_details")
    Single<DetailedProduct> getDetailedProductWithVas(
            @Path("id") String productId,
            @Query("tariffOfferEnable") boolean isPullAndMigrateEnabled,
            @Query("transferUnitsEnabled") boolean isShareUnitsEnabled,
            @Query("prepaidBalanceDetails") Boolean isRequestPrepaidBalaceDetails,
            @Query("serviceOutageEnabled") boolean serviceOutagedetailsEnable,
            @Query("devicesWithEMI") boolean isDevicesWithEmiDetailsEnable,
            @Query("enableVasCategories") boolean isPinResetRequired,
            @Query("serviceOnboarding") boolean serviceOnboaringRequired,
            @Query("profileId") String profileId,
            @Query("enableExtraData") boolean enableExtraDataRequired,
            @Query("disableDocumentManagement") boolean disableDocumentManagement,
            @Query("checkCancelEligibility") boolean checkCancelEligibility
    );

    /**
     * Adds the userRelatedParty query, left off when relatedPartyId is null. Its template fixes
     * only enableFreeUnit=true, without vasDelay.
     */
    @GET("manageServices/product/{id}/details/?enableFreeUnit=true")
    @Cache("service_details")
    Single<DetailedProduct> getDetailedProductForUser(
            @Path("id") String productId,
            @Query("tariffOfferEnable") boolean isPullAndMigrateEnabled,
            @Query("userRelatedParty") String relatedPartyId,
            @Query("transferUnitsEnabled") boolean isShareUnitsEnabled,
            @Query("prepaidBalanceDetails") Boolean isRequestPrepaidBalaceDetails,
            @Query("serviceOutageEnabled") boolean serviceOutagedetailsEnable,
            @Query("devicesWithEMI") boolean isDevicesWithEmiDetailsEnable,
            @Query("enableVasCategories") boolean isPinResetRequired,
            @Query("serviceOnboarding") boolean serviceOnboaringRequired,
            @Query("profileId") String profileId,
            @Query("enableExtraData") boolean enableExtraDataRequired,
            @Query("disableDocumentManagement") boolean disableDocumentManagement,
            @Query("checkCancelEligibility") boolean checkCancelEligibility
    );

    /**
     * Cancels an eSIM order with a PUT on the same path that orderEsim POSTs to. Only completion
     * or an error comes back.
     */
    @PUT("manageServices/esimOrder")
    Completable cancelEsimOrder(@Body ESimCancelRequest cancelEsimRequest);

    /**
     * Plain product lookup with no flags and no cache annotation.
     */
    @GET("manageServices/product/{id}")
    Single<Product> getProduct(@Path("id") String productId);

    /**
     * Both flags are boxed Booleans, so passing null drops that parameter instead of sending
     * false.
     */
    @GET("manageServices/productList")
    Single<List<Product>> getProductList(@Query("subscriptionServiceEnabled") Boolean isSubscriptionServiceEnabled,
                                      @Query("devicesWithEMI") Boolean isDevicewithEmiDetailsEnabled);

    /**
     * Fixed TV details through GET without a body. There are no transfer, prepaid, EMI, profile or
     * extra-data flags, unlike the mobile detail reads.
     */
    @GET("manageServices/fixedTVProduct/{id}/details/?enableFreeUnit=true")
    @Cache("service_details")
    Single<DetailedProduct> getFixedTvProductDetails(
            @Path("id") String productId,
            @Query("tariffOfferEnable") boolean isPullAndMigrateEnabled,
            @Query("userRelatedParty") String relatedPartyId,
            @Query("serviceOutageEnabled") boolean serviceOutagedetailsEnable,
            @Query("enableVasCategories") boolean isPinResetRequired,
            @Query("serviceOnboarding") boolean serviceOnboaringRequired,
            @Query("disableDocumentManagement") boolean disableDocumentManagement
    );

    /**
     * Same parameters as getFixedTvProductDetails under the v2 path prefix, returning the same
     * DetailedProduct type.
     */
    @GET("manageServices/v2/fixedTVProduct/{id}/details/?enableFreeUnit=true")
    @Cache("service_details")
    Single<DetailedProduct> getFixedTvDetailsV2(
            @Path("id") String productId,
            @Query("tariffOfferEnable") boolean isPullAndMigrateEnabled,
            @Query("userRelatedParty") String relatedPartyId,
            @Query("serviceOutageEnabled") boolean serviceOutagedetailsEnable,
            @Query("enableVasCategories") boolean isPinResetRequired,
            @Query("serviceOnboarding") boolean serviceOnboaringRequired,
            @Query("disableDocumentManagement") boolean disableDocumentManagement
    );

    /**
     * POST form of the fixed TV detail read. It adds a DetailedProductRequest body and keeps the
     * same query flags.
     */
    @POST("manageServices/fixedTVProduct/{id}/details/?enableFreeUnit=true")
    @Cache("service_details")
    Single<DetailedProduct> getFixedTvProduct(
            @Path("id") String productId,
            @Query("tariffOfferEnable") boolean isPullAndMigrateEnabled,
            @Query("userRelatedParty") String relatedPartyId,
            @Body DetailedProductRequest payload,
            @Query("serviceOutageEnabled") boolean serviceOutagedetailsEnable,
            @Query("enableVasCategories") boolean isPinResetRequired,
            @Query("serviceOnboarding") boolean serviceOnboaringRequired,
            @Query("disableDocumentManagement") boolean disableDocumentManagement
    );

    /**
     * v2 path of getFixedTvProduct with an identical body and query parameters.
     */
    @POST("manageServices/v2/fixedTVProduct/{id}/details/?enableFreeUnit=true")
    @Cache("service_details")
    Single<DetailedProduct> getFixedTvProductV2(
            @Path("id") String productId,
            @Query("tariffOfferEnable") boolean isPullAndMigrateEnabled,
            @Query("userRelatedParty") String relatedPartyId,
            @Body DetailedProductRequest payload,
            @Query("serviceOutageEnabled") boolean serviceOutagedetailsEnable,
            @Query("enableVasCategories") boolean isPinResetRequired,
            @Query("serviceOnboarding") boolean serviceOnboaringRequired,
            @Query("disableDocumentManagement") boolean disableDocumentManagement
    );

    /**
     * Fixed internet details through GET. hgwDevices, taken from hgwDeviceDetailsRequired, is the
     * one flag specific to this product type.
     */
    @GET("manageServices/fixedInternetProduct/{id}/details/?enableFreeUnit=true")
    @Cache("service_details")
    Single<DetailedProduct> getFixedInternetProductDetails(
            @Path("id") String productId,
            @Query("tariffOfferEnable") boolean isPullAndMigrateEnabled,
            @Query("userRelatedParty") String relatedPartyId,
            @Query("hgwDevices") boolean hgwDeviceDetailsRequired,
            @Query("serviceOutageEnabled") boolean serviceOutagedetailsEnable,
            @Query("enableVasCategories") boolean isPinResetRequired,
            @Query("serviceOnboarding") boolean serviceOnboaringRequired,
            @Query("disableDocumentManagement") boolean disableDocumentManagement
    );

    /**
     * POST form of getFixedInternetProductDetails with a DetailedProductRequest body. Its query
     * flags match the GET version.
     */
    @POST("manageServices/fixedInternetProduct/{id}/details/?enableFreeUnit=true")
    @Cache("service_details")
    Single<DetailedProduct> getFixedInternetProduct(
            @Path("id") String productId,
            @Query("tariffOfferEnable") boolean isPullAndMigrateEnabled,
            @Query("userRelatedParty") String relatedPartyId,
            @Body DetailedProductRequest payload,
            @Query("hgwDevices") boolean hgwDeviceDetailsRequired,
            @Query("serviceOutageEnabled") boolean serviceOutagedetailsEnable,
            @Query("enableVasCategories") boolean isPinResetRequired,
            @Query("serviceOnboarding") boolean serviceOnboaringRequired,
            @Query("disableDocumentManagement") boolean disableDocumentManagement
    );

    /**
     * Same path and fixed query as getDetailedProduct, with userRelatedParty added. It is
     * therefore the POST-with-body counterpart of getDetailedProductForUser, which omits vasDelay.
     */
    @POST("manageServices/product/{id}/details/?enableFreeUnit=true&vasDelay=true")
    @Cache("service_details")
    Single<DetailedProduct> getDetailedProductV2(
            @Path("id") String productId,
            @Query("tariffOfferEnable") boolean isPullAndMigrateEnabled,
            @Query("userRelatedParty") String relatedPartyId,
            @Body DetailedProductRequest payload,
            @Query("transferUnitsEnabled") boolean isShareUnitsEnabled,
            @Query("prepaidBalanceDetails") Boolean isRequestPrepaidBalaceDetails,
            @Query("serviceOutageEnabled") boolean serviceOutagedetailsEnable,
            @Query("devicesWithEMI") boolean isDevicesWithEmiDetailsEnable,
            @Query("enableVasCategories") boolean isPinResetRequired,
            @Query("serviceOnboarding") boolean serviceOnboaringRequired,
            @Query("profileId") String profileId,
            @Query("enableExtraData") boolean enableExtraDataRequired,
            @Query("disableDocumentManagement") boolean disableDocumentManagement,
            @Query("checkCancelEligibility") boolean checkCancelEligibility
    );

    /**
     * Changes the fixed TV PIN of one service. resetTvPin and getTvPinStatus instead work on the
     * TVPin path, keyed by a body or a profile id.
     */
    @PUT("manageServices/fixedTVProduct/{serviceId}/changePin")
    Completable changeTvPin(@Path("serviceId") String serviceId, @Body TvChangePinRequest tvChangePinRequest);

    /**
     * Looks up a coupon by code. A null couponCode drops the query and leaves a bare couponDetails
     * request.
     */
    @GET("manageServices/couponDetails")
    Single<Coupon> getCouponDetails(@Query("couponCode") String couponCode);

    /**
     * Posts the same ProductOrderRequest type to the same orders path as placeProductOrder. It
     * adds couponRedeem=true to the URL and carries no CacheEvict list.
     */
    @POST("manageServices/orders?couponRedeem=true")
    Single<ProductOrderResponse> redeemCouponOrder(@Body ProductOrderRequest productOrderRequest);

    /**
     * The product id is sent as the id query, not as a path segment, next to the newMagenta flag
     * fixed in the template.
     */
    @GET("magenta/upgradeplans?newMagenta=true")
    Single<List<ProductOffering>> getMagentaUpgradePlans(@Query("id") String productId);

    /**
     * Starts TV PIN recovery from a TvPinReset body. Only completion or an error is reported.
     */
    @POST("TVPin/recovery")
    Completable resetTvPin(@Body TvPinReset tvPinReset);

    /**
     * The argument named tvPin is sent as the profileId query, so its value must be whatever the
     * server accepts as a profile id.
     */
    @GET("TVPin/status")
    Single<TvPinStatus> getTvPinStatus(@Query("profileId") String tvPin);

    /**
     * Reads business-call settings. The response type is also the body that
     * updateManageBusinessCall sends.
     */
    @GET("manageServices/manageBusiness/{manageServiceId}/details")
    Single<ManageBusinessCallDetailResponse> getManageBusinessCallDetails(@Path("manageServiceId") String manageBusinessServiceId);

    /**
     * Writes business-call settings back under the same manageServiceId path segment that the read
     * uses.
     */
    @PUT("manageServices/manageBusiness/{manageServiceId}")
    Single<ManageBusinessCallDetailResponse> updateManageBusinessCall(@Path("manageServiceId") String manageServiceId,
                                                                   @Body ManageBusinessCallDetailResponse manageBusinessCallBarringRequestVM);

    /**
     * Places a product order. Its CacheEvict list names service_addons, service_details,
     * service_consumption and payment_methods; the first three are groups that add-on, detail and
     * dashboard reads in this interface carry.
     */
    @POST("manageServices/orders")
    @CacheEvict({"service_addons", "service_details", "service_consumption", "payment_methods"})
    Single<ProductOrderResponse> placeProductOrder(@Body ProductOrderRequest productOrderRequest);

    /**
     * PATCH on otp/, while submitPinOtp POSTs to the same path. Both send and return a Pin.
     */
    @PATCH("otp/")
    Single<Pin> updatePinOtp(@Body Pin pin);

    /**
     * Renames a manageable asset. Retrofit fills {id} and {serviceId} by annotation name, not
     * position, so putting the body first is harmless. The argument named messageId fills {id},
     * and the eviction list covers profile as well as service details and consumption.
     */
    @PUT("profiles/{id}/manageableAssets/{serviceId}")
    @CacheEvict({"profile", "bill_details", "payment_methods", "service_details", "service_consumption"})
    Completable renameService(@Body RenameServiceRequest renameServiceRequest, @Path("id") String messageId,
                      @Path("serviceId") String serviceID);

    /**
     * Removes a manageable asset from a profile. Its eviction list differs from renameService's:
     * it names bills, messages and topup_offers instead of service_details and
     * service_consumption.
     */
    @DELETE("profiles/{id}/manageableAssets/{serviceId}")
    @CacheEvict({"profile", "bills", "messages", "payment_methods", "topup_offers"})
    Completable deleteManageableAsset(@Path("id") String messageId, @Path("serviceId") String serviceID);

    /**
     * Deletes one related party under an asset. All three path values are required, and a null in
     * any of them throws before the request is built.
     */
    @DELETE("profiles/{id}/manageableAssets/{serviceId}/relatedParties/{rpId}")
    @CacheEvict({"profile", "service_details"})
    Completable deleteRelatedParty(@Path("id") String messageId, @Path("serviceId") String serviceId, @Path("rpId") String rpId);

    /**
     * Loads profiles. requiredSoPackages is sent as true or false in the App-Widget header. sub is
     * marked encoded, so Retrofit inserts the value without percent-encoding it, and the caller
     * must encode any reserved characters. deviceId is dropped when null.
     */
    @Cache("profile")
    @Json
    @GET("profiles/")
    Single<List<Profile>> getProfiles(@Header("App-Widget") boolean requiredSoPackages,
                                   @Query(value = "sub", encoded = true) String messageId,
                                   @Query("hybridEnabled") boolean hybridEnabled,
                                   @Query("loyaltyEnabled") boolean loyaltyCardDetailsRequired,
                                   @Query("subscriptionServiceEnabled") boolean subscriptionServiceEnabled,
                                   @Query("genCenToken") boolean genCenToken,
                                   @Query("deviceId") String deviceId,
                                   @Query("devicesWithEMI") boolean requiredEMIInfo
    );
    /**
     * Same parameters and annotations as getProfiles plus the no-cache header. It still carries
     * the profile cache group.
     */
    @Headers("Cache-Control: no-cache")
    @Cache("profile")
    @Json
    @GET("profiles/")
    Single<List<Profile>> getProfilesNoCache(@Header("App-Widget") boolean requiredSoPackages,
                                          @Query(value = "sub", encoded = true) String messageId,
                                          @Query("hybridEnabled") boolean hybridEnabled,
                                          @Query("loyaltyEnabled") boolean loyaltyCardDetailsRequired,
                                          @Query("subscriptionServiceEnabled") boolean subscriptionServiceEnabled,
                                          @Query("genCenToken") boolean genCenToken,
                                          @Query("deviceId") String deviceId,
                                          @Query("devicesWithEMI") boolean requiredEMIInfo
    );

    /**
     * Starts a tariff upgrade and evicts profile, service_details and service_consumption.
     * confirmTariffOrder evicts the same three groups, while cancelTariffOrder lists none.
     */
    @POST("manageOffer/upgradeOffer")
    @CacheEvict({"profile", "service_details", "service_consumption"})
    Single<UpgradeTariffResponse> upgradeTariff(@Body UpgradeTariffRequest upgradeTariffRequest);

    /**
     * Cancels a tariff order from a TariffCancelRequest. There is no CacheEvict list, unlike the
     * upgrade and confirm calls.
     */
    @PUT("manageOffer/cancelOrder")
    Completable cancelTariffOrder(@Body TariffCancelRequest request);

    /**
     * Confirms a tariff order and returns TariffConfirmResponse, evicting the same groups as
     * upgradeTariff.
     */
    @PUT("manageOffer/confirmOrder")
    @CacheEvict({"profile", "service_details", "service_consumption"})
    Single<TariffConfirmResponse> confirmTariffOrder(@Body TariffConfirmRequest tariffOrderConfirmationRequest);

    /**
     * Posts a TariffChangeContainer to fetch offer details. The argument named ctn is sent as the
     * userRelatedParty query, and productId is dropped when null.
     */
    @POST("manageOffer/fetchOfferDetails")
    Single<TariffUpgradeDetail> fetchOfferDetails(@Query("userRelatedParty") String ctn,
                                               @Query("productId") String productId,
                                               @Body TariffChangeContainer tariffChangeContainer);
    /**
     * Posts a CustomizeTariffDetail to get a PlanChangeDetail for one product, with productId as a
     * query.
     */
    @POST("manageOffer/fetchTariffDetails")
    Single<PlanChangeDetail> fetchTariffDetails(@Query("productId") String productId, @Body CustomizeTariffDetail tariffChangeRequest);

    /**
     * Reads call-sequence details. The argument named callSequenceServiceID fills {serviceId}.
     */
    @GET("manageServices/callSequence/{serviceId}/details")
    Single<CallSequenceDetail> getCallSequenceDetail(@Path("serviceId") String callSequenceServiceID);

    /**
     * Writes a State body to the call sequence under {id} and returns the resulting CallSequence.
     */
    @PUT("manageServices/callSequence/{id}")
    Single<CallSequence> updateCallSequence(@Path("id") String callSequenceID, @Body State callSequenceRequestVM);

    /**
     * Updates the second phone number. The argument named messageId fills {productId}, and
     * isAppWidget goes into the App-Widget header as true or false.
     */
    @PUT("manageServices/secondPhoneNumber/{productId}")
    Single<ValueAddedService> updateSecondPhoneNumber(@Path("productId") String messageId,
                                                   @Body SecondNumberExceptionRequest secondNumberExceptionRequest, @Header("App-Widget") boolean isAppWidget);

    /**
     * Reads second-number details for the product in {productId}, with the same App-Widget header
     * as the update.
     */
    @GET("manageServices/secondPhoneNumber/{productId}/details")
    Single<SecondNumberDetailResponse> getSecondPhoneNumberDetails(@Path("productId") String messageId, @Header("App-Widget") boolean isAppWidget);

    /**
     * Posts a BillSeparatorIdsRequest to look up bill-separator ids. enableSecondPhoneNumber=true
     * is fixed in the template.
     */
    @POST("manageServices/services/billSeparatorDetails?enableSecondPhoneNumber=true")
    @Json
    Single<BillSeparatorIdResponse> getBillSeparatorIds(@Body BillSeparatorIdsRequest productList, @Header("App-Widget") boolean isAppWidget);

    /**
     * Reads bill-separator details for one service. The argument named messageId fills
     * {serviceId}, and the result type matches what updateBillSeparator returns.
     */
    @GET("manageServices/billSeparator/{serviceId}/details")
    @Json
    Single<ValueAddedService> getBillSeparatorDetails(@Path("serviceId") String messageId, @Header("App-Widget") boolean isAppWidget);

    /**
     * Writes a VasBillSeparatorRequest under the same {serviceId} path as the detail read, plus
     * the App-Widget header.
     */
    @PUT("manageServices/billSeparator/{serviceId}")
    Single<ValueAddedService> updateBillSeparator(@Path("serviceId") String messageId, @Body VasBillSeparatorRequest vasBillSeparatorRequest, @Header("App-Widget") boolean isAppWidget);

    /**
     * Extra dashboard data keyed by the profileId query. It carries the service_consumption group,
     * like the dashboard consumption reads.
     */
    @GET("dashboard/extraData")
    @Cache("service_consumption")
    Single<List<ExtraData>> getDashboardExtraData(@Query("profileId") String profileId);

    /**
     * Services linked to an add-on. The argument named messageId fills {addonId}.
     */
    @GET("addon/{addonId}/service")
    Single<AddonServicesResponse> getAddonServices(@Path("addonId") String messageId);


    /**
     * Shares its path with getPendingTariffOrder. The two differ only in the query filter: this
     * one sends relatedPartyId, and null drops it.
     */
    @GET("manageOffer/fetchPendingOrder")
    Single<TariffPendingDetail> getPendingTariffOrderByParty(@Query("relatedPartyId") String relatedPartyId);

    /**
     * Same pending-order path, filtered by the productId query instead.
     */
    @GET("manageOffer/fetchPendingOrder")
    Single<TariffPendingDetail> getPendingTariffOrder(@Query("productId") String productId);

    /**
     * Dashboard consumption for one product. The first argument, a boolean named messageId, goes
     * into the App-Widget header, and messageIdForConsumption fills {id}. priority and profileId
     * are dropped when null. It carries both the service_consumption group and the no-cache
     * header.
     */
    @GET("dashboard/product/{id}/?enableFreeUnit=true&showUnlimited=true")
    @Cache("service_consumption")
    @Headers("Cache-Control: no-cache")
    Single<DashboardConsumption> getDashboardConsumption(@Header("App-Widget") boolean messageId,
                                                      @Path("id") String messageIdForConsumption,
                                                      @Query("priority") String priority,
                                                      @Query("serviceOutageEnabled") boolean serviceOutageEnabled,
                                                      @Query("serviceOnboarding") boolean serviceOnboaringRequired,
                                                      @Query("showTotalCreditBalance") boolean showTotalCreditBalance,
                                                      @Query("profileId") String profileId,
                                                      @Query("enableExtraData") boolean enableExtraDataRequired);

    /**
     * Identical to getDashboardConsumption except for the missing no-cache header, so an HTTP
     * cache may answer it from a stored response.
     */
    @GET("dashboard/product/{id}/?enableFreeUnit=true&showUnlimited=true")
    @Cache("service_consumption")
    Single<DashboardConsumption> getDashboardConsumptionCached(@Header("App-Widget") boolean messageId,
                                                            @Path("id") String messageIdForConsumption,
                                                            @Query("priority") String priority,
                                                            @Query("serviceOutageEnabled") boolean serviceOutageEnabled,
                                                            @Query("serviceOnboarding") boolean serviceOnboaringRequired,
                                                            @Query("showTotalCreditBalance") boolean showTotalCreditBalance,
                                                            @Query("profileId") String profileId,
                                                            @Query("enableExtraData") boolean enableExtraDataRequired);


    /**
     * v2 VAS state change that needs both the owning service id and the VAS id. Unlike
     * changeValueAddedServiceState, it returns a VasStateChangeResponse and adds
     * enableVasCategories from showVasServices.
     */
    @PUT("v2/manageServices/product/{serviceId}/valueAddedServices/{vasId}/state/?vasDelay=true")
    Single<VasStateChangeResponse> changeVasState(@Path("serviceId") String serviceId, @Path("vasId") String vasId, @Body ValueAddedServiceStateRequest changeVasState, @Query("enableVasCategories") boolean showVasServices);

    /**
     * PUT on the valueAddedServices path with a WifiServiceStateRequest body. The argument named
     * hgwWLanId fills {wifiServiceId}.
     */
    @PUT("valueAddedServices/{wifiServiceId}")
    Completable updateWifiService(@Path("wifiServiceId") String hgwWLanId,
                          @Body WifiServiceStateRequest prepareWifiServiceStateRequest);

    /**
     * Reads the wifi configuration stored under the given hgwWLanId path value.
     */
    @GET("manageServices/wifiConfiguration/{hgwWLanId}")
    Single<WifiConfigAPI> getWifiConfiguration(@Path("hgwWLanId") String hgwWLanId);

    /**
     * Creates a data-sharing bucket. editDataBucket sends the same TransferDataReq type to an
     * existing child bucket.
     */
    @POST("transferData/createBucket")
    Completable createDataBucket(@Body TransferDataReq transferDataReq);

    /**
     * Lists possible recipients for a shared-data bucket. The productId query is dropped when
     * null.
     */
    @GET("transferData/availableRecipients/{dataShareBucketId}")
    Single<AvailableRecipients> getAvailableRecipients(@Path("dataShareBucketId") String dataShareBucketId, @Query("productId") String productId);

    /**
     * Lists the buckets that already exist under a shared-data bucket id.
     */
    @GET("transferData/existingBuckets/{dataShareBucketId}")
    Single<ExistingBuckets> getExistingBuckets(@Path("dataShareBucketId") String dataShareBucketId);

    /**
     * Edits one child bucket in place. deleteBucket takes the same sharedDataChildBucketId path
     * segment.
     */
    @PUT("transferData/editBucket/{sharedDataChildBucketId}")
    Completable editDataBucket(@Path("sharedDataChildBucketId") String sharedDataChildBucketId, @Body TransferDataReq transferDataReq);

    /**
     * Usage list for one billing cycle, with the no-cache header. otpValue goes into the X-OTP
     * header and is dropped when null. page and size are ints and always sent. showMB is sent as
     * showData, and the null string filters (MSISDN, type, direction, location, billingCycleId)
     * are left off.
     */
    @GET("manageServices/product/{id}/usages")
    @Headers("Cache-Control: no-cache")
    Single<CallList> getCallUsagesWithBillingCycleNoCache(@Header("X-OTP") String otpValue, @Path("id") String serviceId, @Query("MSISDN") String mobileNumber,
                                                       @Query("type") String type, @Query("direction") String direction, @Query("location") String location,
                                                       @Query("billingCycleId") String billingCycleId, @Query("page") int page, @Query("size") int size, @Query("showData") boolean showMB);

    /**
     * Billing cycles of one billing account. size is a primitive int, so it is always sent,
     * including 0.
     */
    @GET("manageServices/billingCycles/{billingAccountId}")
    Single<BillingCyclesResponse> getBillingCycles(@Path("billingAccountId") String billingAccountId, @Query("size") int size);

    /**
     * Same request as getCallUsagesWithBillingCycleNoCache without the no-cache header.
     */
    @GET("manageServices/product/{id}/usages")
    Single<CallList> getCallUsagesWithBillingCycle(@Header("X-OTP") String otpValue, @Path("id") String serviceId, @Query("MSISDN") String mobileNumber,
                                                @Query("type") String type, @Query("direction") String direction, @Query("location") String location,
                                                @Query("billingCycleId") String billingCycleId, @Query("page") int page, @Query("size") int size, @Query("showData") boolean showMB);

    /**
     * Month variant of the usage list. It sends month and year instead of billingCycleId and has
     * no size parameter. Both ints are always sent, so 0 goes out as 0, and the month numbering is
     * up to the server.
     */
    @GET("manageServices/product/{id}/usages")
    Single<CallList> getCallUsagesForMonth(@Header("X-OTP") String otpValue, @Path("id") String serviceId, @Query("MSISDN") String mobileNumber,
                                        @Query("type") String type, @Query("direction") String direction, @Query("location") String location,
                                        @Query("month") int month, @Query("year") int year,
                                        @Query("page") int page, @Query("showData") boolean showMB);

    /**
     * no-cache counterpart of getCallUsagesForMonth with identical parameters.
     */
    @GET("manageServices/product/{id}/usages")
    @Headers("Cache-Control: no-cache")
    Single<CallList> getCallUsagesForMonthNoCache(@Header("X-OTP") String otpValue, @Path("id") String serviceId, @Query("MSISDN") String mobileNumber,
                                               @Query("type") String type, @Query("direction") String direction, @Query("location") String location,
                                               @Query("month") int month, @Query("year") int year,
                                               @Query("page") int page, @Query("showData") boolean showMB);

    /**
     * v2 add-ons for a product, optionally narrowed by categoryId, which is dropped when null. It
     * parses a CategoryAddonsResponse and carries the service_addons group.
     */
    @GET("v2/manageServices/product/{productId}/addons?planEnabled=true")
    @Cache("service_addons")
    Single<CategoryAddonsResponse> getProductAddonsV2(@Path("productId") String productId,
                                                   @Query("categoryId") String categoryId,
                                                   @Query("enableAdvancedAddon") boolean enableAdvancedAddon,
                                                   @Query("loyaltyEnabled") boolean enableLoyaltyService,
                                                   @Query("enableAddonBenefitVisualization") boolean isEnableAddonBenfitVisualisation,
                                                   @Query("enableAddonActivationCheck") boolean isEnableAddonActivationCheck
    );

    /**
     * v1 add-on path using the customCategory flag. It parses an AddonsResponse and has no
     * loyaltyEnabled flag.
     */
    @GET("manageServices/product/{productId}/addons?planEnabled=true")
    @Cache("service_addons")
    Single<AddonsResponse> getProductAddons(@Path("productId") String productId,
                                         @Query("customCategory") boolean needCustomCategory,
                                         @Query("enableAdvancedAddon") boolean enableAdvancedAddon,
                                         @Query("enableAddonBenefitVisualization") boolean isEnableAddonBenfitVisualisation,
                                         @Query("enableAddonActivationCheck") boolean isEnableAddonActivationCheck
    );

    /**
     * Reads one add-on by id, with no cache annotation.
     */
    @GET("manageServices/addon/{addonID}")
    Single<Addon> getAddon(@Path("addonID") String addonID);

    /**
     * TV add-ons parsed as AddonsResponse. getTvAddonCategories calls the same path with a
     * categoryId.
     */
    @GET("manageServices/product/{productId}/tvAddons?planEnabled=true")
    @Cache("service_addons")
    Single<AddonsResponse> getTvAddons(@Path("productId") String productId,
                                    @Query("enableAdvancedAddon") boolean enableAdvancedAddon,
                                    @Query("loyaltyEnabled") boolean enableLoyaltyService,
                                    @Query("enableAddonBenefitVisualization") boolean isEnableAddonBenefitVisualisation
    );

    /**
     * Same tvAddons path as getTvAddons with categoryId added, parsed as CategoryAddonsResponse.
     * Both carry service_addons.
     */
    @GET("manageServices/product/{productId}/tvAddons?planEnabled=true")
    @Cache("service_addons")
    Single<CategoryAddonsResponse> getTvAddonCategories(@Path("productId") String productId,
                                                     @Query("categoryId") String categoryId,
                                                     @Query("enableAdvancedAddon") boolean enableAdvancedAddon,
                                                     @Query("loyaltyEnabled") boolean enableLoyaltyService,
                                                     @Query("enableAddonBenefitVisualization") boolean isEnableAddonBenefitVisualisation
    );

    /**
     * Add-ons filtered by the type query. The template has a trailing slash before its fixed query
     * and also fixes enableFreeUnit=true.
     */
    @GET("manageServices/product/{productId}/addons/?enableFreeUnit=true&planEnabled=true")
    @Cache("service_addons")
    Single<AddonsResponse> getProductAddonsByType(@Path("productId") String productId,
                                               @Query("type") String type,
                                               @Query("enableAdvancedAddon") boolean enableAdvancedAddon,
                                               @Query("enableAddonBenefitVisualization") boolean isEnableAddonBenfitVisualisation
    );

    /**
     * Calls the same v2 path as getProductAddonsV2, but sends customCategory instead of categoryId
     * and parses an AddonsResponse.
     */
    @GET("v2/manageServices/product/{productId}/addons?planEnabled=true")
    @Cache("service_addons")
    Single<AddonsResponse> getProductAddonsByCategory(@Path("productId") String productId,
                                                   @Query("customCategory") boolean needCustomCategory,
                                                   @Query("enableAdvancedAddon") boolean enableAdvancedAddon,
                                                   @Query("loyaltyEnabled") boolean enableLoyaltyService,
                                                   @Query("enableAddonBenefitVisualization") boolean isEnableAddonBenfitVisualisation
    );

    /**
     * Disconnects a bundle with DELETE and, unlike the other deletes here, returns a response
     * body.
     */
    @DELETE("profiles/{id}/bundles/{bundleId}")
    Single<DisconnectBundleResponse> disconnectBundle(@Path("id") String id, @Path("bundleId") String bundleId);

    /**
     * Company details with the no-cache header. pinnedService is dropped when null.
     */
    @GET("manageCompany/detail/{relatedPartyId}")
    @Headers("Cache-Control: no-cache")
    Single<CompanyDetailResponse> getCompanyDetail(@Path("relatedPartyId") String relatedPartyId, @Query("pinnedService") String pinnedService);

    /**
     * Searches a company's services in one category. page and size are ints and always sent, and a
     * null query string is left off.
     */
    @GET("manageCompany/{relatedPartyId}/services/{category}")
    Single<CompanyServicesSearchResponse> searchCompanyServices(@Path("relatedPartyId") String relatedPartyId, @Path("category") String category,
                                                             @Query("query") String query, @Query("page") int page, @Query("size") int size);

    /**
     * Pins a service for a company with a CompanyPinServiceRequest body and returns the updated
     * ManageableAsset.
     */
    @PUT("manageCompany/{relatedPartyId}/manageableAssets/{serviceId}")
    Single<ManageableAsset> pinCompanyService(@Path("relatedPartyId") String relatedPartyId, @Path("serviceId") String serviceId,
                                           @Body CompanyPinServiceRequest companyPinServiceRequest);

    /**
     * Company overview. The following section reads use manageCompany/overview paths and return
     * the same CompanyOverview type.
     */
    @GET("manageCompany/overview/{companyId}")
    Single<CompanyOverview> getCompanyOverview(@Path("companyId") String companyId);

    /**
     * The ICT-services section is keyed by service id, with the owner passed as the
     * owner_relatedPartyId query.
     */
    @GET("manageCompany/overview/ictServices/{serviceId}")
    Single<CompanyOverview> getCompanyIctServicesOverview(@Path("serviceId") String serviceId, @Query("owner_relatedPartyId") String ownerRelatedPartyId);

    /**
     * Unpaid-bills section of the overview for one company.
     */
    @GET("manageCompany/overview/unpaidBills/{companyId}")
    Single<CompanyOverview> getCompanyUnpaidBillsOverview(@Path("companyId") String companyId);

    /**
     * Usage section of the overview for one company.
     */
    @GET("manageCompany/overview/usage/{companyId}")
    Single<CompanyOverview> getCompanyUsageOverview(@Path("companyId") String companyId);

    /**
     * Pending-requests section, optionally filtered by the approver query, which is dropped when
     * null.
     */
    @GET("manageCompany/overview/pendingRequests/{companyId}")
    Single<CompanyOverview> getCompanyPendingRequestsOverview(@Path("companyId") String companyId, @Query("approver") String approver);

    /**
     * Requests a call back through the v2 dialer path. Only completion or an error comes back.
     */
    @POST("v2/messages/dialer/callback")
    Completable requestCallMeBack(@Body CallMeBackRequest callMeBackRequest);

    /**
     * POST on otp/, counterpart of the PATCH in updatePinOtp.
     */
    @POST("otp/")
    Single<Pin> submitPinOtp(@Body Pin pin);

    /**
     * PATCH on manageService/otp/, a path distinct from the otp/ used by the Pin methods. It sends
     * and returns MnpPin.
     */
    @PATCH("manageService/otp/")
    Single<MnpPin> updateMnpOtp(@Body MnpPin mnpPin);

    /**
     * POST counterpart of updateMnpOtp on the same manageService/otp/ path.
     */
    @POST("manageService/otp/")
    Single<MnpPin> submitMnpOtp(@Body MnpPin mnpPin);

    /**
     * Replaces a profile with a PUT and lists the profile group under CacheEvict, the group
     * getProfiles carries.
     */
    @PUT("profiles/{id}/")
    @CacheEvict("profile")
    Single<Profile> updateProfile(@Body Profile profile, @Path("id") String id);

    /**
     * Reads one manageable asset of a profile. The argument named asset fills {assetId}.
     */
    @GET("profiles/{id}/manageableAssets/{assetId}")
    Single<ConnectedServices> getManageableAssets(@Path("id") String id, @Path("assetId") String asset);

    /**
     * Shared-data details, carried under service_vas, which updateSharedData lists under
     * CacheEvict.
     */
    @GET("manageServices/v2/manageSharedData/{serviceId}")
    @Cache("service_vas")
    Single<SharedDataDetail> getSharedDataDetail(@Path("serviceId") String serviceId);

    /**
     * Documents attached to a service. The trailing slash is part of the path.
     */
    @GET("manageServices/documents/{serviceId}/")
    Single<Documents> getDocuments(@Path("serviceId") String serviceId);

    /**
     * The only Observable in this interface. All product ids travel as one productIds string
     * value.
     */
    @GET("productHgwMapping")
    Observable<List<HgwProductMapping>> getHgwProductMapping(@Query("productIds") String productIds);

    /**
     * PUK code of one SIM card of a service. getPuk2Code uses the same path shape and response
     * type.
     */
    @GET("manageServices/product/{serviceId}/simCard/{simId}/pukCode")
    Single<PukCodeResponse> getPukCode(@Path("serviceId") String serviceId, @Path("simId") String simId);

    /**
     * PUK2 variant of getPukCode.
     */
    @GET("manageServices/product/{serviceId}/simCard/{simId}/puk2Code")
    Single<PukCodeResponse> getPuk2Code(@Path("serviceId") String serviceId, @Path("simId") String simId);

    /**
     * Posts a prepaid balance update. The response type is imported from the request package.
     */
    @POST("manageBalance")
    Single<UpdatePrepaidBalanceResponse> updatePrepaidBalance(@Body UpdatePrepaidBalanceRequest updatePrepaidBalanceRequestVM);

    /**
     * Updates the profile e-mail and returns a ValidateProfileResponse, listing profile under
     * CacheEvict.
     */
    @CacheEvict("profile")
    @PUT("profiles/{id}/email")
    Single<ValidateProfileResponse> validateProfileEmail(@Body ValidateProfileRequest validateProfileRequest, @Path("id") String id);

    /** Sets up the profile's login (an e-mail or a user name, if any) and password (smaller: SetUpProfileActivity). */
    @CacheEvict("profile")
    @PUT("profiles/{id}/setup")
    Completable setUpProfile(@Path("id") String id, @Body java.util.Map<String, String> login);

    /**
     * Reads SIM information through a POST so that a SimInfoRequest body can be sent.
     */
    @POST("manageServices/simInformation")
    Single<SimInfo> getSimInformation(@Body SimInfoRequest simInfoRequest);

    /**
     * Orders an eSIM and returns SimInfo, the same type as getSimInformation.
     */
    @POST("manageServices/esimOrder")
    Single<SimInfo> orderEsim(@Body ESimRequest eSimRequestVM);

    /**
     * One page of company usage alerts. page is always sent.
     */
    @GET("manageCompany/usageAlert/details")
    Single<UsageAlertsResponse> getUsageAlerts(@Query("page") int page);

    /**
     * Prepaid top-up history. The argument named month is sent as pastMonths, and both ints are
     * always sent.
     */
    @GET("topupHistories/prepaid/{prepaidProductId}")
    Single<TopupHistoryResponse> getTopupHistory(@Path("prepaidProductId") String prepaidProductId,
                                              @Query("page") int page,
                                              @Query("pastMonths") int month);

    /**
     * Checks tariff eligibility. appChannel goes into the channel header, and any null argument
     * drops its header or query.
     */
    @GET("manageOffer/checkTariffEligibility")
    Single<TariffEligibilityResponse> checkTariffEligibility(
                                                         @Header("channel") String appChannel,
                                                         @Query("relatedPartyId") String relatedPartyId,
                                                         @Query("productId") String productId,
                                                         @Query("profileId") String profileId
    );

    /**
     * Posts a self-reconnect request and returns the server's ReconnectServiceResponse.
     */
    @POST("manageServices/selfReconnect")
    Single<ReconnectServiceResponse> postReconnectDetails(@Body ReconnectServiceRequest request);

    /**
     * Deletes a child bucket by the same id that editDataBucket takes.
     */
    @DELETE("transferData/deleteBucket/{sharedDataChildBucketId}")
    Completable deleteBucket(@Path("sharedDataChildBucketId") String bucket);
}
