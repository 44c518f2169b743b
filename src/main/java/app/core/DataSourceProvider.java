/*
 * Builds a PaymentDataSource on demand by taking a Context, a StorageConfig, a Gson and an
 * AssetService from their providers and passing them to PaymentModule.provideDataSource. Nothing
 * is cached here, so each get call asks all four providers and the module again.
 */
package app.core;

import android.content.Context;

import com.google.gson.Gson;
import com.meldalio.oneapp.payment.di.PaymentModule;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class DataSourceProvider implements Factory<PaymentDataSource> {
  private final PaymentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<StorageConfig> configProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AssetService> clientProvider;

  private DataSourceProvider(
      PaymentModule module,
      Provider<Context> contextProvider,
      Provider<StorageConfig> configProvider,
      Provider<Gson> gsonProvider,
      Provider<AssetService> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public PaymentDataSource get() {
    // Arguments are fetched in this order on every call, and each provider decides whether it
    // returns a new or a shared instance.
    PaymentDataSource dataSource =
        module.provideDataSource(
            contextProvider.get(), configProvider.get(), gsonProvider.get(), clientProvider.get());
    // A null from the module becomes an immediate NullPointerException here, so the failure
    // surfaces where the binding is made rather than at first use.
    if (dataSource == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dataSource;
  }

  /**
   * The only way to obtain an instance, because the constructor is private.
   */
  public static Factory<PaymentDataSource> create(
      PaymentModule module,
      Provider<Context> contextProvider,
      Provider<StorageConfig> configProvider,
      Provider<Gson> gsonProvider,
      Provider<AssetService> clientProvider) {
    return new DataSourceProvider(module, contextProvider, configProvider, gsonProvider, clientProvider);
  }
}
