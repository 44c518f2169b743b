/*
 * Loads and submits chat-screen data for a ChatView held in mPresenter. Each request subscribes
 * one Rx stream on the io scheduler, optionally passes it through a transformer the view supplies,
 * switches to the main thread and hands results or failures to view methods. Every subscription is
 * added to mCompositeDisposable, so disposing that composite ends all work still in flight.
 * ChatSession arrives through dagger's Lazy, so it is created only when loadHistory or
 * initializeSession first calls get(). The survey, user and availability requests cast
 * repository.apiInterface to AvayaChatService and throw at the call if it holds another type.
 */
package app.core

import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import dagger.Lazy
import io.reactivex.ObservableTransformer
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.internal.functions.Functions
import io.reactivex.schedulers.Schedulers

class ChatPresenter(private val lazyRepository: Lazy<ChatSession>, private val router: ProfileService, private val serviceModel: IServiceModelStream, private val repository: PreChatSurveyDataSource) : AbstractInteractor<ChatContract.ChatView>(), ChatContract.ChatActions {
	override fun init() {
		super.init()
		// Only LOADING and SUCCESS statuses reach the view; any other status is ignored, and a
		// stream error is only logged.
		val disposable: Disposable = serviceModel.getSilentIProfileStream().subscribeOn(Schedulers.io()).compose(mPresenter.observeProfiles() as ObservableTransformer<StreamData<IProfile>, StreamData<IProfile>>).observeOn(AndroidSchedulers.mainThread()).subscribe({
			if (it.hasStatus(StreamData.Status.LOADING)) {
				mPresenter.showProgress()
			} else if (it.hasStatus(StreamData.Status.SUCCESS)) {
				mPresenter.showProfile(it.getData() as IProfile)
			}
		}, Logger::logError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
		mCompositeDisposable.add(disposable)
	}

	/**
	 * Starts no stream, so nothing is added to the composite; the view only shows progress while
	 * the router refreshes.
	 */
	override fun close() {
		mPresenter.showProgress()
		router.refresh()
	}

	override fun fetchCampaign(profileID: String, surveyID: String, surveyInfo: String) {
		// One successful campaign is delivered to the view three times in a fixed order: marked
		// rated with rating 1, shown, then shown as a result. A failure is only logged.
		val disposable: Disposable = repository.getCampaign(profileID, surveyID, surveyInfo).subscribeOn(Schedulers.io()).compose(mPresenter.observeSurveys() as SingleTransformer<CampaignResponse, CampaignResponse>).observeOn(AndroidSchedulers.mainThread()).subscribe({
			Logger.debug("OAChat: Survey $it")
			mPresenter.showSurveyRated(it, 1)
			mPresenter.showSurvey(it)
			mPresenter.showSurveyResult(it)
		}, { Logger.error("OAChat: Campaign API Failure:: $it") })
		mCompositeDisposable.add(disposable)
	}

	override fun postSurvey(sessionType: String, baseUrl: String, completeUrl: String, response: PostChatSurveyResponse) {
		// A successful submission resets the view; a failure is only logged and the view is left
		// unchanged.
		val disposable: Disposable = (repository.apiInterface as AvayaChatService).sendMessage(sessionType, baseUrl + completeUrl, response).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ mPresenter.reset() }, { Logger.error("OAChat: PostChatSurvey could not be submitted. Error: $it") })
		mCompositeDisposable.add(disposable)
	}

	override fun requestUser(payload: StartChatPayload) {
		// Chains up to two requests and emits a single InitializeChatMessage. When chatIdentifier
		// is set, the chat URL is fetched from apiUrl + getUserEndPoint and stored as
		// responseMessage before emission. When it is null, the message is emitted without that
		// field. A failure in either request reaches only the logging handler.
		val disposable: Disposable = (repository.apiInterface as AvayaChatService).initializeSession(payload.jwtAuth, payload.apiUrl + payload.initializeEndpoint, payload.initializePayload).flatMap { userData ->
			val initChatMessage = InitializeChatMessage(userData)
			if (payload.chatIdentifier != null) {
				val url = payload.apiUrl + payload.getUserEndPoint
				val messageStream = (repository.apiInterface as AvayaChatService).getChatUrl(payload.chatIdentifier!!, url).flatMap { message ->
					initChatMessage.responseMessage = message
					Single.just(initChatMessage)
				}
				messageStream
			} else {
				Single.just(initChatMessage)
			}
		}.subscribeOn(Schedulers.io()).compose(mPresenter.observeUser() as SingleTransformer<InitializeChatMessage, InitializeChatMessage>).observeOn(AndroidSchedulers.mainThread()).subscribe({
			Logger.debug("OAChat: getUser $it")
			mPresenter.showChatUser(it)
		}, { Logger.error("OAChat: InitializeAndCheckPreviousSession Failure:: $it") })
		mCompositeDisposable.add(disposable)
	}

	override fun fetchSurvey(campaignID: String) {
		// A failing request goes straight to showCampaignError without being repeated.
		val disposable: Disposable = (repository.apiInterface as AvayaChatService).getAgentAvailability(campaignID)!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ mPresenter.showConfirmation(it) }, { mPresenter.showCampaignError() })
		mCompositeDisposable.add(disposable)
	}

	override fun requestAgent(response: IProfile) {
		// Shows the given profile together with the name of the primary service; the profile
		// itself is not reloaded.
		val disposable = this.serviceModel.getPrimaryService(true).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ mPresenter.showAgent(response, it.getName()) }, Logger::logError)
		mCompositeDisposable.add(disposable)
	}

	override fun loadHistory() {
		// A stream error is passed to showResult, not showError, so the view receives the
		// Throwable as a generic result.
		val disposable = lazyRepository.get().getMessageStream().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ mPresenter.showResponse(it) }, { mPresenter.showResult(it) }, Functions.EMPTY_ACTION, Functions.emptyConsumer())
		mCompositeDisposable.add(disposable)
	}

	override fun initializeSession() {
		// distinctUntilChanged drops items equal to the one just before, so an error pair repeated
		// back-to-back reaches showResponse only once. Errors from the stream itself go to
		// showResult.
		mCompositeDisposable.add(lazyRepository.get().getErrorStream().distinctUntilChanged().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({ mPresenter.showResponse(it) }, { mPresenter.showResult(it) }, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
	}
}
