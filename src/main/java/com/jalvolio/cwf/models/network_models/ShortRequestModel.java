/*
 * Gson body with an app key, a user token and a user id; unlike the other request bodies here, its
 * app key can be replaced through setKey.
 */
package com.jalvolio.cwf.models.network_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShortRequestModel
{
    @Expose
    @SerializedName("appkey")
    private String mKey = "YOUR_APP_KEY";
    @Expose
    @SerializedName("usertoken")
    private String mUserToken;
    @Expose
    @SerializedName("userid")
    private int mUserId;

    public void setUserToken(String mUserToken) {
        this.mUserToken = mUserToken;
    }

    public void setKey(String mKey) {
        this.mKey = mKey;
    }

    public void setUserId(int mUserId) {
        this.mUserId = mUserId;
    }
}
