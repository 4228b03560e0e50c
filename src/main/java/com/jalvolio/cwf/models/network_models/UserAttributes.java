/*
 * Name pair serialized as userName and userSecondName in JSON and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields
 * in the same order, userName then userSecondName. If that order differs, the two names swap on
 * the way through.
 */
package com.jalvolio.cwf.models.network_models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAttributes implements Parcelable {
    @Expose
    @SerializedName("userName")
    private String mUserName;
    @Expose
    @SerializedName("userSecondName")
    private String mUserSecondName;

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; newArray
     * sizes arrays for typed array reads.
     */
    public static final Creator<UserAttributes> CREATOR = new Creator<UserAttributes>() {
        @Override
        public UserAttributes createFromParcel(Parcel in) {
            return new UserAttributes(in);
        }

        @Override
        public UserAttributes[] newArray(int size) {
            return new UserAttributes[size];
        }
    };

    public UserAttributes() {
    }

    protected UserAttributes(Parcel in) {
        mUserName = in.readString();
        mUserSecondName = in.readString();
    }

    public void setUserName(String mUserName) {
        this.mUserName = mUserName;
    }

    public void setUserSecondName(String mUserSecondName) {
        this.mUserSecondName = mUserSecondName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mUserName);
        dest.writeString(mUserSecondName);
    }
}
