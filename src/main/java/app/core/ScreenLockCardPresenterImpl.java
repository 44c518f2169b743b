/*
 * Runs the lock screen card flow: it picks a card for the view's mode, moves the mode on when a
 * card reports a result, and swaps cards with a width animation. onStateChanged switches on the
 * view's current mode, not on its argument. The argument matters only for the modes that call
 * updateState and for the two authentication modes. showCardForState builds each card through the
 * router and either shows it at once or animates to it from currentCard. createCard must hold the
 * PIN card from the CREATE step before a confirm card can be built.
 */
package app.core;

import android.animation.Animator;
import android.view.View;

import com.meldalio.oneapp.screenlock.components.screenlockwidget.BaseScreenLockCardWidget;
import com.meldalio.oneapp.screenlock.components.screenlockwidget.pin.PinWidget;

public final class ScreenLockCardPresenterImpl extends BasePresenter<ScreenLockCardContract.ScreenLockCardView, ScreenLockCardContract.ScreenLockCardRouter, ScreenLockCardContract.ScreenLockCardInteractor> implements ScreenLockCardContract.ScreenLockCardPresenter {

    protected LanguageService languageService;

    /**
     * The card last shown; an animated swap updates it only when the animation ends, so
     * refreshCard during an animation refreshes the outgoing card.
     */
    BaseScreenLockCardWidget currentCard;

    /**
     * PIN authentication card, built for AUTHENTICATE_PIN or REPLACE.
     */
    BaseScreenLockCardWidget changeCard;

    /**
     * The CREATE or PROFILE_CREATE card; the confirm step reads the PIN entered into it.
     */
    BaseScreenLockCardWidget createCard;

    BaseScreenLockCardWidget pinCard;

    BaseScreenLockCardWidget fingerprintCard;

    public ScreenLockCardPresenterImpl(ScreenLockCardContract.ScreenLockCardView screenLockCardView,
                                       ScreenLockCardContract.ScreenLockCardInteractor screenLockCardInteractor,
                                       ScreenLockCardContract.ScreenLockCardRouter screenLockCardRouter,
                                       LanguageService languageService) {

        super(screenLockCardView, screenLockCardRouter, screenLockCardInteractor);
        this.languageService = languageService;
    }

    @Override
    public final void onCreate() {

        super.onCreate();

        // The first card is chosen by the mode the view already holds.
        showCardForState(mView.getState());
    }

    @Override
    public final void onStateChanged(ScreenLockTypes.ScreenLockMode state) {

        // Example: CHANGE sets CREATE and shows the create card; that card's result sets CONFIRM
        // and builds the confirm card from the entered PIN; the confirm card's result then goes to
        // updateState.
        switch (mView.getState()) {

            case CREATE:

                mView.setState(ScreenLockTypes.ScreenLockMode.CONFIRM);

                showCardForState(mView.getState());
                break;

            case PROFILE_CREATE:

                mView.setState(ScreenLockTypes.ScreenLockMode.PROFILE_CONFIRM);

                showCardForState(mView.getState());
                break;

            case CONFIRM:
            case PROFILE_CONFIRM:
            case REMOVE:

                mView.updateState(state);
                break;

            case CHANGE:

                mView.setState(ScreenLockTypes.ScreenLockMode.CREATE);

                showCardForState(mView.getState());
                break;

            case PROFILE_CHANGE:

                mView.setState(ScreenLockTypes.ScreenLockMode.PROFILE_CREATE);

                showCardForState(mView.getState());
                break;

            case PROFILE_REMOVE:

                mRouter.openSecuritySettings();
                break;

            case AUTHENTICATE_FINGERPRINT:

                // REPLACE comes from the fingerprint card's resetView; the view moves to
                // AUTHENTICATE_PIN while the REPLACE branch of showCardForState animates to a PIN
                // authentication card.
                if (state.equals(ScreenLockTypes.ScreenLockMode.REPLACE)) {

                    mView.setState(ScreenLockTypes.ScreenLockMode.AUTHENTICATE_PIN);

                    showCardForState(state);
                } else if (state.equals(ScreenLockTypes.ScreenLockMode.AUTHENTICATION_SUCCESS)) {

                    // In the authentication modes, only AUTHENTICATION_SUCCESS turns the screen
                    // lock off before the view is updated; other results are ignored.
                    mInteractor.disableScreenLock();

                    mView.updateState(state);
                }
                break;

            case AUTHENTICATE_PIN:

                if (state.equals(ScreenLockTypes.ScreenLockMode.AUTHENTICATION_SUCCESS)) {

                    mInteractor.disableScreenLock();

                    mView.updateState(state);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public final void refreshCard() {

        // Null until a card has been shown, in which case nothing happens.
        if (currentCard != null) {

            currentCard.refresh();
        }
    }

    private void showCardForState(ScreenLockTypes.ScreenLockMode state) {

        switch (state) {

            case CREATE:
            case PROFILE_CREATE:

                createCard = mRouter.createCard(state);

                // The first card is shown without animation; a later CREATE, such as after CHANGE,
                // slides in from the current card.
                if (currentCard == null) {

                    currentCard = createCard;

                    currentCard.setScreenLockView((ScreenLockCardListener) mView);

                    mView.showCard(createCard, state);
                } else {

                    animateCardSwap(currentCard, createCard, state);
                }
                break;

            case CONFIRM:
            case PROFILE_CONFIRM:

                // createCard must be a PinWidget built in the CREATE step, or this line throws;
                // the value entered on it becomes the PIN to confirm.
                pinCard = mRouter.createProfileCard(state, ((PinWidget) createCard).mPinValueText.getValue());

                animateCardSwap(currentCard, pinCard, state);
                break;

            case REMOVE:
            case CHANGE:
            case PROFILE_CHANGE:
            case PROFILE_REMOVE:

                // These modes show their card at once, without animation.
                currentCard = mRouter.createCard(state);

                currentCard.setScreenLockView((ScreenLockCardListener) mView);

                mView.showCard(currentCard, state);
                break;

            case AUTHENTICATE_FINGERPRINT:

                fingerprintCard = mRouter.createCardForState(state);

                currentCard = fingerprintCard;

                currentCard.setScreenLockView((ScreenLockCardListener) mView);

                mView.showCard(currentCard, state);
                break;

            case AUTHENTICATE_PIN:

                changeCard = mRouter.createCard(state);

                currentCard = changeCard;

                currentCard.setScreenLockView((ScreenLockCardListener) mView);

                mView.showCard(currentCard, state);
                break;

            case REPLACE:

                // REPLACE has no card of its own: it builds an AUTHENTICATE_PIN card and animates
                // to it from the fingerprint card.
                changeCard = mRouter.createCard(ScreenLockTypes.ScreenLockMode.AUTHENTICATE_PIN);

                animateCardSwap(currentCard, changeCard, state);
                break;

            default:
                break;
        }
    }

    private void animateCardSwap(final View oldCard,
                                 final View newCard,
                                 final ScreenLockTypes.ScreenLockMode state) {

        int width = 0;

        if (oldCard != null) {

            // measure(0, 0) passes MeasureSpec UNSPECIFIED with size 0, so each card reports the
            // width it wants rather than a laid-out width.
            oldCard.measure(0, 0);

            width = oldCard.getMeasuredWidth();
        }

        newCard.measure(0, 0);

        final boolean shouldDetachOldCard = false;

        // The width change is the old width minus the new one: a 600 px card replaced by a 400 px
        // card gives 200, and with no old card it is the negative new width.
        mView.animateCardWidth(width - newCard.getMeasuredWidth(), new Animator.AnimatorListener() {

            @Override
            public final void onAnimationCancel(Animator animation) {

            }

            @Override
            public final void onAnimationRepeat(Animator animation) {

            }

            @Override
            public final void onAnimationStart(Animator animation) {

            }

            @Override
            public final void onAnimationEnd(Animator animation) {

                // All swap work waits for the end of the animation, so the new card gets its
                // listener and becomes currentCard only at that point.
                mView.swapCards(oldCard, newCard);

                ((BaseScreenLockCardWidget)newCard).setScreenLockView((ScreenLockCardListener) mView);

                currentCard = ((BaseScreenLockCardWidget)newCard);

                if (oldCard != null) {

                    // shouldDetachOldCard is false, so the old card is hidden and stays attached.
                    if (shouldDetachOldCard) {

                        mView.detachCard(oldCard);
                    } else {

                        mView.hideCard(oldCard);
                    }
                }

                mView.showCard(newCard, state);
            }
        });
    }
}
