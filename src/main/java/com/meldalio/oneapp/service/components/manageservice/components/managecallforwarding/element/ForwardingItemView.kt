/*
 * Shows one call forwarding as a switch and a phone number field, with an inner presenter editing
 * the bound VasService. bindService sets the switch and the number from the service. It shows the
 * field only when the service is active. Switching and typing write back into the state and the
 * target number characteristic. Each change then calls the selection listener, then the validation
 * listener with the new validity. validate can also set or clear the field's error.
 */
package com.meldalio.oneapp.service.components.manageservice.components.managecallforwarding.element

import android.content.Context
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.FrameLayout
import app.core.CallForwardingResources
import app.core.ManageCallForwardingContract
import app.core.ManageCallForwardingPresenter
import app.core.R
import com.meldalio.oneapp.core.widgets.AppEditText
import com.meldalio.oneapp.service.data.entities.vas.ServiceCharacteristic
import com.meldalio.oneapp.service.data.entities.vas.VasService

/**
 * One forwarding of the call forwarding screen: its switch and, while it is on, the number calls
 * are forwarded to (the "targetPhoneNum" characteristic), which must then be a phone number.
 */
class ForwardingItemView(context: Context, val serviceId: String?) : FrameLayout(context) {

    var service: VasService? = null

    val mPresenter: ManageCallForwardingContract.ItemPresenter = ItemPresenter()

    private var validationResultListener: ((Boolean) -> Unit)? = null
    private var itemSelectionChangeListener: (() -> Unit)? = null
    private val resources = CallForwardingResources(context)
    private val number: AppEditText

    init {
        LayoutInflater.from(context).inflate(R.layout.view_forwarding_item, this, true)
        number = findViewById(R.id.forwarding_number)
        number.setInputType(InputType.TYPE_CLASS_PHONE)
        // This fires on every edit, including the setText in bindService, which the presenter's
        // binding flag filters out.
        number.addAfterTextChangedListener { text -> mPresenter.onNumberChanged(text?.toString() ?: "") }
    }

    fun setValidationResultListener(listener: (Boolean) -> Unit) {
        validationResultListener = listener
    }

    fun setItemSelectionChangeListener(listener: () -> Unit) {
        itemSelectionChangeListener = listener
    }

    /** Hands the row's switch to its presenter. */
    class RadioCheckedChangeListener(private val view: ForwardingItemView) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            view.mPresenter.onCheckedChanged(isChecked)
        }
    }

    private inner class ItemPresenter : ManageCallForwardingContract.ItemPresenter {
        private lateinit var bound: VasService
        /**
         * True only while bindService fills the field, so its own setText is not taken as a user
         * edit.
         */
        private var binding = false

        override fun bindService(service: VasService) {
            bound = service
            binding = true
            val active = ACTIVE.equals(service.state, true)
            findViewById<com.meldalio.oneapp.core.widgets.AppSwitch>(R.id.radio).setChecked(active)
            number.setText(ManageCallForwardingPresenter.targetNumber(service) ?: "")
            number.visibility = if (active) View.VISIBLE else View.GONE
            binding = false
        }

        override fun getService(): VasService = bound

        override fun onCheckedChanged(checked: Boolean) {
            bound.state = if (checked) ACTIVE else INACTIVE
            // Hiding the field keeps its text and the stored number; an inactive forwarding just
            // stops requiring a valid one.
            number.visibility = if (checked) View.VISIBLE else View.GONE
            changed()
        }

        override fun onNumberChanged(number: String) {
            if (binding) return
            // Works on a copy of the list, or on a new list when the service has none, then stores
            // it back.
            val characteristics = bound.serviceCharacteristics?.toMutableList() ?: ArrayList()
            // Names are matched ignoring case. Only the first matching characteristic gets the new
            // value, changed in place.
            val target = characteristics.firstOrNull { ManageCallForwardingPresenter.TARGET_NUMBER.equals(it.name, true) }
            if (target != null) {
                target.value = number
            } else {
                characteristics.add(ServiceCharacteristic(ManageCallForwardingPresenter.TARGET_NUMBER, number))
            }
            bound.serviceCharacteristics = characteristics
            changed()
        }

        /**
         * The selection listener runs first, then the validation listener gets the current
         * validity.
         */
        private fun changed() {
            itemSelectionChangeListener?.invoke()
            validationResultListener?.invoke(isValid())
        }

        override fun validate(showErrors: Boolean): Boolean {
            val valid = isValid()
            if (showErrors) {
                // A valid number clears any earlier error.
                number.setError(if (valid) null else resources.invalidNumber())
            }
            return valid
        }

        /** An inactive forwarding is valid; an active one needs a phone number to forward to. */
        override fun isValid(): Boolean {
            if (!ACTIVE.equals(bound.state, true)) {
                return true
            }
            // Example: "+1 234 5678" becomes "+12345678", a plus and 8 digits, which matches. "12"
            // is too short and "0171-123" has a dash, so neither matches.
            val target = ManageCallForwardingPresenter.targetNumber(bound)?.replace(" ", "") ?: ""
            return PHONE_NUMBER.matches(target)
        }
    }

    companion object {
        private const val ACTIVE = "active"
        private const val INACTIVE = "inactive"
        /**
         * Matched against the whole string: an optional leading plus, then 3 to 15 digits and
         * nothing else.
         */
        private val PHONE_NUMBER = Regex("\\+?[0-9]{3,15}")
    }
}
