/*
 * Saves a new payment card for the current user, then routes the screen by a status code set
 * beforehand. On submit it adds the card through the repository and, when the local user already
 * has a card and the response lists more than one saved card, deletes the old one in the same
 * chain. The final response updates the card mask in Prefs and the local user row, shows a success
 * message and, 1300 ms later, navigates or posts events chosen by mCardStatus. Failures turn into
 * a pop-up or a generic error on the view.
 */
package com.jalvolio.cwf.ui.presenters;

import com.jalvolio.cwf.content.data.UsersData;
import com.jalvolio.cwf.content.impl.local.DataRepository;
import com.jalvolio.cwf.models.internal_models.ButtonStateEnum;
import com.jalvolio.cwf.models.network_models.CreditCardInfo;
import com.jalvolio.cwf.models.network_models.CreditCardModel;
import com.jalvolio.cwf.models.network_models.DeleteCreditCardModel;
import com.jalvolio.cwf.models.network_models.NWUserResponse;
import com.jalvolio.cwf.mvp.MvpBasePresenter;
import com.jalvolio.cwf.storage.Prefs;
import com.jalvolio.cwf.ui.presenters.views.PaymentInfoView;
import com.jalvolio.cwf.util.App;
import com.jalvolio.cwf.util.CopyPasteListenerPaymentEdit;
import com.jalvolio.cwf.util.custom_exceptions.RXNetworkException;
import com.jalvolio.cwf.util.events.CardWasUpdated;
import com.jalvolio.cwf.util.events.PurchaseSubscription;
import com.jalvolio.cwf.util.events.RequestPurchasePackage;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class PaymentInfoPresenter extends MvpBasePresenter<PaymentInfoView> {

    @Inject
    DataRepository mDataRepository;
    @Inject
    Prefs mPrefs;
    @Inject
    CopyPasteListenerPaymentEdit mEditDisabler;
    @Inject
    EventBus mEventBus;
    @Inject
    CreditCardInfo mCreditCardInfo;

    /**
     * Read by onResponse to choose the follow-up; left at 0 it matches no case, so only the
     * success message appears.
     */
    private int mCardStatus;

    /**
     * Injection happens here, so every injected field is set before any other method runs.
     */
    public PaymentInfoPresenter() {
        App.getApp().getApplicationComponent().inject(this);
    }

    public void onSubmitClick() {
        // Takes the first user row stored for the saved user id; an empty result makes get(0)
        // throw, and getCardId must return non-null for the isEmpty check.
        List<UsersData> users = mDataRepository.getUser(mPrefs.getUserId());
        UsersData user = users.get(0);

        if (!user.getCardId().isEmpty()) {
            // a card is already stored: add the new one, then remove the old one if both are saved
            addCardSingle()
                    .flatMap(nwUserResponse -> {
                        // More than one saved card means the new card sits beside the old one, so
                        // the old id from local storage is deleted. The delete response then
                        // replaces the add response that reaches onResponse.
                        if (nwUserResponse.getData().getData().getCcInfo().getSavedCards().size() > 1) {
                            return deleteCardSingle(user);
                        }
                        // With at most one saved card the add response is passed on unchanged.
                        return Single.just(nwUserResponse);
                    })
                    .compose(bindUntilDestroy())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> getView().setButtonState(ButtonStateEnum.STATE_PROGRESS))
                    .doOnSuccess(nwUserResponse -> getView().setButtonState(ButtonStateEnum.STATE_FINISH))
                    .doOnError(e -> sendActionToView(paymentInfoView -> paymentInfoView.setButtonState(ButtonStateEnum.STATE_BUTTON)))
                    .subscribe(this::onResponse, this::onError);
        } else {
            // No card on record, so the card is only added and nothing is deleted.
            addCardSingle()
                    .compose(bindUntilDestroy())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> getView().setButtonState(ButtonStateEnum.STATE_PROGRESS))
                    .doOnSuccess(nwUserResponse -> getView().setButtonState(ButtonStateEnum.STATE_FINISH))
                    .doOnError(e -> sendActionToView(paymentInfoView -> paymentInfoView.setButtonState(ButtonStateEnum.STATE_BUTTON)))
                    .subscribe(this::onResponse, this::onError);
        }
    }

    private void onResponse(NWUserResponse response) {

        // Null data means the server sent errors instead; if the error list is empty as well,
        // nothing is shown.
        if (response.getData() != null) {
            mPrefs.setCardMask(response.getData().getData().getCcInfo().getDefaultCard().trim());
            String userId = response.getData().getUserId();
            // Uses whichever key the cards map yields first: with one card that is the new card,
            // with several it depends on the map's iteration order, and an empty map makes next()
            // throw.
            String firstCardId = response.getData().getData().getCcInfo().getCards().keySet().iterator().next();
            String mask = response.getData().getData().getCcInfo().getCards().get(firstCardId).getMaskNumber();
            // Writes the returned user id, that card id and its mask to the local user row that
            // onSubmitClick later reads for the existing card.
            mDataRepository.insertOrUpdateUser(new UsersData(0, userId, firstCardId, mask));
            getView().showSuccessCardUpdateMessage();
            // Each action runs 1300 ms after the success message: 1000, 1001, 1003 and 1004 move
            // to another screen, while 1002 and 1005 stay and refresh the shown card.
            switch (mCardStatus) {
                // request the package purchase, then open the wash screen
                case 1001:
                    Single
                            .timer(1300, TimeUnit.MILLISECONDS)
                            .compose(bindUntilDestroy())
                            .subscribe(l -> {
                                mEventBus.post(new RequestPurchasePackage());
                                getView().openWashActivity();
                            });
                    break;
                // request the subscription purchase, then open the wash screen
                case 1003:
                    Single
                            .timer(1300, TimeUnit.MILLISECONDS)
                            .compose(bindUntilDestroy())
                            .subscribe(l -> {
                                mEventBus.post(new PurchaseSubscription());
                                getView().openWashActivity();
                            });
                    break;
                case 1004:
                    Single
                            .timer(1300, TimeUnit.MILLISECONDS)
                            .compose(bindUntilDestroy())
                            .subscribe(l -> getView().openWashActivity());
                    break;
                case 1000:
                    Single
                            .timer(1300, TimeUnit.MILLISECONDS)
                            .compose(bindUntilDestroy())
                            .subscribe(l -> {
                                getView().openTutorialActivity();
                            });
                    break;
                case 1002:
                    // The event is created now but gets its card number only when the timer fires,
                    // from the mask read above; case 1005 does the same.
                    CardWasUpdated cardWasUpdated = new CardWasUpdated();
                    Single
                            .timer(1300, TimeUnit.MILLISECONDS)
                            .compose(bindUntilDestroy())
                            .subscribe(l -> {
                                cardWasUpdated.setCardNumber(mask);
                                mEventBus.post(cardWasUpdated);
                                getView().updateCardInfo(mask);
                            });
                    break;
                case 1005:
                    CardWasUpdated needToUpdate = new CardWasUpdated();
                    Single
                            .timer(1300, TimeUnit.MILLISECONDS)
                            .compose(bindUntilDestroy())
                            .subscribe(l -> {
                                needToUpdate.setCardNumber(mask);
                                mEventBus.post(needToUpdate);
                                getView().updateCardInfo(mask);
                            });
                    break;
                // Any other status, including the unset 0, ends with just the success message.
                default:
                    break;
            }
        } else if (!response.getErrors().isEmpty()) {
            // Only the first error is shown, as its toString text.
            getView().showPopUp(response.getErrors().get(0).toString(), true);
        }
    }

    private void onError(Throwable throwable) {
        // A network exception carries a message that is shown in a pop-up; any other failure gets
        // the view's generic error.
        if (throwable instanceof RXNetworkException) {
            RXNetworkException ex = (RXNetworkException) throwable;
            sendActionToView(paymentInfoView -> paymentInfoView.showPopUp(ex.getErrorMessage(), true));
        } else {
            sendActionToView(PaymentInfoView::showError);
        }
    }

    private Single<NWUserResponse> deleteCardSingle(UsersData usersData) {
        // Deletes the card id read from the local user before the add, the card being replaced,
        // not the newly added one.
        return mDataRepository.deleteCreditCard(new DeleteCreditCardModel("YOUR_CLIENT_ID", usersData.getCardId()));
    }

    private Single<NWUserResponse> addCardSingle() {
        // A new model is built on each call, wrapping the same injected card info.
        CreditCardModel cardModel = new CreditCardModel();
        cardModel.setClientId("YOUR_CLIENT_ID");
        cardModel.setCcInfo(mCreditCardInfo);
        return mDataRepository.addCreditCard(cardModel);
    }

    /**
     * Set this before a submit succeeds, because onResponse reads it to choose the navigation.
     */
    public void setCardStatus(int mCardStatus) {
        this.mCardStatus = mCardStatus;
    }
}
