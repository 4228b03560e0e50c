/*
 * Gson request body that carries a fixed app key with a user's token and numeric id; callers fill
 * the two user fields through setters before the object is serialized.
 */
package com.jalvolio.cwf.models.network_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailRequest {
    @Expose
    @SerializedName("appkey")
    private String mAppKey = "YOUR_APP_KEY";
    @Expose
    @SerializedName("usertoken")
    private String mUserToken;
    @Expose
    @SerializedName("userid")
    private int mUserId;

    public String getUserToken() {
        return mUserToken;
    }

    public void setUserToken(String mUserToken) {
        this.mUserToken = mUserToken;
    }

    public int getUserId() {
        return mUserId;
    }

    public void setUserId(int mUserId) {
        this.mUserId = mUserId;
    }
}
