package app.core;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.braintreepayments.api.models.CardNonce;
import com.meldalio.oneapp.core.base.BaseFragment;
import com.meldalio.oneapp.core.utils.Pair;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardFragment;
import com.meldalio.oneapp.payment.data.entity.PaymentProvider;
import com.meldalio.oneapp.payment.data.entity.TokenizedCardResult;

import java.util.ArrayList;

/**
 * Contratos de view, presenter, interactor e router do fluxo de pagamento com cartão.
 */

public final class PaymentContracts {

    /**
     * View side of the add-card flow; its presenter is always an AddCardPresenter, so the view can
     * call any presenter method below.
     */
    public interface AddCardView extends MvpView<AddCardPresenter> {

        /**
         * Recebe o resultado de uma activity.
         *
         * @param requestCode | Código da request que foi enviada.
         * @param resultCode  | Código da resposta que foi recebida.
         * @param data        | Instância de um {@link Intent} com os dados da resposta.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);

        /**
         * Recebe o resultado de uma activity na view.
         *
         * @param requestCode o código da request feita.
         * @param resultCode  o código devolvido.
         * @param data        instancia de {@link Intent} com os dados da resposta.
         */
        void onActivityResultView(int requestCode, int resultCode, Intent data);

        /**
         * Retorna o estado atual da view através de um {@link AnalyticsEvent}.
         *
         * @return o estado atual.
         */
        AnalyticsEvent getViewState();

        /**
         * Retorna o id do cartão que foi selecionado.
         *
         * @return o id do cartão.
         */
        String getSelectedCardId();

        /**
         * Retorna o nome do fornecedor de serviço de pagamento.
         *
         * @return o nome do fornecedor.
         */
        String getPaymentProviderName();

        /**
         * Retorna os parâmetros do fragment.
         *
         * @return os {@link LoanCardParams}.
         */
        LoanCardParams getFragmentManagerHolder();

        /**
         * Retorna a view da invoice.
         *
         * @return a PaymentStepHost da invoice
         */
        PaymentStepHost getVatInvoiceView();

        /**
         * Mostra uma mensagem.
         *
         * @param message | Mensagem a mostrar.
         */
        void showMessage(String message);

        /**
         * Mostra um diálogo.
         *
         * @param brand                 | Marca do cartão.
         * @param paymentProviderUserId | ID do user no fornecedor de pagamento.
         */
        void showDialog(CardBrand brand, String paymentProviderUserId);

        /**
         * Fecha a view.
         */
        void finishView();

        /**
         * Define o título da janela.
         *
         * @param paymentProviderDisplayName | Texto do título.
         */
        void setTitle(String paymentProviderDisplayName);

        /**
         * Reinicia a view.
         */
        void resetView();

        /**
         * Retorna o {@link Pair} selecionado.
         *
         * @return | O {@link Pair} selecionado.
         */
        Pair<String, String> getSelectedPair();

        /**
         * Retorna a lista de cartões.
         *
         * @return a lista de cartões.
         */
        ArrayList<String> getCardList();

        /**
         * Retorna o listener de loading.
         *
         * @return | listener
         */
        SelectableField.ContinueLoadingListener getDefaultNavigator();

        /**
         * Retorna o listener de continue.
         *
         * @return | listener
         */
        SelectableField.ContinueEnabledListener getNavigator();

        /**
         * Define a posição selecionada.
         *
         * @param count | Posição selecionada.
         */
        void setPosition(int count);

        /**
         * Retorna a posição selecionada.
         *
         * @return a posição selecionada.
         */
        int getPosition();

        /**
         * Retorna o {@link SelectableField.AutoSelectCompleteListener} da view.
         *
         * @return o {@link SelectableField.AutoSelectCompleteListener} da view.
         */
        SelectableField.AutoSelectCompleteListener getAutoSelectListener();

        /**
         * Define a altura máxima para esta view.
         */
        void setMaxHeight();

        /**
         * Define se este view está visivel.
         *
         * @param isVisible valor que define se o view está visivel.
         */
        void setVisible(boolean isVisible);

        /**
         * Retorna se o view está visivel ou não.
         *
         * @return se o view está visivel.
         */
        boolean isVisible();

        /**
         * Define se o botão de adicionar um novo cartão se encontra ou não ativo.
         *
         * @param enabled define se o botão de adicionar um novo cartão se encontra ou não ativo
         */
        void setAddNewCardEnabledState(boolean enabled);

        /**
         * Seleciona um determinado cartão.
         *
         * @param card o cartão a selecionar.
         */
        void selectCard(SavedCard card);

        /**
         * Define o cartão selecionado.
         *
         * @param selected o cartão selecionado.
         */
        void setSelectedCard(String selected);

        /**
         * Organiza a parte visual de um cartão.
         *
         * @param savedCard       | Instância de um objeto {@link SavedCard}.
         * @param selectedKey     | Primeiro texto do cartão.
         * @param brandsKey       | Segundo texto do cartão.
         * @param isSelectedState | Primeiro estado do cartão.
         * @param isEnabledState  | Segundo estado do cartão.
         */
        void bindCard(SavedCard savedCard, String selectedKey, String brandsKey, boolean isSelectedState, boolean isEnabledState);

        /**
         * Irá mostrar uma janela de progresso.
         */
        void showProgress();

        /**
         * Irá esconder uma janela de progresso.
         */
        void hideProgress();

        /**
         * Atualiza a lista de cartões de crédito.
         */
        void refreshCards();

        /**
         * Retorna lista de ids.
         *
         * @return | Lista de ids.
         */
        ArrayList<String> getCardIds();

        /**
         * Defines the state of the progress bar
         *
         * @param isVisible defines the progress bar visibility
         */
        void setProgressBarVisibility(boolean isVisible);

        /**
         * Gets whether the view is enabled
         *
         * @return whether the view is enabled
         */
        boolean isEnabled();
    }

    /**
     * ShoppingCartPresenter reads mPresenter through this contract, so the getters here must
     * return usable values before that interactor's init runs.
     */
    public interface AddCardPresenter extends MvpPresenter {

        void onCardStored(final String paymentProviderUserId, final BillingAddress billingAddress);

        void onProviderSelected(String providerName);

        /**
         * ShoppingCartPresenter's three listeners call this only for SUCCESS items, passing the
         * item's data as is.
         */
        void onProviderLoaded(PaymentProvider paymentProvider);

        void onCardTypeChanged(String cardValue);

        /**
         * The two CardNonce arguments have the same type, so swapping them at a call site still
         * compiles.
         */
        void onNonceReceived(CardNonce cardNonce, CardNonce deviceData, BillingAddress billingAddress, boolean isThreeDSecure, int code, int message);

        /**
         * ShoppingCartPresenter.init calls this directly for
         * "subscriptionUpfrontPayment,recurringPayment" without loading any provider.
         */
        void onPaymentCompleted();

        void onCardSubmitted();

        void showError(String message);

        void showCardForm();

        /**
         * Must not return null: subscribeToPayments rejects it with "composer is null". It is
         * applied after observeOn, so its own operators receive items on the main thread.
         */
        StreamTransformer<StreamData<PaymentProvider>> getPaymentProviderStream();

        /**
         * Matched as an exact, case-sensitive string; comma-joined values such as
         * "upfrontPayment,recurringPayment" are single keys, not lists. Returning null makes the
         * switch in ShoppingCartPresenter.init throw NullPointerException.
         */
        String getPaymentType();

        /**
         * Read only for "orderUpfrontPayment", where it is passed to both loadOrderPayments and
         * refreshOrder.
         */
        String getCardNumber();

        TokenizedCardResult getTokenizedCardResult();

        AddNewCreditCardFragment getAddCardFragment();

        void onRetry();

        void clearError();

        boolean isCardValid(SavedCard savedCard);

        void onDestroy();

        String getCartId();

        void onResume();
    }

    /**
     * Implemented by ShoppingCartPresenter, which also loads the payment provider for the
     * presenter.
     */
    public interface ProviderNameSource extends BaseInteractor<PaymentContracts.AddCardPresenter> {

        /**
         * The value comes from the profile footer data cast to String.
         */
        String getProviderName();
    }

    /**
     * Router that builds the fragments hosted by the add-card view.
     */
    public interface FragmentNavigator extends MvpRouter {

        /**
         * Retorna um {@link BaseFragment} para o Add New Credit Card.
         *
         * @param screenName          o nome do ecrã.
         * @param paymentProviderName o nome do fornecedor de serviço de pagamento.
         * @param idList              lista de IDs
         * @param event               o {@link AnalyticsEvent} da view.
         * @return um {@link BaseFragment} para o Add New Credit Card.
         */
        BaseFragment createBaseFragment(String screenName, String paymentProviderName, ArrayList<String> idList, AnalyticsEvent event);

        /**
         * Retorna um fragment criado a partir dos parâmetros dados.
         *
         * @param fragmentManagerHolder os parâmetros do fragment.
         * @param tag                   a tag do fragment.
         * @return o fragment criado.
         */
        Fragment createFragment(LoanCardParams fragmentManagerHolder, String tag);
    }
}
