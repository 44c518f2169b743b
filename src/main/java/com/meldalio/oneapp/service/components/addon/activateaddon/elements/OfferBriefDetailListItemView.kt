/*
 * Binds one Offer to a list row: the view inflates its layout, the ScreenVisitor visits it, and
 * bindData fills in the name, description, validity date, price, charge period, terms container,
 * status badge and tags. Child views are looked up once through getCachedView and memoized by id.
 * The hasDetails flag records whether a description, a validity date or a recurring charge period
 * was shown, and it drives both details containers. Link taps in the description reach whichever
 * UrlClickListener was set last. setVisualization reads the offer kept by the most recent
 * bindData.
 */
package com.meldalio.oneapp.service.components.addon.activateaddon.elements

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spanned
import android.text.SpannedString
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.core.AddonDataView
import androidx.core.content.ContextCompat
import app.core.DateFormatUtil
import app.core.HtmlFormatter
import javax.inject.Inject
import app.core.LanguageService
import app.core.ListItem
import app.core.PriceFormatter
import app.core.ResourceIds.ButtonId
import app.core.ResourceIds.Colors
import app.core.ResourceIds.LayoutIds
import app.core.ResourceIds.StringIds
import app.core.ResourceIds.ViewId
import app.core.ScreenVisitor
import app.core.ServiceLocator
import app.core.StringUtils
import app.core.VisualizationFactory
import com.google.android.flexbox.FlexboxLayout
import com.meldalio.oneapp.core.widgets.AddonVisualizationView
import com.meldalio.oneapp.service.components.addon.serviceaddon.elements.AddonsBadgeView
import com.meldalio.oneapp.service.data.entities.service.Addon
import com.meldalio.oneapp.service.data.entities.service.ConsumptionValues
import com.meldalio.oneapp.service.data.entities.service.Offer
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettingsProvider
import net.nightwhistler.htmlspanner.HtmlSpanner

/**
 * The only constructor takes just a Context, so this view is built in code rather than inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
class OfferBriefDetailListItemView(context: Context): LinearLayout(context), AddonDataView {

   /**
    * Cache of already found views. This way we don't run findViewById() that has to iterate over the whole hierarchy
    * every time we need a view.
    */
   private val viewCache = HashMap<Int, View>()
   /**
    * Set by bindData and read later by setVisualization; it is null until the first bind.
    */
   private var offer: Offer? = null
   /**
    * Recomputed on every bind; it starts false and is set by the description, validity date or
    * recurring charge period branches.
    */
   private var hasDetails = false

   /**
    * Kotlin runs initializers in declaration order, so this block inflates the layout before the
    * default-status properties below call findViewById. Moving those properties above this block
    * would make the lookups run on an empty layout.
    */
   init {
      inflate(getContext(), LayoutIds.ADDON_BRIEF_DETAIL_LAYOUT, this)
      (ServiceLocator.getComponent() as ScreenVisitor).visitPage(this)
   }

   /**
    * These defaults are captured from the freshly inflated layout, so bindData can restore the
    * enabled look on a reused row.
    */
   private val defaultStatusBackground = getCachedView(ViewId.ADDON_STATUS).background
   private val defaultStatusTint = getCachedView(ViewId.ADDON_STATUS).backgroundTintList
   private val defaultStatusIconVisibility = getCachedView(ViewId.STATUS_ICON).visibility

   /**
    * These lateinit services are never assigned in this class. bindData reads them and throws if
    * they were not set before the first bind.
    */
   @Inject
   lateinit var mDateFormatUtil: DateFormatUtil

   @Inject
   lateinit var mLanguageService: LanguageService

   @Inject
   lateinit var mServiceCmsSettingsProvider: IServiceCmsSettingsProvider

   private var mListener: UrlClickListener? = null

   override fun bindData(item: Any?) {
      // A null item returns early and leaves the previous content in place. A non-null item that
      // is not an Offer makes the cast throw.
      val data = item as Offer? ?: return
      this.offer = data
      // The flag is reset on each bind so that details from an earlier offer do not keep the
      // containers visible.
      hasDetails = false
      val name = data.getName()
      val nameText: Spanned
      if (name != null) {
         // Rewrites the tags before parsing, for example "<strong>New</strong>" becomes
         // "<b>New</b>".
         val filtered = name.replace("<strong>", "<b>").replace("</strong>", "</b>").replace("<em>", "<i>").replace("</em>", "</i>")
         nameText = HtmlSpanner().fromHtml(filtered)
      } else {
         nameText = SpannedString("")
      }
      (getCachedView(ViewId.NAME) as TextView).text = nameText

      // bind short description or use the full description
      var description: String? = data.getShortDescription()
      // Falls back from the short description to the full description and then to "", and an empty
      // result hides the description view.
      if (description == null) {
         description = data.getDescription()
      }

      if (description == null) {
         description = ""
      }

      (getCachedView(ViewId.DESCRIPTION) as TextView).visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
      if (description.isNotEmpty()) {
         val descriptionWithoutStrongTag = description.replace("<strong>", "<b>").replace("</strong>", "</b>").replace("<em>", "<i>").replace("</em>", "</i>")
         (getCachedView(ViewId.DESCRIPTION) as TextView).text = HtmlFormatter.format(
                 HtmlSpanner().fromHtml(descriptionWithoutStrongTag), LinkClickListener(this), false, ContextCompat.getColor(context, Colors.ACCENT))
         (getCachedView(ViewId.DESCRIPTION) as TextView).movementMethod = LinkMovementMethod.getInstance()
         hasDetails = true
      }

      // bind valid until date
      val validUntilDateTimeObject = data.getValidUntilDateTimeObject()
      // The localized label text is the first argument to formatDate, and the formatted date is
      // then placed into the format string.
      val validUntilLabelKey = StringIds.VALID_UNTIL_LABEL
      val validUntilFormatKey = StringIds.VALID_UNTIL_FORMAT
      (getCachedView(ViewId.VALID_UNTIL) as TextView).visibility = if(validUntilDateTimeObject != null) View.VISIBLE else View.GONE
      if (validUntilDateTimeObject != null) {
         (getCachedView(ViewId.VALID_UNTIL) as TextView).text = mLanguageService.getString(validUntilFormatKey, mDateFormatUtil.formatDate(mLanguageService.getString(validUntilLabelKey),
                 validUntilDateTimeObject))
         hasDetails = true
      }

      // A price description takes precedence over the price. If the offer has neither, the price
      // view keeps the text it already had.
      if (data.hasPriceDescription()) {
         (getCachedView(ViewId.PRICE) as TextView).text = data.getPriceDescription().valueLabel
      } else if (data.hasPrice()) {
         // The free check comes first, so a free loyalty offer shows the free label rather than
         // points.
         val price: CharSequence = when {
             data.price.isFree() -> mLanguageService.getString(StringIds.FREE_PRICE)
             data.isLoyaltyOffer -> data.getPointsFormat(mLanguageService)
             else -> PriceFormatter.format(data.price.toMoney())
         }
         (getCachedView(ViewId.PRICE) as TextView).text = price
      }

      // The charge-period view is only updated when there is no price description. Otherwise it
      // keeps its previous state.
      if (!data.hasPriceDescription()) {
         if (data.hasRecurringChargePeriod()) {
            // The !! relies on hasRecurringChargePeriod() meaning that the period exists.
            val chargePeriod = data.getRecurringChargePeriod(null)
            setChargePeriodText(chargePeriod!!.getChargePeriodString(mLanguageService, mServiceCmsSettingsProvider.getServiceSettings().isEnableAdditionalRecurrenceOptions, data.getRecurringChargeDuration()))
            hasDetails = true
         } else {
            // This fallback text is shown unless it is empty, and it never sets hasDetails.
            setChargePeriodText(mLanguageService.getString(StringIds.NO_CHARGE_PERIOD))
         }
      }

      (getCachedView(ViewId.TERMS_CONTAINER) as LinearLayout).visibility = if(!data.termsAndConditionsUrl.isNullOrEmpty()) View.VISIBLE else View.GONE

      (getCachedView(ViewId.ADDON_STATUS) as TextView).text = mLanguageService.getString(Addon.NewStatus.AVAILABLE.statusName)

      // A disabled offer replaces the AVAILABLE text and restyles the badge. The else branch puts
      // back the defaults captured at construction.
      if (!data.isEnableForActivation) {
         (getCachedView(ViewId.ADDON_STATUS) as TextView).text = mLanguageService.getString(StringIds.NOT_ENABLED_STATUS)
         (getCachedView(ViewId.ADDON_STATUS) as TextView).setBackgroundResource(ButtonId.STATUS_BACKGROUND)
         (getCachedView(ViewId.ADDON_STATUS) as TextView).backgroundTintList = ContextCompat.getColorStateList(context, Colors.STATUS_TINT)
         (getCachedView(ViewId.STATUS_ICON) as TextView).visibility = View.VISIBLE
      } else {
         (getCachedView(ViewId.ADDON_STATUS) as TextView).background = defaultStatusBackground
         (getCachedView(ViewId.ADDON_STATUS) as TextView).backgroundTintList = defaultStatusTint
         getCachedView(ViewId.STATUS_ICON).visibility = defaultStatusIconVisibility
      }

      // set visibility of the details container parts
      this.getCachedView(ViewId.DETAILS_TOP).visibility = if (hasDetails) View.VISIBLE else View.GONE
      // Both containers follow the same flag, so they are shown or hidden together.
      this.getCachedView(ViewId.DETAILS_BOTTOM).visibility = if (hasDetails) View.VISIBLE else View.GONE

      // Visibility depends only on whether the list is null or empty. A list holding only blank
      // tags adds no badges but leaves the container visible.
      val tags = data.tags
      (getCachedView(ViewId.TAGS) as FlexboxLayout).removeAllViews()
      (getCachedView(ViewId.TAGS) as FlexboxLayout).visibility = if (tags == null || tags.isEmpty()) View.GONE else View.VISIBLE
      tags?.forEach { tag ->
         if (tag != null && !tag.isBlank()) {
            (getCachedView(ViewId.TAGS) as FlexboxLayout).addView(AddonsBadgeView(context, tag))
         }
      }
   }

   /**
    * Retrieve the view with the given id from cache, if it is there. If not, find it, put it in the cache and return it.
    */
   fun getCachedView(id: Int): View {
      // The first call for an id runs findViewById and stores the result. Later calls return the
      // stored view.
      return viewCache[id] ?: findViewById<View>(id).also { viewCache[id] = it }
   }

   interface UrlClickListener {
      fun onUrlClicked(url: String)
   }

   /**
    * The listener reads mListener when the link is tapped, not when the view is bound, so a
    * listener set after binding still receives clicks.
    */
   private class LinkClickListener(private val outer: OfferBriefDetailListItemView) : HtmlFormatter.InfoCardListener {
      override fun onLinkClick(view: View?, url: String, title: String?) {
         outer.mListener?.onUrlClicked(url)
      }
   }

   /**
    * This method and setUrlClickListener write the same field, so the last call wins.
    */
   fun setMListener(mListener: UrlClickListener) {
      this.mListener = mListener
   }

   fun setVisualization(consumptionValues: ConsumptionValues?) {
      // The builder takes the offer from the last bindData, so calling this before any bind passes
      // null.
      var consumptionDataBuilder = VisualizationFactory.Builder.build(offer)
      // When no builder is produced, the visualization view keeps its previous data.
      if (consumptionDataBuilder != null ){
         (getCachedView(ViewId.VISUALIZATION) as AddonVisualizationView).setData(consumptionDataBuilder)
      }
   }

   private fun setChargePeriodText(chargePeriod: CharSequence?) {
      // A null or empty period hides the view. A non-empty one sets the text and shows the view.
      if (StringUtils.isNullOrEmpty(chargePeriod)) {
         (getCachedView(ViewId.CHARGE_PERIOD) as TextView).visibility = View.GONE
      } else {
         (getCachedView(ViewId.CHARGE_PERIOD) as TextView).text = chargePeriod
         (getCachedView(ViewId.CHARGE_PERIOD) as TextView).visibility = View.VISIBLE
      }
   }

   fun setUrlClickListener(listener: UrlClickListener) {
      this.mListener = listener
   }

   /**
    * The view type is the same layout id that init inflates.
    */
   override fun getViewType(): Int = LayoutIds.ADDON_BRIEF_DETAIL_LAYOUT

   override fun onRefresh(itemListener: ListItem.ItemListener?) {
   }

   override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {

   }

   /** This row keeps no padding of its own. */
   fun getDefaultPadding(): Int {
      return 0
   }

   fun setCallbacks(listener: ListItem.ItemListener?) {

   }

}
