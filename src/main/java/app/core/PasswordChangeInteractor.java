package app.core;

import android.content.Context;

/**
 * What a password change takes: the profile requests, the profiles read and the cipher tool by
 * which the password is encrypted (made from the Application's native keys: null without them).
 */
public class PasswordChangeInteractor {

    protected final Context context;
    protected final AddonsRepository passwordService;
    protected final DataSource profileRepository;
    protected final AnalyticsConfig passwordEncryptor;

    public PasswordChangeInteractor(Context context, ActivityComponent component, AnalyticsConfig passwordEncryptor) {
        this.context = context;
        this.passwordService = component.serviceApi;
        this.profileRepository = component.serviceApi.getDataSource();
        this.passwordEncryptor = passwordEncryptor;
    }
}
