/*
 * Gson body holding a token, an access token and a fixed app key sent under the JSON key "key";
 * only the two tokens can be set, and nothing can be read back.
 */
package com.jalvolio.cwf.models.network_models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RequestModel
{
    @SerializedName("token")
    @Expose
    private String mToken;
    @SerializedName("accessToken")
    @Expose
    private String mAccessToken;
    @SerializedName("key")
    @Expose
    private String mAppKey= "YOUR_APP_KEY";

    public void setToken(String token)
    {
        mToken = token;
    }

    public void setAccessToken(String accessToken)
    {
        mAccessToken = accessToken;
    }
}
