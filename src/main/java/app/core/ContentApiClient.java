/*
 * Retrofit client for ContentApi, built on the factory's base URL.
 */
package app.core;

import okhttp3.OkHttpClient;

public final class ContentApiClient extends ApiClient<ContentApi> {

  public ContentApiClient(ApiClientFactory factory,
  ResponseAdapter.Provider reponseHandler){
    super(factory,reponseHandler,factory.getBaseUrl(),ContentApi.class);
  }

  @Override
  public final OkHttpClient getOkHttpClient(boolean fingerprint,boolean logging,boolean auth,boolean gzip,boolean cache){
    return super.getOkHttpClient(fingerprint,false,logging,auth,gzip,cache);
  }
}
