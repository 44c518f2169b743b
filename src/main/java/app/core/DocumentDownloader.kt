/*
 * Starts a document download once storage write permission is granted. The download id that comes
 * back is handed to the presenter. The status stream exposed here is shared, and the presenter
 * filters it by that id.
 */
package app.core

import io.reactivex.schedulers.Schedulers

import android.Manifest
import android.os.Handler
import android.os.Looper
import com.meldalio.oneapp.core.CoreApplication
import com.meldalio.oneapp.core.data.entity.DownloadStatus
import com.meldalio.oneapp.core.utils.DownloadStateManager
import io.reactivex.Observable
import javax.security.auth.login.LoginException

class DocumentDownloader(
    private val permissionRequester: FragmentHelper,
    private val downloadStateManager: DownloadStateManager,
    private val downloadApi: AccountRepository
) : BasePresenterFragment<DocumentContract.DocumentPresenter>(), DocumentContract.DocumentRouter {

    override fun downloadDocument(url: String) {
        // A denied permission emits false, which NonNullPredicate drops, so no download starts and
        // the presenter hears nothing.
        permissionRequester.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE).filter(NonNullPredicate)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap { downloadApi.downloadFile(url) }
                .subscribe({ id -> mPresenter.setDownloadId(id) }, { error ->
                    Logger.error(error)
                    // A LoginException logs the user out through the application; any other error
                    // runs retry on the main looper, because the chain observes on the io
                    // scheduler and retry updates the view.
                    when (error) {
                        is LoginException -> ((ServiceLocator.getComponent() as AlertDisplay).appContext as CoreApplication).logout()
                        else -> Handler(Looper.getMainLooper()).post { mPresenter.retry() }
                    }
                })
    }

    override fun observeDownloadStatus(): Observable<DownloadStatus> {
        return downloadStateManager.downloadStatusSubject
    }
}
