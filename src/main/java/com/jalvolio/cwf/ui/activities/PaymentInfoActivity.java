/*
 * Card entry screen with number, expiry and CVV fields. On submit it copies the fields into the
 * shared injected CreditCardInfo and calls PaymentInfoPresenter.onSubmitClick. The presenter then
 * calls back through the PaymentInfoView methods to change the button, show messages, update the
 * mask label or open the next screen. The card status from the launching intent reaches the
 * presenter before any click is possible. The presenter is detached in onDestroy.
 */
package com.jalvolio.cwf.ui.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvolio.cwf.R;
import com.jalvolio.cwf.models.internal_models.ButtonStateEnum;
import com.jalvolio.cwf.models.network_models.CreditCardInfo;
import com.jalvolio.cwf.ui.presenters.PaymentInfoPresenter;
import com.jalvolio.cwf.ui.presenters.views.PaymentInfoView;
import com.jalvolio.cwf.util.App;
import com.jalvolio.cwf.util.CopyPasteListenerPaymentEdit;

import javax.inject.Inject;

public class PaymentInfoActivity extends Activity implements PaymentInfoView {

    public static final String EXTRA_CARD_STATUS = "card_status";

    @Inject
    CreditCardInfo mCreditCardInfo;
    @Inject
    CopyPasteListenerPaymentEdit mEditDisabler;

    private PaymentInfoPresenter mPresenter;
    private Button mSubmitButton;
    private TextView mCardMask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_info);
        // Injection must run before the loop below uses mEditDisabler; App.onCreate must already
        // have built the component.
        App.getApp().getApplicationComponent().inject(this);

        EditText cardNumber = findViewById(R.id.card_number);
        EditText cardExpiry = findViewById(R.id.card_expiry);
        EditText cardCvv = findViewById(R.id.card_cvv);
        // Returning false from onCreateActionMode cancels the menu, so one callback for both
        // selection and insertion refuses copy, cut and paste on all three card fields.
        for (EditText field : new EditText[]{cardNumber, cardExpiry, cardCvv}) {
            field.setCustomSelectionActionModeCallback(mEditDisabler);
            field.setCustomInsertionActionModeCallback(mEditDisabler);
        }
        mCardMask = findViewById(R.id.card_mask);
        mSubmitButton = findViewById(R.id.submit);
        setButtonState(ButtonStateEnum.STATE_BUTTON);

        mPresenter = new PaymentInfoPresenter();
        mPresenter.attachView(this);
        // A missing extra gives status 0.
        mPresenter.setCardStatus(getIntent().getIntExtra(EXTRA_CARD_STATUS, 0));
        mSubmitButton.setOnClickListener(v -> {
            // Fields are read at click time, overwriting the previous submit's values in the
            // shared instance.
            mCreditCardInfo.setCardNumber(cardNumber.getText().toString());
            mCreditCardInfo.setExpDate(cardExpiry.getText().toString());
            mCreditCardInfo.setCvv(cardCvv.getText().toString());
            mPresenter.onSubmitClick();
        });
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    @Override
    public void setButtonState(ButtonStateEnum state) {
        // Example: STATE_PROGRESS has ordinal 1, so the second entry of button_states is shown;
        // reordering either the enum or the array changes the labels.
        mSubmitButton.setText(getResources().getStringArray(R.array.button_states)[state.ordinal()]);
        // Only the progress state disables the button, which blocks repeat submits while a request
        // runs.
        mSubmitButton.setEnabled(state != ButtonStateEnum.STATE_PROGRESS);
    }

    @Override
    public void showSuccessCardUpdateMessage() {
        Toast.makeText(this, R.string.card_saved, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void openWashActivity() {
        startActivity(new Intent(this, WashActivity.class));
    }

    @Override
    public void openTutorialActivity() {
        startActivity(new Intent(this, TutorialActivity.class));
    }

    @Override
    public void updateCardInfo(String cardMask) {
        mCardMask.setText(cardMask);
    }

    @Override
    public void showPopUp(String message, boolean cancelable) {
        // The null listener makes OK just dismiss; cancelable decides whether the back key can
        // dismiss the dialog too.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    @Override
    public void showError() {
        showPopUp(getString(R.string.error_generic), true);
    }
}
