package app.core

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * The consent settings as last loaded: the number of privacy consents (-1 until they are known),
 * and the profile whose consents they are.
 */
class ConsentModelStream {

    val source: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)

    @Volatile
    var profileId: String? = null

    /** The profile's id: the one known, or else the first profile's of the user, then kept. */
    fun profileId(profiles: AddonsRepository): Single<String> =
            profileId?.let { Single.just(it) } ?: profiles.getProfiles().map { it[0].id.also { id -> profileId = id } }
}
