package app.core;

/** The CMS configuration's seamless connectivity settings, as the feature's service reads them. */
public interface ConfigProvider extends ProvidesSeamlessConnectivitySettings {
}
