/*
 * Body of the card delete request; the client and card ids are fixed at construction and
 * serialized as clientId and cardId.
 */
package com.jalvolio.cwf.models.network_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeleteCreditCardModel {
    @Expose
    @SerializedName("clientId")
    private String mClientId;
    @Expose
    @SerializedName("cardId")
    private String mCardId;

    public DeleteCreditCardModel(String clientId, String cardId) {
        this.mClientId = clientId;
        this.mCardId = cardId;
    }
}
