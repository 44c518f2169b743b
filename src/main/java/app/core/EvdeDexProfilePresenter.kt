/*
 * Keeps the chat's stored profile in step with the app's profile stream. init subscribes on an IO
 * thread. Each successful emission is first written to the chat preferences and sent to the
 * messaging SDK. Then, on the main thread and after the presenter's own transformer, it drives
 * either the loading state or the shown profile. mPresenter must be set before init runs, since it
 * is read while the chain is built.
 */
package app.core

import com.evdedex.messaging.sdk.api.EvdeDex
import com.evdedex.messaging.sdk.api.model.ConsumerProfile
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.serviceinterface.data.IServiceModelStream
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IProfile
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class EvdeDexProfilePresenter(private val chatRefresher: ProfileService,
                                          private val profileStream: IServiceModelStream)
    : AbstractInteractor<LiveChatContract.ChatConversationView>(), LiveChatContract.ChatInteractor {

    /**
     * Resolved once at construction, and savePreferences writes every key through it.
     */
    private var preferences: BaseChatPreferences

    init {
        // Both casts throw unless the locator is a LiveChatComponent and its config is a
        // BaseChatPreferences.
        preferences = (ServiceLocator.getComponent() as LiveChatComponent).getChatConfig() as BaseChatPreferences
    }


    override fun init() {
        super.init()

        // Held in mCompositeDisposable, so clearing that container ends the subscription.
        mCompositeDisposable.add(
                profileStream.iProfileStream
                .subscribeOn(Schedulers.io())
                .map { data ->
                    if (data.hasStatus(StreamData.Status.SUCCESS)) {
                        savePreferences(data.data)
                    }
                    return@map data
                }
                .observeOn(AndroidSchedulers.mainThread())
                .compose(mPresenter.getProfileStream())
                .subscribe({ data ->
                    if (data.hasStatus(StreamData.Status.LOADING)) {
                        // Show Loading
                        mPresenter.showLoading()
                    } else if (data.hasStatus(StreamData.Status.SUCCESS)) {
                        mPresenter.setProfile(data.data)
                    }
                }, { Logger.log(it) })
        )


    }

    override fun refresh() {
        chatRefresher.refresh()
    }

    /**
     * Overwrites every stored profile key on each successful emission. The later cast to
     * EvdeDexChatPreferences throws for other BaseChatPreferences types.
     */
    private fun savePreferences(profile: IProfile) {
        preferences.prefs.setString(preferences.idKey, profile.id)
        preferences.prefs.setString(preferences.firstNameKey, profile.givenName)
        preferences.prefs.setString(preferences.lastNameKey, profile.familyName)
        val userName = profile.userName
        // A null user name is stored as an empty string, the same as an empty one.
        if (userName == null || userName.isEmpty()) {
            preferences.prefs.setString(preferences.userNameKey, "")
        } else {
            preferences.prefs.setString(preferences.userNameKey, userName)
        }
        preferences.prefs.setString(preferences.emailKey, profile.email)
        val mobilePhoneNumber = profile.mobilePhoneNumber
        preferences.prefs.setString(preferences.phoneNumberKey, mobilePhoneNumber)
        /**
         * Update LP user profile.
         */
        EvdeDex.setUserProfile(ConsumerProfile.Builder()
                .setFirstName((preferences as ChatPreferences).prefs.getString(preferences.firstNameKey, ""))
                .setLastName((preferences as ChatPreferences).prefs.getString(preferences.lastNameKey, ""))
                .setPhoneNumber((preferences as ChatPreferences).prefs.getString(preferences.phoneNumberKey, ""))
                .build()
        )

    }

}
