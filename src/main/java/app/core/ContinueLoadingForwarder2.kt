package app.core

internal class ContinueLoadingForwarder2(private val presenter: BuyContractPresenter) :
    ContinueButtonContract.ContinueLoadingListener {
    override fun onLoadingChanged(loading: Boolean) {
        (presenter.hostView as ICmdHostView).setPrimaryButtonLoadingStatus(loading)
    }
}
