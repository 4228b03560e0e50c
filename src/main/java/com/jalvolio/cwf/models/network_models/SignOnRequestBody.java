/*
 * Sign-on payload that Gson serializes to JSON and that Android components pass around as a
 * Parcelable. The public constructor turns form input into strings, trimming email, password and
 * device id, and writes the user's two names into the supplied UserAttributes. Parcel writing and
 * reading share one field order, and the custom data map is not part of the parcel.
 */
package com.jalvolio.cwf.models.network_models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

public class SignOnRequestBody implements Parcelable {

    @Expose
    @SerializedName("clientId")
    private String mClientId = "YOUR_CLIENT_ID";
    @Expose
    @SerializedName("email")
    private String mEmail;
    @Expose
    @SerializedName("password")
    private String mPassword;
    @SerializedName("customData")
    private HashMap<String, ArrayList<UserData>> customData;
    @Expose
    @SerializedName("userAttributes")
    private UserAttributes mUserAttributes;
    @SerializedName("promoCode")
    private String mPromoCode;
    @Expose
    @SerializedName("deviceId")
    private String mDeviceId;

    public static final Creator<SignOnRequestBody> CREATOR = new Creator<SignOnRequestBody>() {
        @Override
        public SignOnRequestBody createFromParcel(Parcel in) {
            return new SignOnRequestBody(in);
        }

        @Override
        public SignOnRequestBody[] newArray(int size) {
            return new SignOnRequestBody[size];
        }
    };

    public SignOnRequestBody(CharSequence email,
                             CharSequence password,
                             UserAttributes userAttributes,
                             CharSequence userName,
                             CharSequence userSecondName,
                             CharSequence deviceID) {
        // Every argument goes through toString, so a null one throws; email, password and device
        // id are trimmed, but the two names are stored untrimmed.
        this.mEmail = email.toString().trim();
        this.mPassword = password.toString().trim();
        // Keeps the caller's UserAttributes instance and calls its setters rather than working on
        // a copy.
        this.mUserAttributes = userAttributes;
        this.mUserAttributes.setUserName(userName.toString());
        this.mUserAttributes.setUserSecondName(userSecondName.toString());
        this.mDeviceId = deviceID.toString().trim();
    }

    protected SignOnRequestBody(Parcel in) {
        // Reads fields in exactly the order writeToParcel writes them; changing one side without
        // the other misaligns every later field.
        mClientId = in.readString();
        mEmail = in.readString();
        mPassword = in.readString();
        mUserAttributes = in.readParcelable(UserAttributes.class.getClassLoader());
        mPromoCode = in.readString();
        mDeviceId = in.readString();
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mClientId);
        dest.writeString(mEmail);
        dest.writeString(mPassword);
        dest.writeParcelable(mUserAttributes, flags);
        dest.writeString(mPromoCode);
        dest.writeString(mDeviceId);
    }

    public String getEmail() {
        return mEmail;
    }

    public void setPromoCode(String mPromo) {
        mPromoCode = mPromo;
    }

    public void setCustomData(HashMap<String, ArrayList<UserData>> customData) {
        this.customData = customData;
    }

    public String getDeviceId() {
        return mDeviceId;
    }
}
