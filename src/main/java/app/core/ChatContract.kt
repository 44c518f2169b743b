/*
 * Collects the contracts of a chat screen as nested interfaces. ChatView is what the presenter
 * drives: it shows results, answers state queries and supplies the observe transformers that
 * ChatPresenter composes into its streams. ChatActions is the set of requests that ChatPresenter
 * implements; it is bound to ChatView through BaseInteractor, so every result comes back through
 * ChatView methods. The upload, attachment and log interfaces cover file picking, attachment
 * display and the message list, and the attachment and log ones are typed on ChatView so they work
 * against the same view.
 */
package app.core

import android.content.Context
import android.net.Uri
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo
import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import java.io.File

class ChatContract {
	/**
	 * ChatPresenter casts the transformers returned by observeProfiles, observeSurveys and
	 * observeUser to concrete Rx transformer types. An implementation must therefore return
	 * objects of those kinds, or the cast throws ClassCastException when the request starts.
	 */
	interface ChatView : MvpPresenter {
		fun showCampaignError()
		/**
		 * ChatPresenter casts this to ObservableTransformer<StreamData<IProfile>,
		 * StreamData<IProfile>> and applies it to the silent profile stream in init.
		 */
		fun observeProfiles(): ViewTransformer<StreamData<IProfile>>
		fun isReady(): Boolean
		fun hasPermission(permission: String): Boolean

		fun showList(codes: List<String>)
		fun showImage(image: Uri)
		fun showFile(response: File)

		fun showSurvey(response: CampaignResponse)
		fun hideSurvey()
		fun showError(error: Throwable)
		fun showNotice(selectedFile: FileMessage)
		fun hideNotice()
		fun getFileUploader(): FileUploader
		fun showAgent(message: IProfile, agent: String)
		fun showProfile(response: IProfile)
		fun showResponse(response: Pair<out ResponseMethod, Any>)
		/**
		 * Both arguments are nullable, so implementations must handle a missing type or text.
		 */
		fun showStatus(type: Int?, text: String?)
		fun showResult(response: Any?)
		fun isActive(): Boolean

		fun showConfirmation(response: AgentAvailabilityResponse)
		fun setProgress(progress: Int)
		fun showUserInfo(response: UserInfo)

		fun showName(name: String)
		fun showChatUser(message: InitializeChatMessage)
		fun getMessageList(): List<ListItem<*>>
		fun showProgress()
		fun showRetry()
		fun showEmpty()
		fun hideProgress()
		fun isVisible(): Boolean
		fun setHeader(title: CharSequence, update: Boolean?)
		fun showSurveyResult(response: CampaignResponse)
		fun showSurveyRated(response: CampaignResponse, rating: Int)
		fun showMessage(message: String)
		fun showUnread(unread: Int)

		fun onSessionEnded()
		/**
		 * ChatPresenter casts this to SingleTransformer<CampaignResponse, CampaignResponse> for
		 * the campaign request in fetchCampaign.
		 */
		fun observeSurveys(): ViewTransformer<CampaignResponse>
		fun showNoticeDetails(response: FileMessage)
		fun getChatState(): ChatState
		fun getSurveyCount(): Int
		fun reset()
		/**
		 * ChatPresenter casts this to SingleTransformer<InitializeChatMessage,
		 * InitializeChatMessage> for the session-initialisation chain in requestUser.
		 */
		fun observeUser(): ViewTransformer<InitializeChatMessage>
		fun onResume2()
		fun onDestroy2()
		fun setEnabled(isEnabled: Boolean)
		fun clearNotifications()
	}

	/**
	 * Each call starts asynchronous work, and any result or failure later reaches the bound
	 * ChatView rather than being returned.
	 */
	interface ChatActions : BaseInteractor<ChatView> {
		fun close()
		fun fetchSurvey(campaignID: String)
		fun fetchCampaign(profileID: String, surveyID: String, surveyInfo: String)
		/**
		 * The presenter joins baseUrl and completeUrl by plain concatenation with no separator.
		 * For example, "a/b" and "c" become "a/bc", so any slash must already be present in one of
		 * the two parts.
		 */
		fun postSurvey(sessionType: String, baseUrl: String, completeUrl: String, response: PostChatSurveyResponse)
		fun requestUser(payload: StartChatPayload)
		fun requestAgent(response: IProfile)
		fun loadHistory()
		fun initializeSession()
	}

	interface ChatUploadView : MvpRouter {
		fun openFilePicker()
		fun setFileName(message: String)
		fun onImageSelected(uri: Uri)
		fun onFileSelected(uri: Uri)
		fun cancelUpload()
	}

	/**
	 * getUploadStream and getAttachmentStream hand out Disposables, so the caller that receives
	 * them decides when those subscriptions end.
	 */
	interface ChatAttachmentView : BaseChildView<ChatView> {
		fun getUploadStream(): Disposable
		fun showAttachment(response: String, isLocal: Boolean?, isLoading: Boolean?)
		fun openAttachment(context: Context, position: Int, uri: Uri)
		fun getAttachmentStream(): Disposable
		fun clearAttachment()
		fun showAttachmentResult(response: Pair<IProfile, String>)
		fun setAttachmentsEnabled(isEnabled: Boolean)
		fun setAttachmentCount(count: Int)
		fun openAttachmentFile(context: Context, position: Int, uri: Uri, file: File)
		fun setAttachmentMapper(response: Function<Int, Boolean>)
		fun setAttachmentName(item: CharSequence)
		fun setAttachmentState(type: Int)
		fun shareAttachment(context: Context, position: Int, uri: Uri)
		fun resetAttachments()
	}

	interface ChatLogView : MvpView<ChatView>, ErrorContract {
		fun onRefresh()
		fun setConnected(isConnected: Boolean?)
		fun postDelayed(isDecision: Runnable)
		fun appendMessage(message: ListItem<*>)
		fun setTypingEnabled(isEnabled: Boolean)
		fun setUnreadCount(count: Int)
		fun setTitle(details: CharSequence)
		fun runOnUi(runnable: Runnable)
		fun hideKeyboard()
		fun showTyping()
		fun setLoading(isTypingOn: Boolean)
		fun getMessages(): List<ListItem<*>>
		fun addMessage(message: ListItem<*>)
		/**
		 * The message is addressed by an Int id, unlike removeMessage, which takes the item
		 * itself.
		 */
		fun updateMessage(id: Int, type: MessageState)
		fun showEmptyState()
		fun addTextMessage(selectedText: CharSequence)
		fun showAction(selectedOption: PostChatSurvey)
		fun getMessageAt(position: Int): ListItem<*>
		fun indexOfMessage(item: ListItem<*>): Int
		fun setVisible(isVisible: Boolean)
		fun removeMessage(item: ListItem<*>)
		fun removeMessageAt(id: Int)
		fun clearMessages()
		fun clearInput()
		fun scrollToPosition(position: Int)
		fun dismiss()
		fun setInputEnabled(isEnabled: Boolean)
	}
	companion object {

	}
}
