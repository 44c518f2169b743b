/*
 * Maps a list of profiles to its first element. An empty list throws IndexOutOfBoundsException and
 * a non-list input throws ClassCastException.
 */
package app.core;

import io.reactivex.functions.Function;

import com.meldalio.oneapp.service.data.entities.profile.Profile;

import java.util.List;

final class ProfileExtractor implements Function {

    public static final ProfileExtractor INSTANCE = new ProfileExtractor();

    @Override
    public final Object apply(final Object objectList) {
        return ((List<Profile>) objectList).get(0);
    }

    public ProfileExtractor() {
    }
}
