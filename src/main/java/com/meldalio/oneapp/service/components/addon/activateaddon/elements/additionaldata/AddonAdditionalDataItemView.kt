/*
 * Renders one additional-data input for an addon: a phone number, email or free-text field, chosen
 * by the bound Characteristics' valueType; any other type shows nothing. bindCharacteristics must
 * run before setListener, because it stores the Characteristics that setListener reads to reveal
 * the matching field. It also hooks a text listener that copies every edit into that
 * Characteristics' result value. setListener then reveals the field, wires the phone formatter and
 * action button for MSISDN, and reports the shown field to the listener. Validation errors arrive
 * as type-message pairs through setValidationErrorObservable and are routed to the same field, and
 * that subscription is disposed when the view leaves the window.
 */
package com.meldalio.oneapp.service.components.addon.activateaddon.elements.additionaldata

import android.content.Context
import android.text.Editable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.ActivityResult
import app.core.AddonContract.AddonPresenter
import app.core.AddonContract.AddonView
import app.core.AddonDataView
import app.core.EventSubject
import app.core.FormButton
import app.core.LanguageService
import app.core.ListItem
import app.core.PhoneNumberTool
import app.core.R
import app.core.ScreenVisitor
import app.core.ServiceBuilder
import app.core.ServiceLocator
import app.core.TextChangeListener
import com.meldalio.oneapp.core.base.BaseActivity
import com.meldalio.oneapp.core.utils.Pair
import com.meldalio.oneapp.core.widgets.AppEditText
import com.meldalio.oneapp.service.data.entities.service.CharacteristicType
import com.meldalio.oneapp.service.data.entities.service.Characteristics
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.functions.ObjectHelper
import javax.inject.Inject

class AddonAdditionalDataItemView : ConstraintLayout, AddonDataView<Characteristics>,
        AddonView {

    private var presenter: AddonPresenter? = null

    private var listener: AddonAdditionalDataListener? = null

    /**
     * Set only by the two-argument constructor; when true, bindCharacteristics adds horizontal
     * padding to the root layout.
     */
    private val withPadding: Boolean

    @Inject
    lateinit var mBuilder: ServiceBuilder

    @Inject
    lateinit var mLanguageService: LanguageService

    @Inject
    lateinit var mPhoneNumberTool: PhoneNumberTool

    /**
     * Holds the error-stream subscription so onDetachedFromWindow can dispose it.
     */
    private var validationErrorDisposable: Disposable? = null

    private var characteristics: Characteristics? = null

    companion object {

        /**
         * Maps an error to the input field for its type; errors for types other than MSISDN, EMAIL
         * and TEXT are dropped without effect.
         */
        private fun showError(view: AddonAdditionalDataItemView, type: CharacteristicType, message: String) {
            when (type) {
                CharacteristicType.MSISDN -> view.findViewById<AppEditText>(R.id.et_phone_number).setError(message)
                CharacteristicType.EMAIL -> view.findViewById<AppEditText>(R.id.et_email).setError(message)
                CharacteristicType.TEXT -> view.findViewById<AppEditText>(R.id.et_additional_info).setError(message)
                else -> {
                }
            }
        }
    }

    constructor(context: Context) : this(context, false)

    constructor(context: Context, withPadding: Boolean) : super(context) {
        this.withPadding = withPadding
    }

    /**
     * Runs inside each secondary constructor right after the super call. Injection through visit
     * must come before mBuilder.build, because reading a lateinit property before it is set
     * throws.
     */
    init {
        inflate(context, R.layout.component_addon_additional_data, this)
        (ServiceLocator.getComponent() as ScreenVisitor).visit(this)
        mBuilder.build(this)
    }

    override fun getViewContext(): Context = context

    fun setPresenter(presenter: AddonPresenter?) {
        this.presenter = presenter
    }

    fun setMPresenter(presenter: AddonPresenter?) {
        this.presenter = presenter
    }

    /**
     * Throws NullPointerException when BaseActivity.fromContext returns null for this view's
     * context.
     */
    override fun getActivityResultObservable(): Observable<ActivityResult> {
        return BaseActivity.fromContext(viewContext)!!.activityResultObservable
    }

    override fun getViewType(): Int = 0

    override fun setItemListener(listener: ListItem.ItemListener?) {
    }

    override fun setContentPadding(left: Int, top: Int, right: Int, bottom: Int) {
    }

    override fun setPhoneNumber(phoneNo: String?) {
        findViewById<AppEditText>(R.id.et_phone_number).setText(phoneNo)
    }

    fun setAddonAdditionalDataListener(listener: AddonAdditionalDataListener?) {
        this.listener = listener
    }

    /**
     * A null subject returns early and leaves any existing subscription in place. Each emitted
     * pair is shown as an error on the field for its type, and the stored disposable is replaced
     * by the new subscription.
     */
    fun setValidationErrorObservable(inputErrors: EventSubject<Pair<CharacteristicType, String>>?) {
        if (inputErrors == null) return
        val fieldType = EventSubject.create<Pair<CharacteristicType, String>>()
        ObjectHelper.requireNonNull(inputErrors, "other is null")
        this.validationErrorDisposable = Observable.merge(fieldType, inputErrors).subscribe({
            showError(this, it.first, it.second)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
    }

    /**
     * Stores the given subscription so that onDetachedFromWindow disposes it.
     */
    fun setMValidationErrorObservable(mValidationErrorDisposable: Disposable?) {
        this.validationErrorDisposable = mValidationErrorDisposable
    }

    /**
     * The reference is cleared only when the subscription was still active, so an already-disposed
     * one stays stored.
     */
    override fun onDetachedFromWindow() {
        validationErrorDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
                validationErrorDisposable = null
            }
        }
        super.onDetachedFromWindow()
    }

    override fun bindCharacteristics(characteristics: Characteristics?) {
        this.characteristics = characteristics
        if (withPadding) {
            // Runs before the null check, so the padding is applied even when characteristics is
            // null; only the left and right sides get margin_30.
            findViewById<ConstraintLayout>(R.id.root).setPadding(resources.getDimensionPixelOffset(R.dimen.margin_30), 0, resources.getDimensionPixelOffset(R.dimen.margin_30), 0)
        }

        characteristics ?: return

        // Each listener reads the characteristics field at edit time, so after a rebind, edits go
        // to the newest object. Each call adds one more listener to the field.
        when (characteristics.valueType) {
            CharacteristicType.MSISDN -> findViewById<AppEditText>(R.id.et_phone_number).addTextChangeListener(object : TextChangeListener {
                override fun onTextChanged(s: Editable?) {
                    this@AddonAdditionalDataItemView.characteristics?.setResultValue(s.toString())
                }
            })
            CharacteristicType.EMAIL -> findViewById<AppEditText>(R.id.et_email).addTextChangeListener(object : TextChangeListener {
                override fun onTextChanged(s: Editable?) {
                    this@AddonAdditionalDataItemView.characteristics?.setResultValue(s.toString())
                }
            })
            CharacteristicType.TEXT -> findViewById<AppEditText>(R.id.et_additional_info).addTextChangeListener(object : TextChangeListener {
                override fun onTextChanged(s: Editable?) {
                    this@AddonAdditionalDataItemView.characteristics?.setResultValue(s.toString())
                }
            })
            else -> {
            }
        }
    }

    fun setListener(listener: AddonAdditionalDataListener?) {
        this.listener = listener
        // Returns without revealing any field if bindCharacteristics has not stored a value or its
        // valueType is null.
        val characteristic = characteristics ?: return

        when (characteristic.valueType ?: return) {
            CharacteristicType.MSISDN -> {
                findViewById<AppEditText>(R.id.et_phone_number).visibility = View.VISIBLE
                // The presenter is notified before the formatter and action button are attached to
                // the phone field.
                presenter?.onPhoneNumberInputShown()
                findViewById<AppEditText>(R.id.et_phone_number).applyFormatter(mPhoneNumberTool.formatter)
                // Tapping the action icon only forwards the click to the presenter.
                findViewById<AppEditText>(R.id.et_phone_number).setActionButton(R.drawable.ib_read_number, View.OnClickListener {
                    presenter?.onActionButtonClicked()
                })
                findViewById<AppEditText>(R.id.et_phone_number).isEnabled = true
                listener?.onFieldShown(findViewById<AppEditText>(R.id.et_phone_number), CharacteristicType.MSISDN)
            }
            CharacteristicType.EMAIL -> {
                findViewById<AppEditText>(R.id.et_email).visibility = View.VISIBLE
                listener?.onFieldShown(findViewById<AppEditText>(R.id.et_email), CharacteristicType.EMAIL)
            }
            CharacteristicType.TEXT -> {
                findViewById<AppEditText>(R.id.et_additional_info).visibility = View.VISIBLE
                listener?.onFieldShown(findViewById<AppEditText>(R.id.et_additional_info), CharacteristicType.TEXT)
            }
            else -> {
            }
        }
    }

    /**
     * Implemented by the owner to receive each input field as it is revealed, together with its
     * type; the AppEditText is passed here as a FormButton.
     */
    interface AddonAdditionalDataListener {

        fun onFieldShown(inputView: FormButton, type: CharacteristicType)
    }
}
