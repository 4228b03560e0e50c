/*
 * Gson fills this from replies shaped like
 * {"data":{"userId":..,"data":{"ccInfo":{"defaultCard":..,"cards":{id:{"maskNumber":..}},"savedCards":[ids]}}},"errors":[..]}.
 * The two nested levels both use the key data. A card's mask is therefore reached through
 * getData().getData().getCcInfo().getCards().get(id).getMaskNumber().
 */
package com.jalvolio.cwf.models.network_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** data is null when the server refused the request; errors says why. */
public class NWUserResponse {
    @Expose
    @SerializedName("data")
    private User mData;
    @Expose
    @SerializedName("errors")
    private List<String> mErrors;

    public User getData() {
        return mData;
    }

    public List<String> getErrors() {
        return mErrors;
    }

    public static class User {
        @Expose
        @SerializedName("userId")
        private String mUserId;
        @Expose
        @SerializedName("data")
        private UserInfo mData;

        public String getUserId() {
            return mUserId;
        }

        public UserInfo getData() {
            return mData;
        }
    }

    public static class UserInfo {
        @Expose
        @SerializedName("ccInfo")
        private CcInfo mCcInfo;

        public CcInfo getCcInfo() {
            return mCcInfo;
        }
    }

    /**
     * cards maps each card id to its NWCard, and savedCards lists card ids as a separate array;
     * any field missing from the JSON stays null.
     */
    public static class CcInfo {
        @Expose
        @SerializedName("defaultCard")
        private String mDefaultCard;
        @Expose
        @SerializedName("cards")
        private Map<String, NWCard> mCards;
        @Expose
        @SerializedName("savedCards")
        private List<String> mSavedCards;

        public String getDefaultCard() {
            return mDefaultCard;
        }

        public Map<String, NWCard> getCards() {
            return mCards;
        }

        public List<String> getSavedCards() {
            return mSavedCards;
        }
    }
}
