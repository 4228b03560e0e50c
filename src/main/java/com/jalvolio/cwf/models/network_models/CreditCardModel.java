/*
 * Body of the card add request: a clientId plus the card details nested under ccInfo, filled
 * through setters before CardApi.addCreditCard posts it.
 */
package com.jalvolio.cwf.models.network_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditCardModel {
    @Expose
    @SerializedName("clientId")
    private String mClientId;
    @Expose
    @SerializedName("ccInfo")
    private CreditCardInfo mCcInfo;

    public void setClientId(String mClientId) {
        this.mClientId = mClientId;
    }

    public void setCcInfo(CreditCardInfo mCcInfo) {
        this.mCcInfo = mCcInfo;
    }
}
