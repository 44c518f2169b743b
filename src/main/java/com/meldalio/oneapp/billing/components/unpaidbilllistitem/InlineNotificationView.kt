/*
 * Shows a dunning notice made of a description text and a chip whose label, text colour and
 * background come from a DunningUIState. The init block inflates inline_notification into this
 * frame and then injects the language service that setViewData uses to look up strings.
 * configureLayout is a separate step that lays out both text views in a centred, weighted row.
 */
package com.meldalio.oneapp.billing.components.unpaidbilllistitem

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.core.BillingViewInjector
import androidx.core.content.ContextCompat
import javax.inject.Inject
import app.core.LanguageService
import app.core.R
import app.core.ServiceLocator
import com.meldalio.oneapp.billing.data.entity.bill.DunningUIState

class InlineNotificationView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var mLanguageService: LanguageService

    init {
        View.inflate(context, R.layout.inline_notification, this)
        (ServiceLocator.getComponent() as BillingViewInjector).inject(this)
    }

    fun setViewData(state: DunningUIState) {
        findViewById<TextView>(R.id.notification_description).text =
                mLanguageService.getString(state.notificationDescriptionResId)
        findViewById<TextView>(R.id.notification_chip).text =
                mLanguageService.getString(state.chipTextResId)
        findViewById<TextView>(R.id.notification_chip).setTextColor(
                ContextCompat.getColor(context, (state.chipTextColor))
        )
        findViewById<TextView>(R.id.notification_chip).setBackgroundResource(state.chipBackgroundResource);
    }

    fun configureLayout() {
        // The description and the chip share one LayoutParams object, so each gets weight 1 and
        // centre gravity. These LinearLayout params only take effect if their parent is a
        // LinearLayout.
        val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.weight = 1f
        params.gravity = Gravity.CENTER

        findViewById<TextView>(R.id.notification_description).layoutParams = params
        findViewById<TextView>(R.id.notification_description).gravity = Gravity.CENTER
        // Only the top padding changes, to the notificationDescriptionPaddingTop dimension. The
        // other three sides keep their current values.
        findViewById<TextView>(R.id.notification_description).setPadding(
                findViewById<TextView>(R.id.notification_description).paddingLeft,
                resources.getDimensionPixelOffset(R.dimen.notificationDescriptionPaddingTop),
                findViewById<TextView>(R.id.notification_description).paddingRight,
                findViewById<TextView>(R.id.notification_description).paddingBottom
        )
        findViewById<TextView>(R.id.notification_chip).layoutParams = params
    }
}
