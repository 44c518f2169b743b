package app.core

import io.reactivex.subjects.BehaviorSubject

/**
 * The consent settings as last loaded: the number of privacy consents (-1 until they are known),
 * and the profile whose consents they are.
 */
class ConsentModelStream {

    val source: BehaviorSubject<Int> = BehaviorSubject.createDefault(-1)

    @Volatile
    var profileId: String? = null
}
