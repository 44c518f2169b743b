/*
 * Lists freeze actions on a service, each with the status name it leads to. Only
 * SCHEDULE_FOR_FREEZE maps to "Pending_suspended", and the other three all map to "Active".
 */
package app.core

import java.io.Serializable

enum class FreezeState() : Serializable {

    SCHEDULE_FOR_FREEZE {
        override val statusName: String = "Pending_suspended"
    },
    CANCEL_FREEZE {
        override val statusName: String = "Active"
    },
    ACTIVATE_FREEZE {
        override val statusName: String = "Active"
    },
    ACTIVATE_SUSPENDED {
        override val statusName: String = "Active"
    };

    /**
     * Because three constants share "Active", a status name cannot be turned back into a single
     * FreezeState.
     */
    abstract val statusName: String
}
