/*
 * One saved card in a server reply, exposing only its masked number from the maskNumber key.
 */
package com.jalvolio.cwf.models.network_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NWCard {
    @Expose
    @SerializedName("maskNumber")
    private String mMaskNumber;

    public String getMaskNumber() {
        return mMaskNumber;
    }
}
