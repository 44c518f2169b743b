/*
 * Wraps another checked-change listener and passes each event on to it with the same button and
 * state, unchanged.
 */
package app.core

import android.widget.CompoundButton

class CheckedChangeForwarder(private val listener: CompoundButton.OnCheckedChangeListener) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        listener.onCheckedChanged(button, checked)
    }
}
