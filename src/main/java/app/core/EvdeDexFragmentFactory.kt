package app.core

import android.content.Context
import androidx.fragment.app.Fragment
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.auth.LPAuthenticationParams
import com.evdedex.messaging.sdk.api.EvdeDex

class EvdeDexFragmentFactory(context: Context) : BaseRouter(context), LiveChatContract.ChatFragmentFactory {

    /**
     * Delegates to the EvdeDex SDK, which builds the conversation fragment from the given
     * authentication and view parameters.
     */
    override fun createConversationFragment(authParams: LPAuthenticationParams, viewParams: ConversationViewParams) : Fragment {
        Logger.debug("Evdedex Fragment Created")
        return EvdeDex.getConversationFragment(authParams, viewParams)
    }

}
