/*
 * Builds the chat UI for whichever chat type chatSdk reports. It can return a fragment whose
 * arguments turn on its toolbar, an activity intent, or a notification PendingIntent that goes
 * through the launcher and carries a home-then-chat back stack. It also attaches presenters to the
 * pre-chat survey, chat settings and chat entry views. Its companion makes image viewer intents
 * and pager fragments keyed by string extras. The tracker, launcher factory and home builder come
 * through dagger.Lazy, so each is obtained only when get() is first called.
 */
package app.core

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meldalio.oneapp.core.base.BaseFragment
import com.meldalio.oneapp.helpandsupportinterface.cms.IHelpAndSupportSettingsProvider
import com.meldalio.oneapp.livechat.components.imageviewer.ImageViewerActivity
import com.meldalio.oneapp.livechat.components.imageviewer.pagerview.PagerViewFragment
import com.meldalio.oneapp.livechat.components.livechat.livepersonchat.EvdeDexChatFragment
import com.meldalio.oneapp.livechat.components.livechat.livepersonchat.livepersonchatwrapper.EvdeDexChatWrapperActivity
import com.meldalio.oneapp.livechat.components.livechat.oachat.OAChatFragment
import com.meldalio.oneapp.livechat.components.livechat.oachat.oachatwrapper.OAChatWrapperActivity
import com.meldalio.oneapp.livechat.components.webchat.WebChatFragment
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream
import dagger.Lazy
import com.meldalio.oneapp.commons.oachat.core.Preferences
import app.core.ChatLauncher.ChatType

class LiveChatBuilder(val chatSdk: Lazy<ChatSessionTracker>, val flowNavigator: ProfileService, val serviceModelStream:
IServiceModelStream, val sessionStore: LanguageService, private val launcherIntentProvider: Lazy<IntentFactory>,
                     private val homeIntentProvider: Lazy<HomeBuilder>, val helpAndSupportSettingsProvider: IHelpAndSupportSettingsProvider,
                     val appConfig: ApiClientFactory, val preferences: Preferences, val chatTypeProvider: Lazy<ChatSession>,
                     val tracker: DateFormatUtil, val logger: UserCredentialsStore, val eventBus: EventBus,
                     val userSession: PhoneNumberTool, val inflightStateStore: AuthParamsBuilder,
                     val chatSettings: Lazy<AnalyticsTracker>,
                     val inflightRepository: ChatSessionHandler, val stringProvider: FeatureManager,
                     val dispatcher: ChatConfig, val permissionChecker: Lazy<BundleService>,
                     val featureToggle: FeatureToggle, val networkStatus: NetworkStatus, val chatRouter:
                     PreChatSurveyDataSource, val cmsLazy: Lazy<NotificationHelper>) :
    ChatLauncher {
    /**
     * Reads the chat type from chatSdk on every call rather than caching it; any type without a
     * branch throws IllegalStateException.
     */
    override fun createFragment(): Fragment{
        return  when (val chatType = chatSdk.get().getChatType()) {
            ChatType.EVDEDEX -> {
                EvdeDexChatFragment().apply { arguments = Bundle().apply { putBoolean("EvdeDexChatContract.Args.showToolbar", true)} }
            }
            ChatType.GENESYS, ChatType.AVAYA -> {
                OAChatFragment().apply { arguments = Bundle().apply { putBoolean("OAChatContract.Args.showToolbar",true)} }

            }
            // The URL is read through a chain of nullable settings, so it is null if any link is
            // null, and the fragment then receives a null url argument.
            ChatType.WEBCHAT -> {
                WebChatFragment().apply {
                    arguments = Bundle().apply {
                        putString("url", helpAndSupportSettingsProvider.getHelpAndSupportSettings()?.liveChat?.webChat?.webViewChatUrl)
                        putBoolean("showToolbar", true)
                    }
                }
            }
            else -> throw IllegalStateException("Expected chatSdk")
        }
    }
    /**
     * WEBCHAT has a fragment in createFragment but no activity here, so it falls into the throwing
     * branch, and createPendingIntent throws for it too.
     */
    override fun createIntent(context: Context, chatType: ChatType): Intent {
        return when(chatType) {
            ChatType.EVDEDEX -> Intent(context, EvdeDexChatWrapperActivity::class.java)
            ChatType.GENESYS, ChatType.AVAYA -> Intent(context, OAChatWrapperActivity::class.java)
            else -> throw IllegalStateException("Expected chatSdk")
        }
    }
    fun createPendingIntent(context: Context, chatType: ChatType): PendingIntent {
        //Prepare back stack consisting of the home screen
       val homeIntent = homeIntentProvider.get().buildIntent(context)
       // CLEAR_TOP with NEW_TASK means that, if the chat activity already runs in the task, the
       // activities above it are closed and it comes forward instead of a second copy being
       // stacked.
       val chatIntent = createIntent(context, chatType).apply {
           putExtra("notification_extra",true)
           flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
       }
        // Home is added first, so it sits beneath chat and back from chat returns to home rather
        // than leaving the app.
        val stack = TaskStackBuilder.create(context).addNextIntent(homeIntent).addNextIntent(chatIntent)

        //Add the back stack into a pending intent
        val pendingIntent = stack.getPendingIntent(15672, PendingIntent.FLAG_UPDATE_CURRENT)
      // The home-then-chat PendingIntent is not returned; it rides as a Parcelable extra on the
      // launcher's launch intent, which becomes the only intent of the returned PendingIntent.
      val launchIntent = launcherIntentProvider.get().getLaunchIntent(context).apply {
          putExtra("LauncherActivity.PENDING_INTENT", pendingIntent)
      }
        // Both PendingIntents use request code 15672 with FLAG_UPDATE_CURRENT, so a later call
        // with an equal intent updates the extras of the existing PendingIntent instead of making
        // a new one.
        return TaskStackBuilder.create(context).addNextIntent(launchIntent).getPendingIntent(15672, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    /**
     * Each bind call creates a new presenter and hands it to the view; nothing is cached on this
     * builder.
     */
    fun bindHelpPresenter(view: PreChatSurveyContract.PreChatSurveyView) {
        view.setPresenter(PreChatSurveyPresenter(view))
    }

    fun bindPresenter(view: ChatSettingsContract.ChatSettingsView) {
        view.setPresenter(ChatSettingsPresenter(view))
    }

    /** The chat view of the other version (genesyschat ChatFragment): its back opens the chat that the CMS names. */
    fun attachChatView(view: ChatEntryContract.ChatView) {
        // The navigator receives the view's context, this builder, the same Lazy chatSdk and the
        // settings provider that createFragment reads.
        view.setPresenter(ChatPresenterImpl(view, WebOrLiveChatNavigator(view.getViewContext(), this, chatSdk, helpAndSupportSettingsProvider)))
    }

    companion object {

        /**
         * Both viewer intents open the same activity with the value under different extra keys:
         * this one under extraImageUrl, the next under the SelectedGenesysFileId key.
         */
        @JvmStatic
        fun createImageViewerIntent(context: Context, imageUrl: String): Intent = Intent(context, ImageViewerActivity::class.java)
                    .putExtra("ImageViewerActivity.extraImageUrl", imageUrl)

        @JvmStatic
        fun createGenesysImageViewerIntent(context: Context, imageUrl: String): Intent = Intent(context, ImageViewerActivity::class.java)
                .putExtra("ImageViewerActivity.SelectedGenesysFileId", imageUrl)

        /**
         * A null url is put into the Bundle as a null value under the key rather than being left
         * out.
         */
        @JvmStatic
        fun createPagerViewFragment(url: String?): BaseFragment<*> = PagerViewFragment.newInstance(
            Bundle().apply {
                putString("PagerViewContract.ExtraUrl", url)
            })
    }

}
