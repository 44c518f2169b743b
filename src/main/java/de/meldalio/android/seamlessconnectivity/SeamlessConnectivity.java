package de.meldalio.android.seamlessconnectivity;

public final class SeamlessConnectivity
{
    private static SeamlessConnectivityApi mSeamlessConnectivityApi;

    private SeamlessConnectivity() {}

    /**
     * Gets the API to work with all Seamless Connectivity related functions
     * @return the main Seamless Connectivity API
     */
    public static SeamlessConnectivityApi getApi()
    {
        // Created lazily on the first call. Once setSeamlessConnectivityApi installs another
        // instance, that one is returned from then on.
        if (mSeamlessConnectivityApi == null)
        {
            createSeamlessConnectivity();
        }
        return mSeamlessConnectivityApi;
    }

    private static void createSeamlessConnectivity()
    {
        setSeamlessConnectivityApi(new SeamlessConnectivityImpl());
    }

    /**
     * Package-private. Passing null makes the next getApi call create a new
     * SeamlessConnectivityImpl.
     */
    static void setSeamlessConnectivityApi(SeamlessConnectivityApi seamlessConnectivityApi)
    {
        mSeamlessConnectivityApi = seamlessConnectivityApi;
    }

}
