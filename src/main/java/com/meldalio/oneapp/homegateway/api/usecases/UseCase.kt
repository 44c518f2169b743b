package com.meldalio.oneapp.homegateway.api.usecases

import android.annotation.SuppressLint
import app.core.HgwRestClient
import app.core.Logger
import com.meldalio.oneapp.coreinterface.data.StreamData
import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayV2Stream
import com.meldalio.oneapp.homegatewayinterface.data.request.RequestContext
import com.meldalio.oneapp.homegatewayinterface.error.TransactionExhaustedException
import dagger.Lazy
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import retrofit2.Response
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * A cloud job on the home router: the backend answers its first call with 202 and an
 * X-TRANSACTION-ID header, and the job calls again with that id until the result comes. The
 * component injects the client and the home-gateway stream before execute runs.
 */
abstract class UseCase(private val homeId: String) {

    lateinit var mHgwApiClient: Lazy<HgwRestClient>

    lateinit var mHomeGatewayV2Stream: IHomeGatewayV2Stream

    /** What the job acts on; set by publishRequest or initRequestContext. */
    var context: RequestContext? = null
        private set

    /** The running transaction, from the backend's X-TRANSACTION-ID header. */
    var transactionInfo: TransactionInfo? = null

    val transaction: TransactionInfo?
        get() = transactionInfo

    val defaultRetryCount: Int = DEFAULT_RETRY_COUNT
    val maxAttempts: Int = DEFAULT_RETRY_COUNT
    var retryCount: Int = defaultRetryCount
    var remainingAttempts: Int = maxAttempts

    private val updates: Subject<StreamData<*>> = PublishSubject.create<StreamData<*>>().toSerialized()

    abstract fun execute()

    abstract fun onError(e: Throwable)

    /** Every state the job publishes, with the key it was published under as the state's meta. */
    fun observe(): Observable<StreamData<*>> = updates

    fun publishRequest(context: RequestContext) {
        this.context = context
    }

    fun initRequestContext(context: RequestContext) {
        this.context = context
    }

    /** The device or rule the job acts on. */
    fun resourceId(): String = context?.resourceId ?: homeId

    fun publish(data: StreamData<*>, key: Any?) {
        Logger.d("UseCase publish %s %s", key, data.status)
        updates.onNext(data)
    }

    /** Keeps the home's state: a home with a loading or pending job is busy. */
    fun updateStatus(status: StreamData.Status, homeId: String) {
        HOME_STATUS[homeId] = status
        mHomeGatewayV2Stream.emitHomeLockedChange(homeId, status == StreamData.Status.LOADING || status == StreamData.Status.PENDING)
    }

    fun isTransactionPending(response: Response<String?>): Boolean = response.code() == 202

    fun storeTransaction(response: Response<String?>) {
        response.headers()[TRANSACTION_HEADER]?.let { transactionInfo = TransactionInfo(it) }
    }

    fun handleSuccess(response: Response<String?>) {
        storeTransaction(response)
    }

    /** Seconds between two polls. */
    fun retryDelay(): Long = RETRY_DELAY_SECONDS

    /**
     * Polls again after retryDelay() seconds with the running transaction's id. Budget: -1 starts
     * at defaultRetryCount, 0 means it is used up (the job fails with TransactionExhaustedException
     * and the budget is reset), any other value is kept; resend gets the attempts left.
     */
    @SuppressLint("CheckResult")
    open fun retry(retry: Int) {
        Logger.d("UseCase retry %d of transaction %s", retry, transactionInfo?.transactionId)
        Observable.timer(retryDelay(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    retryCount = when (retry) {
                        -1 -> defaultRetryCount
                        0 -> {
                            onError(TransactionExhaustedException())
                            retryCount = defaultRetryCount
                            return@subscribe
                        }
                        else -> retry
                    }
                    resend(transaction?.transactionId, retryCount - 1)
                }
    }

    /** Sends the job's call again, for retry. */
    open fun resend(transactionId: String?, attempt: Int) {
    }

    open fun scheduleRetry(attempt: Int) {
        Logger.d("UseCase scheduleRetry %d of transaction %s", attempt, transactionInfo?.transactionId)
    }

    fun handleError(error: Throwable, retry: Int, transactionId: String?) {
        Logger.error(error, "UseCase failed at retry %d of transaction %s", retry, transactionId)
        onError(error)
    }

    companion object {
        const val TRANSACTION_HEADER = "X-TRANSACTION-ID"
        const val DEFAULT_RETRY_COUNT = 3
        const val RETRY_DELAY_SECONDS = 2L

        private val HOME_STATUS = ConcurrentHashMap<String, StreamData.Status>()

        /** The state of the home's last job. */
        @JvmStatic
        fun homeStatus(homeId: String): StreamData.Status? = HOME_STATUS[homeId]
    }
}
