/*
 * Declares the prolongation and contact endpoints as a Retrofit service interface. Retrofit
 * serializes each @Body object, appends @Query values to the URL and substitutes @Path values into
 * it. Every call returns a LoadableData wrapper rather than a raw response. Endpoints under
 * productOfferings/prolongation and contacts/updateAddress carry @Api("cmd"), while the other
 * contact and autocomplete calls carry none.
 */
package app.core

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@Api
interface ProlongationApi {
    @Api("cmd")
    @POST("productOfferings/prolongation/priceDetails")
    fun getPriceDetails(@Body body: ProductOfferingRequest): LoadableData<PriceDetails>

    @Api("cmd")
    @POST("productOfferings/prolongation/updateBundle")
    fun updateBundle(@Body updateBundleRequest: UpdateBundleRequest): LoadableData<ProlongationUpdateResult>

    @Api("cmd")
    @POST("productOfferings/prolongation/updateConsents")
    fun updateConsents(@Body updateConsentsRequest: UpdateConsentsRequest): LoadableData<ProlongationUpdateResult>

    @Api("cmd")
    @POST("productOfferings/prolongation/listing")
    fun getPlanListing(@Body listingRequest: ListingRequest): LoadableData<PlanListing>

    @Api("cmd")
    @POST("productOfferings/prolongation/tariffs")
    fun getTariffs(@Body tariffsRequest: TariffsRequest): LoadableData<PriceBreakdown>

    /**
     * Mixes a query parameter with a body: productId goes into the URL and the offering request
     * into the body.
     */
    @Api("cmd")
    @POST("productOfferings/prolongation/options")
    fun getProductOptions(
        @Query("productId") productId: String,
        @Body productOfferingRequest: ProductOfferingRequest
    ): LoadableData<PriceBreakdown>

    @Api("cmd")
    @POST("productOfferings/prolongation/submitOrder")
    fun submitOrder(@Body body: SubmitOrderRequest): LoadableData<SubmitOrderResponse>

    @Api("cmd")
    @POST("contacts/updateAddress")
    fun updateAddress(@Body updateAddressRequest: UpdateAddressRequest): LoadableData<Any?>

    @POST("contacts/fetchPersonalDetails")
    fun fetchPersonalDetails(@Body request: PersonalDetailsRequest): LoadableData<PersonalDetails>

    /**
     * changes travels as a URL query string alongside the body.
     */
    @POST("contacts/updatePersonalInfo")
    fun updatePersonalInfo(@Query("changes") changes: String, @Body personalInfoChanges: PersonalInfoChanges): LoadableData<PersonalDetails>

    /**
     * All three query values are non-null strings, so each is always appended to the URL.
     */
    @GET("autocomplete/address")
    fun searchAddressSuggestions(@Query("source") source: String, @Query("searchTerm") query: String, @Query("placeId") placeId: String): LoadableData<AddressSuggestion>

    /**
     * relatedPartyId replaces the {relatedPartyId} segment, and Retrofit URL-encodes it by
     * default.
     */
    @POST("contacts/{relatedPartyId}/address")
    fun saveAddress(@Path("relatedPartyId") relatedPartyId: String, @Body addressRequest: Address2): LoadableData<Address2>

    @POST("contacts/{relatedPartyId}/estimatedDeliveryDate")
    fun getEstimatedDeliveryDate(
        @Path("relatedPartyId") relatedPartyId: String,
        @Body body: DeliveryDateRequest
    ): LoadableData<DeliveryDate>

    @POST("contacts/fetchAddresses")
    fun fetchAddresses(@Body request: FetchAddressesRequest): LoadableData<AddressList>

    /**
     * A GET, so all four values travel as query parameters; hasMarketingDiscount is sent as the
     * text true or false.
     */
    @Api("cmd")
    @GET("productOfferings/prolongation/fetchConsents")
    fun fetchConsents(
        @Query("relatedPartyId") relatedPartyId: String,
        @Query("consentSource") consentSource: String,
        @Query("cartId") cartId: String,
        @Query("hasMarketingDiscount") hasMarketingDiscount: Boolean
    ): LoadableData<List<Consent2>>
}
