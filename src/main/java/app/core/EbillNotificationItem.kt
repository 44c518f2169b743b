/*
 * List item model for one e-bill notification option, fixing its row layout, divider and margin at
 * construction; title and description start as null.
 */
package app.core

import com.meldalio.oneapp.billing.data.entity.ebill.EbillNotificationOption

class EbillNotificationItem(data: EbillNotificationOption) : BaseItemViewModel<EbillNotificationOption>(data) {

    @JvmField var title: String? = null
    @JvmField var description: String? = null
    
    init {
        setLayoutResId(R.layout.ebill_notification_option)
        isDividerEnabled = true
        setMarginResId(R.dimen.notification_option_margin)
    }

}
