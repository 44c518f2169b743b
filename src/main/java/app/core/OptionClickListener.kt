package app.core

import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.StructureContent

/**
 * Interface of listener for bot option selection
 */
interface OptionClickListener {
    /**
     * Receives the quick-reply content whose option button was tapped.
     */
    fun onOptionClick(content: StructureContent)
}
