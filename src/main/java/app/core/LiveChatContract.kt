/*
 * Groups the MVP contracts for the live chat screen. A conversation presenter exposes the title,
 * profile stream, loading state and fragment. A router view handles navigation, web pages, images,
 * help and input enabling. A factory builds the conversation fragment from authentication and view
 * parameters, as done by `EvdeDexFragmentFactory`.
 */
package app.core

import androidx.fragment.app.Fragment
import com.evdedex.infra.ConversationViewParams
import com.evdedex.infra.auth.LPAuthenticationParams
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile


class LiveChatContract {

    interface ChatInteractor : BaseInteractor<ChatConversationView>

    interface ChatConversationView : MvpPresenter {

        fun getTitle(): String

        fun setProfile(profile: IProfile)

        fun getProfileStream() : StreamComposer<StreamData<IProfile>>

        fun showLoading()

        fun getFragment() : Fragment?
    }

    interface ChatRouter : MvpView<ChatConversationView> {

        fun finish()

        fun showMainScreen()

        fun openWebPage(url: String, title: String)

        fun openImage(imageUrl: String?)

        fun closeChat()

        fun setInputEnabled(should : Boolean)

        fun showHelp()

        fun setNavigationClickListener(listener: android.view.View.OnClickListener)

    }

    interface ChatFragmentFactory : MvpRouter {

        fun createConversationFragment(authParams: LPAuthenticationParams, viewParams: ConversationViewParams): Fragment

    }

    companion object

}
