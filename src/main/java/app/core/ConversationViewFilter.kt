/*
 * Predicate that keeps only IChatConversationView views, used when ChatItemDecoration restyles
 * backgrounds.
 */
package app.core

import android.view.View
import com.meldalio.oneapp.livechatinterface.oachat.IChatConversationView

internal object ConversationViewFilter: (View) -> Boolean {

    override fun invoke(view: View): Boolean = view is IChatConversationView

}
