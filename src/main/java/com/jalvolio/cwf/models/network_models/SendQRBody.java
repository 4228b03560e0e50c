/*
 * Gson body that pairs a user and a pin pad id with a fixed app key; every value is set through a
 * setter and none can be read back.
 */
package com.jalvolio.cwf.models.network_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SendQRBody {
    @Expose
    @SerializedName("appkey")
    private String mAppKey = "YOUR_APP_KEY";
    @SerializedName("usertoken")
    private String mUserToken;
    @Expose
    @SerializedName("userid")
    private int mUserId;
    @Expose
    @SerializedName("pinpadid")
    private String mPinPadId;

    public void setUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    public void setUserToken(String mUserToken) {
        this.mUserToken = mUserToken;
    }

    public void setPinPadId(String mPinPadId) {
        this.mPinPadId = mPinPadId;
    }
}
