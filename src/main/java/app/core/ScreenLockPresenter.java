package app.core;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.pin.PinWidget;

import app.core.ScreenLockTypes.ScreenLockMode;

/**
 * Presenter of the lock screen. It shows the first card of the flow in the screen's "actionType"
 * and moves on by what the cards report: CHANGE (old PIN right) then CREATE then CONFIRM (the same
 * PIN again, saved) ends on the screen that follows a PIN set; REMOVE ends once the PIN was right;
 * AUTHENTICATE_FINGERPRINT may give way to AUTHENTICATE_PIN (REPLACE), and an unlock ends the lock.
 */
public final class ScreenLockPresenter extends BasePresenter<ScreenLockContract.View, ScreenLockNavigator, ScreenLockInteractor>
        implements ScreenLockContract.Presenter, ScreenLockCardListener {

    protected final FingerprintTimer settings;

    BaseScreenLockCardWidget<?> currentCard;

    public ScreenLockPresenter(ScreenLockContract.View view, ScreenLockInteractor interactor, ScreenLockNavigator navigator,
            FingerprintTimer settings) {
        super(view, navigator, interactor);
        this.settings = settings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setupCards(mView.getActionType());
    }

    @Override
    public void setupCards(ScreenLockMode actionType) {
        currentCard = null;
        showCard(actionType == ScreenLockMode.AUTHENTICATE_FINGERPRINT
                ? mRouter.createFingerprintCard(actionType) : mRouter.createPinCard(actionType, null), actionType);
    }

    private void showCard(BaseScreenLockCardWidget<?> card, ScreenLockMode mode) {
        BaseScreenLockCardWidget<?> previous = currentCard;
        card.setScreenLockView(this);
        mView.addCard(card);
        card.setState(mode);
        if (previous != null) {
            mView.transitionCardsIn(previous, card);
            mView.removeCard(previous);
        }
        currentCard = card;
        mView.showCard(card);
    }

    @Override
    public void onStateSelected(ScreenLockMode state) {
        handleAction(state);
    }

    @Override
    public void onError(Throwable error) {
        Logger.error(error);
    }

    @Override
    public void handleAction(ScreenLockMode state) {
        ScreenLockMode actionType = mView.getActionType();
        switch (actionType) {
            case CHANGE:
                mView.setActionType(ScreenLockMode.CREATE);
                showCard(mRouter.createPinCard(ScreenLockMode.CREATE, null), ScreenLockMode.CREATE);
                break;
            case CREATE:
                // The CONFIRM card is given the PIN just entered, to be entered again.
                String pin = ((PinWidget) currentCard).mPinValueText.getValue();
                mView.setActionType(ScreenLockMode.CONFIRM);
                showCard(mRouter.createPinCard(ScreenLockMode.CONFIRM, pin), ScreenLockMode.CONFIRM);
                break;
            case CONFIRM:
                mRouter.openPinSetupFeedback();
                mView.finishWithResult(true, actionType);
                break;
            case REMOVE:
                mView.finishWithResult(true, actionType);
                break;
            case AUTHENTICATE_FINGERPRINT:
                if (state == ScreenLockMode.REPLACE) {
                    mView.setActionType(ScreenLockMode.AUTHENTICATE_PIN);
                    showCard(mRouter.createPinCard(ScreenLockMode.AUTHENTICATE_PIN, null), ScreenLockMode.AUTHENTICATE_PIN);
                } else if (state == ScreenLockMode.AUTHENTICATION_SUCCESS) {
                    mInteractor.disableScreenLock();
                    mView.finishWithResult(true, actionType);
                }
                break;
            case AUTHENTICATE_PIN:
                if (state == ScreenLockMode.AUTHENTICATION_SUCCESS) {
                    mInteractor.disableScreenLock();
                    mView.finishWithResult(true, actionType);
                }
                break;
            default:
                break;
        }
    }

    /** Back leaves a PIN flow without its result; while unlocking, it goes by the double tap. */
    @Override
    public void handleBack() {
        if (mView.getActionType() == ScreenLockMode.AUTHENTICATE_PIN
                || mView.getActionType() == ScreenLockMode.AUTHENTICATE_FINGERPRINT) {
            mView.handleBackPress();
        } else {
            mView.finishWithResult(false, mView.getActionType());
        }
    }
}
