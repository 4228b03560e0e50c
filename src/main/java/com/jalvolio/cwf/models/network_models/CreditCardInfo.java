/*
 * JSON card details under the keys cardNumber, expDate and cvv, with setters only. The app holds
 * one injected instance, which the payment screen refills before each submit.
 */
package com.jalvolio.cwf.models.network_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditCardInfo {
    @Expose
    @SerializedName("cardNumber")
    private String mCardNumber;
    @Expose
    @SerializedName("expDate")
    private String mExpDate;
    @Expose
    @SerializedName("cvv")
    private String mCvv;

    public void setCardNumber(String mCardNumber) {
        this.mCardNumber = mCardNumber;
    }

    public void setExpDate(String mExpDate) {
        this.mExpDate = mExpDate;
    }

    public void setCvv(String mCvv) {
        this.mCvv = mCvv;
    }
}
