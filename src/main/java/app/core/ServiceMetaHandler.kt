/*
 * Saves service metadata and gives an RxJava stream of metadata for a given service.
 */
package app.core

import com.meldalio.oneapp.serviceinterface.data.ServiceMeta
import io.reactivex.Observable

interface ServiceMetaHandler {
    fun saveServiceMeta(serviceMeta: ServiceMeta)

    fun observeServiceMeta(serviceMeta: ServiceMeta) : Observable<ServiceMeta>
}
