/*
 * Builds a read-only bottom-sheet breakdown of a cart's prices from a Product2 passed in the
 * fragment arguments. onViewCreated fills fixed rows for the upfront and deposit charges. It also
 * appends generated AmountInfoView2 and DetailInfoView2 rows to LinearLayout containers for
 * monthly charges and device prices, and then hands the linked device to bindLinkedDevice and the
 * tariff to bindTariff. Sections whose source data is null are set to GONE, and row labels come
 * from mLanguageService, with fallbacks chosen by each price item's name. initPresenter injects
 * mBuilder through the ServiceLocator component and then reads the CMS settings from it, so
 * injection must come first.
 */
package com.meldalio.oneapp.cmd.contractprolongation.components.cartsummary.elements

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ComponentInjector
import androidx.core.content.ContextCompat
import app.core.R as CoreR
import app.core.ImageLoadCallback
import app.core.ImageLoader
import app.core.ImageRequest
import javax.inject.Inject
import app.core.LinkResolver
import app.core.MvpPresenter
import app.core.OfferData
import app.core.PriceBreakdown
import app.core.PriceFormatter
import app.core.Product2
import app.core.ProlongationRouter
import app.core.R
import app.core.BottomSheetFragment
import app.core.ServiceLocator
import app.core.TariffMappers
import app.core.TextViewUtils
import com.meldalio.oneapp.core.utils.layouts.SingleLineTextView
import com.meldalio.oneapp.core.widgets.amountinfoview.AmountInfoView2
import com.meldalio.oneapp.core.widgets.detailinfoview.DetailInfoView2
import com.meldalio.oneapp.core.widgets.toolbar.AppFullBottomSheetToolbar

/**
 * All content is built once in onViewCreated from the arguments; the fragment keeps no state
 * beyond the three fields below.
 */
class CartSummaryDetailFragment : BottomSheetFragment<MvpPresenter>() {

    companion object

    /**
     * Filled by the inject call in initPresenter; reading it before that throws because it is
     * lateinit.
     */
    @Inject
    lateinit var mBuilder: ProlongationRouter
    /**
     * Assigned in initPresenter from mBuilder's settings provider.
     */
    private var cmsSettings: OfferData? = null
    /**
     * Captured in onViewCreated; every dynamically created row is constructed with context!!, so
     * rows can only be built after that assignment.
     */
    private var context: Context? = null

    /**
     * Inflates without attaching to the container; every view id used later is looked up in this
     * layout through requireView().
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cart_summary_detail, container, false)
    }

    /**
     * Sections are filled in a fixed order: toolbar, upfront, deposit, monthly, device, linked
     * device, tariff. Rows inside each container appear in the order of their source lists.
     * Without a product argument, only the toolbar title is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context = getContext()
        // The safe call skips the title when the layout has no toolbar view.
        requireView().findViewById<AppFullBottomSheetToolbar>(R.id.toolbar)?.let { toolbar ->
            TextViewUtils.setText(
                toolbar.findViewById<SingleLineTextView>(CoreR.id.toolbar_title),
                mLanguageService.getString(R.string.cart_summary_title).toString()
            )
            // Forces a re-measure after the title text changes.
            toolbar.requestLayout()
        }
        // The key must match the one the caller used. A missing argument yields null and skips
        // everything below, while a serializable of another type throws ClassCastException from
        // the cast.
        val product = arguments?.getSerializable("CartSummaryDetailFragment.product") as Product2?
        product?.run {
            // The elvis branch runs when there is no device upfront charge and hides the fixed
            // row.
            priceBreakDown?.oneTime?.deviceUpfront?.let {
                val upFrontAmountLayout = requireView().findViewById<AmountInfoView2>(R.id.deviceUpfrontAmount)
                upFrontAmountLayout?.apply {
                    setHeading(mLanguageService.getString(R.string.device_upfront_detail_title))
                    rightLargeText = PriceFormatter.format(it.price)
                    setDividerColor(
                        ContextCompat.getColor(viewContext, R.color.divider)
                    )
                    // The divider under the upfront row is shown only when a deposit row follows
                    // it. INVISIBLE keeps its space, whereas GONE would not.
                    bottomDividerVisible = priceBreakDown?.oneTime?.deposit != null
                    findViewById<View>(CoreR.id.bottomDivider).visibility =
                        if (priceBreakDown?.oneTime?.deposit != null) View.VISIBLE else View.INVISIBLE
                    render()
                }
            } ?: run {
                requireView().findViewById<AmountInfoView2>(R.id.deviceUpfrontAmount).visibility = View.GONE
            }

            // The deposit row gets a fixed description and a visible info icon anchored to the
            // root FrameLayout; with no deposit it is hidden.
            priceBreakDown?.oneTime?.deposit?.let {
                val depositAmountView = requireView().findViewById<AmountInfoView2>(R.id.depositAmount)
                depositAmountView?.apply {
                    setHeading(mLanguageService.getString(R.string.deposit_detail_title))
                    rightLargeText = PriceFormatter.format(it.price)
                    setDescription(mLanguageService.getString(R.string.upfront_deposit))
                    findViewById<ImageView>(CoreR.id.info_icon).visibility = View.VISIBLE
                    setupInfoIcon(
                        object : AmountInfoView2.If {},
                        requireView().findViewById<FrameLayout>(R.id.root)
                    )
                }
            } ?: run {
                requireView().findViewById<AmountInfoView2>(R.id.depositAmount).visibility = View.GONE
            }

            // Each recurring charge becomes a new row appended to monthly_breakdown_container.
            // Null entries are skipped but still use up an index, so the divider check compares
            // against the full list size. Example: a list of 3 shows dividers at i=0 and i=1 and
            // hides the divider at i=2.
            priceBreakDown?.monthly?.recurringPriceBreakup?.forEachIndexed { i, monthlyTariffItem ->

                monthlyTariffItem ?: return@forEachIndexed
                // Requires the context captured in onViewCreated.
                AmountInfoView2(context!!).apply {
                    initialize()
                    itemOnClickListener = null
                    setDividerColor(
                        ContextCompat.getColor(viewContext, R.color.divider)
                    )
                    bottomDividerVisible = i != (priceBreakDown?.monthly?.recurringPriceBreakup?.size ?: 0) - 1
                    findViewById<View>(CoreR.id.bottomDivider).visibility =
                        if (i != (priceBreakDown?.monthly?.recurringPriceBreakup?.size ?: 0) - 1) View.VISIBLE
                        else View.INVISIBLE
                    render()

                    rightLargeText = PriceFormatter.format(monthlyTariffItem.price)
                    // FOR and FROM both format the recurring period, with its occurrence count,
                    // into their own template string. UNKNOWN gives a blank heading.
                    when (monthlyTariffItem.durationType) {
                        PriceBreakdown.DurationType.FOR ->
                            setHeading(
                                mLanguageService.getString(
                                    R.string.monthly_tariff_for_period,
                                    monthlyTariffItem.recurringChargePeriod?.getChargePeriodString(
                                        mLanguageService,
                                        true,
                                        monthlyTariffItem.recurringChargeOccurrence
                                    )
                                )
                            )
                        PriceBreakdown.DurationType.FROM ->
                            setHeading(
                                mLanguageService.getString(
                                    R.string.monthly_tariff_from_period,
                                    monthlyTariffItem.recurringChargePeriod?.getChargePeriodString(
                                        mLanguageService,
                                        true,
                                        monthlyTariffItem.recurringChargeOccurrence
                                    )
                                )
                            )
                        PriceBreakdown.DurationType.UNKNOWN ->
                            setHeading("")
                    }

                    // For BOTH, an installment occurrence above 0 (e.g. 24) gives the
                    // sale-and-tariff subtitle with the formatted period, and exactly -1 gives the
                    // unknown-final message. A value of 0, null (read as 0) or any other negative
                    // leaves the subheading unset.
                    when (monthlyTariffItem.type) {
                        PriceBreakdown.ItemType.DEVICE ->
                            setSubHeading(mLanguageService.getString(R.string.monthly_saleprice_subtitle))
                        PriceBreakdown.ItemType.TARIFF ->
                            setSubHeading(mLanguageService.getString(R.string.monthly_tariffprice_subtitle))
                        PriceBreakdown.ItemType.BOTH ->
                            if ((priceBreakDown?.tariff?.installments?.duration?.occurrence?.toInt() ?: 0) > 0) {
                                setSubHeading(
                                    mLanguageService.getString(
                                        R.string.monthly_saleandtariffprice_subtitle,
                                        priceBreakDown?.tariff?.installments?.formatInstallmentPeriod()
                                    )
                                )
                            } else if ((priceBreakDown?.tariff?.installments?.duration?.occurrence?.toInt() ?: 0) == -1) {
                                setSubHeading(mLanguageService.getString(R.string.installments_unknown_final_msg))
                            }
                        PriceBreakdown.ItemType.UNKNOWN ->
                            setSubHeading("")
                    }

                    // The row is added only after it is fully configured, so it joins the
                    // container already in its final state.
                    requireView().findViewById<LinearLayout>(R.id.monthly_breakdown_container).addView(this)
                }
            }

            // Device section
            val deviceImageLoadCallback = object : ImageLoadCallback {
                // Once the thumbnail loads, the placeholder frame behind it is made INVISIBLE. On
                // error the placeholder stays visible.
                override fun onSuccess() {
                    requireView().findViewById<FrameLayout>(R.id.frameDefaultDevice).visibility = View.INVISIBLE
                }

                override fun onError() {}
            }

            // Device prices come from the breakdown, while the name, image and variant come from
            // the product itself.
            val device = priceBreakDown?.device
            // A non-null product name gates the whole device header; otherwise cl_device_info is
            // hidden. Inside run, unqualified calls such as getContext() and requireView() still
            // resolve to the fragment.
            product.name?.run {
                // Only the first thumbnail is used. Its URL is resolved for the image view's
                // current width and height.
                val hasThumbnails = !product.attachments?.thumbnail.isNullOrEmpty()

                if (hasThumbnails) {
                    ImageRequest(
                        ImageLoader.get(getContext()),
                        LinkResolver.resolveImage(
                            product.attachments
                                ?.thumbnail
                                ?.get(0)
                                ?.url,
                            requireView().findViewById<ImageView>(R.id.device_image_view).width,
                            requireView().findViewById<ImageView>(R.id.device_image_view).height
                        )
                    )
                        .into(requireView().findViewById(R.id.device_image_view), deviceImageLoadCallback)
                }

                // setTextOrHide is used, so the name view is hidden when the text is absent.
                TextViewUtils.setTextOrHide(requireView().findViewById(R.id.deviceName), product.name)

                // With both a plan and a short description, the short description is shown as the
                // variant. Otherwise the variant is built from colour, storage and RAM.
                val hasPlan = product.characteristics?.plan != null
                val hasShortDescription = !product.shortDescription.isNullOrEmpty()
                if (hasPlan && hasShortDescription) {
                    TextViewUtils.setTextOrEmpty(requireView().findViewById(R.id.deviceVariant), product.shortDescription)
                } else {
                    updateVariantText(product, false)
                }
            } ?: run {
                requireView().findViewById<ConstraintLayout>(R.id.cl_device_info).visibility = View.GONE
            }

            // Each device price item that has a label, either explicit or mapped from its name by
            // getDeviceLabel, becomes one row in device_details_container. Items without a label
            // are skipped.
            device?.priceBreakup?.forEach { priceItem ->

                priceItem.getDeviceLabel()?.let {
                    val itemView: View
                    // The upfront price uses an AmountInfoView2 with a fixed heading string. Every
                    // other item uses a DetailInfoView2 with its resolved label and optional
                    // description.
                    if (priceItem.name == "deviceUpfrontPrice") {
                        itemView =
                            AmountInfoView2(context!!).apply {
                                setHeading(mLanguageService.getString(R.string.device_upfront_price_label))
                                setRightText(PriceFormatter.format(priceItem.price))
                                bottomDividerVisible = true
                                findViewById<View>(CoreR.id.bottomDivider).visibility = View.VISIBLE
                                render()
                                initialize()
                            }
                    } else {
                        itemView =
                            DetailInfoView2(context!!).apply {
                                setLabel(priceItem.getDeviceLabel())
                                setValueText(PriceFormatter.format(priceItem.price))
                                findViewById<View>(CoreR.id.bottomDivider).visibility = View.VISIBLE
                                setDescription(priceItem.description)
                                setDescriptionVisible(!priceItem.description.isNullOrEmpty())
                                // Only the upfront-deposit item is marked as a deposit.
                                if (priceItem.name == "deviceUpfrontDeposit") {
                                    markAsDeposit()
                                }
                                setupInfoIcon(
                                    object : DetailInfoView2.If {},
                                    requireView().findViewById<ConstraintLayout>(R.id.container)
                                )
                            }
                    }
                    requireView().findViewById<LinearLayout>(R.id.device_details_container).addView(itemView)
                }
            }

            // The installment row is appended after all price rows. With an occurrence above 0 it
            // reads as count and price, e.g. "24 x " followed by the formatted price; otherwise it
            // shows just the price.
            device?.installments?.let { installmentBreakup ->
                val installmentView = AmountInfoView2(context!!).apply {
                    setHeading(mLanguageService.getString(R.string.screen_tariff_title_installments))

                    if ((installmentBreakup.duration?.occurrence?.toInt() ?: 0) > 0) {
                        rightText = "${installmentBreakup.duration?.occurrence} x ${PriceFormatter.format(installmentBreakup.price)}"
                    } else {
                        rightText = PriceFormatter.format(installmentBreakup.price)
                    }

                    bottomDividerVisible = true
                    findViewById<View>(CoreR.id.bottomDivider).visibility = View.VISIBLE
                    render()
                    initialize()
                }
                requireView().findViewById<LinearLayout>(R.id.device_details_container).addView(installmentView)
            }

            // The linked-device section shows only when both the breakdown entry and
            // product.linkedDeviceDetail exist. If either is null, the let returns null and the
            // elvis branch hides both linked views.
            priceBreakDown?.linkedDevice?.let { linkedDevice ->
                product.linkedDeviceDetail?.let { linkedDeviceDetail ->

                    bindLinkedDevice(
                        linkedDevice,
                        linkedDeviceDetail
                    )
                }
            } ?: run {
                requireView().findViewById<ConstraintLayout>(R.id.cl_linked_device).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.linked_device_details_container).visibility = View.GONE
            }
            // Tariff comes last; bindTariff hides its own section when there is no tariff.
            bindTariff(priceBreakDown, product)
        }
    }

    /**
     * The component must implement ComponentInjector or the cast throws. mBuilder is only usable
     * after the inject call, which is why the settings are read second.
     */
    override fun initPresenter() {
        (ServiceLocator.getComponent() as ComponentInjector).inject(this)
        cmsSettings = mBuilder.cmdSettingsProvider.cmdCmsSettings
    }

    /**
     * Must be called after the view exists, because requireView() throws before onCreateView or
     * after the view is destroyed.
     */
    override fun setNavigationClickListener(listener: View.OnClickListener?) {
        val toolbar: AppFullBottomSheetToolbar = requireView().findViewById(R.id.toolbar)
        toolbar.setNavigationOnClickListener(listener)
    }

    /**
     * Mirrors the device section against the linked_* views, but with the linked device's own
     * Product2 and its linked-device label set. Both containers are made visible first. A null
     * name then hides only cl_linked_device, while the details container stays visible.
     */
    private fun bindLinkedDevice(linkedDevice: PriceBreakdown.Device, product: Product2) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_linked_device).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.linked_device_details_container).visibility = View.VISIBLE
        val deviceImageLoadCallback = object : ImageLoadCallback {
            override fun onSuccess() {
                requireView().findViewById<FrameLayout>(R.id.linkedFrameDefaultDevice).visibility = View.INVISIBLE
            }

            override fun onError() {}
        }
        product.name?.run {
            val hasThumbnails = !product.attachments?.thumbnail.isNullOrEmpty()

            // As in the device section, only the first thumbnail is loaded, sized to the linked
            // image view, and a successful load hides the placeholder frame.
            if (hasThumbnails) {
                ImageRequest(
                    ImageLoader.get(getContext()),
                    LinkResolver.resolveImage(
                        product.attachments
                            ?.thumbnail
                            ?.get(0)
                            ?.url,
                        requireView().findViewById<ImageView>(R.id.linked_device_image_view).width,
                        requireView().findViewById<ImageView>(R.id.linked_device_image_view).height
                    )
                )
                    .into(requireView().findViewById(R.id.linked_device_image_view), deviceImageLoadCallback)
            }
            TextViewUtils.setTextOrHide(requireView().findViewById(R.id.linkedDeviceName), product.name)

            val hasPlan = product.characteristics?.plan != null
            val hasShortDescription = !product.shortDescription.isNullOrEmpty()
            // The same variant rule as for the main device applies, except updateVariantText is
            // told to write into linkedDeviceVariant.
            if (hasPlan && hasShortDescription) {
                TextViewUtils.setTextOrEmpty(requireView().findViewById(R.id.linkedDeviceVariant), product.shortDescription)
            } else {
                updateVariantText(product, true)
            }
        } ?: run {
            requireView().findViewById<ConstraintLayout>(R.id.cl_linked_device).visibility = View.GONE
        }

        // Items without a label from getLinkedDeviceLabel are skipped; the rest append rows to
        // linked_device_details_container in list order.
        linkedDevice.priceBreakup?.forEach { priceItem ->

            priceItem.getLinkedDeviceLabel()?.let {
                val itemView: View

                // Unlike the main device, a free upfront price shows the localized free text
                // instead of a formatted amount.
                if (priceItem.name == "deviceUpfrontPrice") {
                    itemView =
                        AmountInfoView2(context!!).apply {
                            setHeading(mLanguageService.getString(R.string.screen_checkout_item_price_label_monthly_consented_value))
                            setRightText(
                                if (priceItem.price?.isFree() == true) mLanguageService.getString(
                                    R.string.cmd_tk_free
                                )
                                else PriceFormatter.format(priceItem.price)
                            )
                            bottomDividerVisible = true
                            findViewById<View>(CoreR.id.bottomDivider).visibility = View.VISIBLE
                            render()
                            initialize()
                        }
                } else {
                    itemView =
                        DetailInfoView2(context!!).apply {
                            setLabel(priceItem.getLinkedDeviceLabel())
                            setValueText(PriceFormatter.format(priceItem.price))
                            findViewById<View>(CoreR.id.bottomDivider).visibility = View.VISIBLE
                            setDescription(priceItem.description)
                            setDescriptionVisible(!priceItem.description.isNullOrEmpty())
                            // The linked upfront deposit gets the same deposit marking as on the
                            // main device.
                            if (priceItem.name == "deviceUpfrontDeposit") {
                                markAsDeposit()
                            }
                            setupInfoIcon(
                                object : DetailInfoView2.If {},
                                requireView().findViewById<ConstraintLayout>(R.id.container)
                            )
                        }
                }
                requireView().findViewById<LinearLayout>(R.id.linked_device_details_container).addView(itemView)
            }
        }
        // The free check comes first, so a free installment shows the free text even when it has
        // an occurrence count. Next, an occurrence above 0 gives "count x price", and anything
        // else shows just the price.
        linkedDevice.installments?.let { installmentBreakup ->
            val installmentView = AmountInfoView2(context!!).apply {
                setHeading(mLanguageService.getString(R.string.screen_checkout_item_price_description_monthly_consented_value_tab))
                if (installmentBreakup.price?.isFree() == true) {
                    rightText = mLanguageService.getString(R.string.cmd_tk_installment_free)
                } else if ((installmentBreakup.duration?.occurrence?.toInt() ?: 0) > 0) {
                    rightText = "${installmentBreakup.duration?.occurrence} x ${PriceFormatter.format(installmentBreakup.price)}"
                } else {
                    rightText = PriceFormatter.format(installmentBreakup.price)
                }

                bottomDividerVisible = true
                findViewById<View>(CoreR.id.bottomDivider).visibility = View.VISIBLE
                render()
                initialize()
            }

            requireView().findViewById<LinearLayout>(R.id.linked_device_details_container).addView(installmentView)
        }
    }

    /**
     * With no tariff, the section is hidden and the method returns. Past that return,
     * priceBreakDown is smart-cast to non-null, which is why later lines drop the safe call on it.
     */
    private fun bindTariff(priceBreakDown: PriceBreakdown?, product: Product2) {
        requireView().findViewById<ConstraintLayout>(R.id.cl_tariff).visibility = if (priceBreakDown?.tariff != null) View.VISIBLE else View.GONE
        if (priceBreakDown?.tariff == null) return

        val tariffSectionLayout = requireView().findViewById<LinearLayout>(R.id.tariff_details_container)

        // The tariff name and the first tariff row both come from
        // TariffMappers.findSelectedTariff. That row is priced with the tariff's installment
        // price, not with a price item.
        requireView().findViewById<TextView>(R.id.tariffName).let { textView ->
            TextViewUtils.setTextOrEmpty(textView, TariffMappers.findSelectedTariff(product)?.name)
            val selectedTariff = TariffMappers.findSelectedTariff(product)
            tariffSectionLayout.addView(
                DetailInfoView2(context!!).apply {
                    setLabel(selectedTariff?.name)
                    setValueText(PriceFormatter.format(priceBreakDown.tariff?.installments?.price))
                    setDescription(selectedTariff?.description)
                    // The description line is shown only when the selected tariff has a non-empty
                    // description.
                    setDescriptionVisible(selectedTariff?.description.isNullOrEmpty().not())
                    setupInfoIcon(
                        object : DetailInfoView2.If {},
                        requireView().findViewById<ConstraintLayout>(R.id.container)
                    )
                    findViewById<View>(CoreR.id.bottomDivider).visibility = View.VISIBLE
                }
            )
        }
        // Tariff price breakup details
        priceBreakDown.tariff?.priceBreakup?.forEach { priceItem ->

            priceItem.getTariffLabel()?.let {
                // Tariff price items are labeled by getTariffLabel, and unlabeled items are
                // skipped. They always use DetailInfoView2, with no deposit marking.
                val amountInfoView =
                    DetailInfoView2(context!!).apply {
                        setLabel(priceItem.getTariffLabel())
                        setValueText(PriceFormatter.format(priceItem.price))
                        findViewById<View>(CoreR.id.bottomDivider).visibility = View.VISIBLE
                        setDescription(priceItem.description)
                        setDescriptionVisible(!priceItem.description.isNullOrEmpty())
                        setupInfoIcon(
                            object : DetailInfoView2.If {},
                            requireView().findViewById<ConstraintLayout>(R.id.container)
                        )
                    }

                requireView().findViewById<LinearLayout>(R.id.tariff_details_container).addView(amountInfoView)
            }
        }
        // The installment row is appended after the price rows. The tariffVariant text then picks
        // the installments template when the occurrence is above 0 and the no-installments
        // template otherwise. Both templates get the formatted period, which may be null.
        priceBreakDown.tariff?.installments?.let { installmentBreakup ->
            val installmentView = AmountInfoView2(context!!).apply {
                setHeading(mLanguageService.getString(R.string.cmd_ca_installments))
                rightText = PriceFormatter.format(installmentBreakup.price)
                bottomDividerVisible = true
                findViewById<View>(CoreR.id.bottomDivider).visibility = View.VISIBLE
                render()
                initialize()
            }

            tariffSectionLayout.addView(installmentView)
            val tariffVariantView: TextView = requireView().findViewById(R.id.tariffVariant)
            if ((installmentBreakup.duration?.occurrence?.toInt() ?: 0) > 0) {
                TextViewUtils.setTextOrHide(tariffVariantView, mLanguageService.getString(R.string.tariff_variant_installments_desc, installmentBreakup.formatInstallmentPeriod()))
            } else {
                TextViewUtils.setTextOrHide(tariffVariantView, mLanguageService.getString(R.string.tariff_variant_no_installments_desc, installmentBreakup.formatInstallmentPeriod()))
            }
        }
    }

    /**
     * Returns null when the duration or its period is missing. A missing occurrence is passed as
     * 0, and true is passed as the flag to getChargePeriodString.
     */
    private fun PriceBreakdown.Installments.formatInstallmentPeriod(): CharSequence? {
        val period = duration?.period ?: return null
        val occurrence = duration?.occurrence ?: 0
        return period.getChargePeriodString(
            mLanguageService,
            true,
            occurrence
        )
    }

    /**
     * A non-empty explicit label always wins. Otherwise five known names map to fixed strings, and
     * any other name gives null, which makes the callers skip that item.
     */
    private fun PriceBreakdown.PriceItem.getDeviceLabel(): CharSequence? {
        return if (!label.isNullOrEmpty()) {
            label
        } else when (name) {
            "deviceUpfrontPrice" -> mLanguageService.getString(R.string.device_upfront_price_label)
            "consentDiscount" -> mLanguageService.getString(R.string.screen_checkout_item_price_discountvalue)
            "baseAmount" -> mLanguageService.getString(R.string.device_base_amount_detail_label)
            "deviceDiscountedPrice" -> mLanguageService.getString(R.string.device_discounted_price_label)
            "deviceUpfrontDeposit" -> mLanguageService.getString(R.string.device_upfront_deposit_label)
            else -> null
        }
    }

    /**
     * Uses the same name keys as getDeviceLabel but resolves them to the linked-device strings.
     */
    private fun PriceBreakdown.PriceItem.getLinkedDeviceLabel(): CharSequence? {
        return if (!label.isNullOrEmpty()) {
            label
        } else when (name) {
            "deviceUpfrontPrice" -> mLanguageService.getString(R.string.screen_checkout_item_price_label_monthly_consented_value)
            "consentDiscount" -> mLanguageService.getString(R.string.screen_checkout_item_price_label_monthly_value_tab_discount)
            "baseAmount" -> mLanguageService.getString(R.string.device_detail_base_price_label)
            "deviceDiscountedPrice" -> mLanguageService.getString(R.string.linked_device_discounted_price_label)
            "deviceUpfrontDeposit" -> mLanguageService.getString(R.string.linked_device_upfront_deposit_label)
            else -> null
        }
    }

    /**
     * There is no upfront-price key here; the tariff uses tariffDiscountedPrice and
     * tariffUpfrontDeposit in place of the device names.
     */
    private fun PriceBreakdown.PriceItem.getTariffLabel(): CharSequence? {
        return if (!label.isNullOrEmpty()) {
            label
        } else when (name) {
            "consentDiscount" -> mLanguageService.getString(R.string.screen_checkout_item_price_discountvalue)
            "baseAmount" -> mLanguageService.getString(R.string.screen_checkout_item_price_label_monthly_tab)
            "tariffDiscountedPrice" -> mLanguageService.getString(R.string.screen_checkout_item_price_label_monthly_value_tab)
            "tariffUpfrontDeposit" -> mLanguageService.getString(R.string.screen_checkout_item_price_label_upfront_deposit_tab)
            else -> null
        }
    }

    /**
     * Joins colour, storage and RAM with ", ", skipping empty parts, and suffixes RAM with the
     * localized GB string. Example: an empty colour and storage "S" give "S" with no leading
     * comma. When all three are missing, the result is an empty string.
     */
    private fun updateVariantText(product: Product2, isLinkedDeviceVariant: Boolean) {
        var variantText: String = product.characteristics?.colour?.label ?: ""

        product.characteristics?.storage?.label?.takeIf { it.isNotEmpty() }?.let {
            variantText += "${if (variantText.isNotEmpty()) ", " else ""}${product.characteristics?.storage?.label}"
        }

        product.characteristics?.ram?.label?.takeIf { it.isNotEmpty() }?.let {
            variantText += "${if (variantText.isNotEmpty()) ", " else ""}${product.characteristics?.ram?.label} ${mLanguageService.getString(R.string.cmd_tk_gb)}"
        }
        // The flag selects which variant view receives the text; bindLinkedDevice passes true and
        // onViewCreated passes false.
        if (isLinkedDeviceVariant) {
            TextViewUtils.setTextOrEmpty(requireView().findViewById(R.id.linkedDeviceVariant), variantText)
        } else {
            TextViewUtils.setTextOrEmpty(requireView().findViewById(R.id.deviceVariant), variantText)
        }
    }
}
