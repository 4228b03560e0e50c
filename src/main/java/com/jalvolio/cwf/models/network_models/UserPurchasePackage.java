/*
 * Gson body for a purchase tied to one car wash: it carries the fixed app key, the user id and
 * token, the wash id and whether points are used. The token and wash id can also be read back.
 */
package com.jalvolio.cwf.models.network_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPurchasePackage {
    @SerializedName("appkey")
    @Expose
    private String mAppKey = "YOUR_APP_KEY";
    @SerializedName("userid")
    @Expose
    private int mUserId;
    @SerializedName("usertoken")
    @Expose
    private String mUserToken;
    @SerializedName("carwashid")
    @Expose
    private String mWashId;
    @SerializedName("usepoints")
    @Expose
    private boolean mPointsUse;

    public void setWashId(String mWashId) {
        this.mWashId = mWashId;
    }

    public void setUserToken(String mUserToken) {
        this.mUserToken = mUserToken;
    }

    public void setUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    public String getUserToken() {
        return mUserToken;
    }

    public String getWashId() {
        return mWashId;
    }

    public void setPointsUse(boolean mPointsUse) {
        this.mPointsUse = mPointsUse;
    }
}
