/*
 * Holds the on/off state, the notification and the metadata of a home gateway service, all of
 * which callers can change.
 */
package app.core

import com.meldalio.oneapp.serviceinterface.data.HgwServiceMeta
import com.meldalio.oneapp.serviceinterface.data.IServiceNotification

interface HgwServiceController {
    var isEnabled: Boolean
    var serviceNotification: IServiceNotification
    var hgwServiceMeta: HgwServiceMeta

    /**
     * The flag is nullable, so implementations decide how to handle null.
     */
    fun setFlag(flag: Boolean?)
}
