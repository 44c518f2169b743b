package app.core

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/** The stream of finished downloads' file names, which the plan information shows as alerts. */
object DownloadStateSubject {

    @JvmStatic
    fun create(): Subject<Any> = PublishSubject.create<Any>().toSerialized()
}
