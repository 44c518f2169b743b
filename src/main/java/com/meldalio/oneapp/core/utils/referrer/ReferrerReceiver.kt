/*
 * Handles the install-referrer broadcast: it decodes the "referrer" extra, splits it into query
 * parameters with QueryParamsMapper and saves the six known campaign keys into preferences from
 * the injected FeatureManager. Injection happens in the initializer through ServiceLocator, so the
 * AppComponent must exist before the receiver is created. Parsing and storing run on the io
 * scheduler while onReceive returns at once; errors there go to RxJava's error consumer, and
 * exceptions thrown while reading the intent are swallowed. The nested LeftValueSetter forwards
 * bound values to one list item's left value.
 */
package com.meldalio.oneapp.core.utils.referrer

import android.content.Context
import android.content.Intent
import com.google.android.gms.analytics.CampaignTrackingReceiver
import com.meldalio.oneapp.core.widgets.MultiColumnListItem
import dagger.Lazy
import java.net.URLDecoder
import app.core.AppComponent
import app.core.ServiceLocator
import app.core.FeatureManager
import io.reactivex.internal.functions.Functions
import javax.inject.Inject
import app.core.Logger
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import app.core.ValueBinder

class ReferrerReceiver : CampaignTrackingReceiver() {

    /**
     * Wrapped in Lazy, so the FeatureManager is resolved on the first get() call, which happens
     * only when a matching key is stored.
     */
    @Inject
    lateinit var mCorePreferences: Lazy<FeatureManager>

    init {
        (ServiceLocator.getComponent() as AppComponent).inject(this)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // The base receiver handles the intent first and sits outside the try, so an exception it
        // throws is not swallowed here.
        super.onReceive(context, intent)

        try {
            if (intent != null && intent.action != null && intent.action == "com.android.vending.INSTALL_REFERRER") {
                val bundle = intent.extras
                if (bundle != null) {
                    val referrer = bundle.getString("referrer")
                    Logger.log("Referrer : " + referrer)
                    // Decoding happens before splitting, so encoded '&' and '=' inside the
                    // referrer become separators; a null referrer leaves param null and skips the
                    // parsing.
                    val param = referrer?.let { URLDecoder.decode(it, "UTF-8") }

                    // Parse the referrer query and store the campaign parameters in the core preferences
                    param?.let {
                        Single.just(it)
                            .map(QueryParamsMapper)
                            .doOnSuccess {
                                it.forEach { (key, value) ->
                                    Logger.log("Referrer :: key - " + key + ", value - " + value);
                                    // Keys other than the five utm_ names and gclid are logged but
                                    // not stored; a later value for the same key overwrites the
                                    // stored one.
                                    when (key) {
                                        "utm_source" -> {
                                            mCorePreferences.get().preferences.putString("UTM_SOURCE", value)
                                        }
                                        "utm_medium" -> {
                                            mCorePreferences.get().preferences.putString("UTM_MEDIUM", value)
                                        }
                                        "utm_term" -> {
                                            mCorePreferences.get().preferences.putString("UTM_TERM", value)
                                        }
                                        "utm_campaign" -> {
                                            mCorePreferences.get().preferences.putString("UTM_CAMPAIGN", value)
                                        }
                                        "utm_content" -> {
                                            mCorePreferences.get().preferences.putString("UTM_CONTENT", value)
                                        }
                                        "gclid" -> {
                                            mCorePreferences.get().preferences.putString("GCLID", value)
                                        }
                                    }
                                }
                            }
                            .subscribeOn(Schedulers.io())
                            .subscribe(Functions.emptyConsumer(), Functions.ERROR_CONSUMER)
                    }
                }
            }

        } catch (e: Exception) {
        }
    }

    /**
     * The only public constructor takes the item, so the lateinit field is always set before
     * setValue can run.
     */
    class LeftValueSetter private constructor() : ValueBinder.ValueListener {

        private lateinit var item: MultiColumnListItem

        constructor(item: MultiColumnListItem) : this() {
            this.item = item
        }

        override fun setValue(value: CharSequence?) {
            item.setLeftValue(value)
        }
    }

}
