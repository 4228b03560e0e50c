/*
 * Gson body for a wash list query: user credentials plus location, search radius, name, type and
 * maximum price filters, each set through its own setter.
 */
package com.jalvolio.cwf.models.network_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WashListRequest {
    @SerializedName("appkey")
    @Expose
    private String mAppKey = "YOUR_APP_KEY";
    @SerializedName("usertoken")
    @Expose
    private String mUserToken;
    @SerializedName("userid")
    @Expose
    private int mUserId;
    /**
     * The boxed Doubles stay null until set, and Gson's default settings leave null fields out of
     * the JSON; primitive fields such as mMaxprice are always written, as 0.0 when unset.
     */
    @SerializedName("lat")
    @Expose
    private Double mLatitude;
    @SerializedName("lng")
    @Expose
    private Double mLongitude;
    @SerializedName("distance")
    @Expose
    private int mDistance;
    @SerializedName("name")
    @Expose
    private String mName;
    @SerializedName("type")
    @Expose
    private String mType;
    @SerializedName("maxprice")
    @Expose
    private double mMaxprice;

    /**
     * Search distance starts at 10 unless setDistance replaces it; the other numeric fields keep
     * Java's zero defaults.
     */
    public WashListRequest() {
        mDistance = 10;
    }

    public void setUserId(int mUserId) {
        this.mUserId = mUserId;
    }

    public void setUserToken(String mUserToken) {
        this.mUserToken = mUserToken;
    }

    public void setLatitude(Double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setLongitude(Double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public void setDistance(int mDistance) {
        this.mDistance = mDistance;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public void setMaxprice(double mMaxprice) {
        this.mMaxprice = mMaxprice;
    }
}
