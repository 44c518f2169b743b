package app.core;

import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.service.data.entities.profile.Profile;

import io.reactivex.functions.Predicate;

/** Lets through the profile's loading and its reads that hold a profile. */
final class ProfileFilter implements Predicate<StreamData<Profile>> {

    static final ProfileFilter INSTANCE = new ProfileFilter();

    @Override
    public boolean test(StreamData<Profile> data) {
        return data.getStatus() != StreamData.Status.SUCCESS || data.getData() != null;
    }
}
