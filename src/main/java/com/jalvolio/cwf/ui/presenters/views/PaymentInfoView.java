/*
 * Callbacks through which the payment presenter drives its screen: button state, messages, card
 * mask and navigation, all implemented by PaymentInfoActivity.
 */
package com.jalvolio.cwf.ui.presenters.views;

import com.jalvolio.cwf.models.internal_models.ButtonStateEnum;

public interface PaymentInfoView {

    void setButtonState(ButtonStateEnum state);

    void showSuccessCardUpdateMessage();

    void openWashActivity();

    void openTutorialActivity();

    void updateCardInfo(String cardMask);

    void showPopUp(String message, boolean cancelable);

    void showError();
}
