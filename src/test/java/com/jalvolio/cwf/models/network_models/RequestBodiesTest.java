/*
 * Checks the JSON Gson produces for request bodies and that a sign-on body keeps its JSON through
 * a Parcel round trip. Robolectric supplies a working Parcel.
 */
package com.jalvolio.cwf.models.network_models;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.google.gson.Gson;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestBodiesTest {

    private final Gson mGson = new Gson();

    @Test
    public void serializesKeysAndDefaults() {
        // Expected defaults of a new request include userid 0, distance 10 and maxprice 0.0, in
        // field order.
        assertEquals("{\"appkey\":\"YOUR_APP_KEY\",\"userid\":0,\"distance\":10,\"maxprice\":0.0}",
                mGson.toJson(new WashListRequest()));
        ShortRequestModel shortRequest = new ShortRequestModel();
        // Gson omits null fields by default, so clearing the key leaves only userid.
        shortRequest.setKey(null);
        assertEquals("{\"userid\":0}", mGson.toJson(shortRequest));
    }

    @Test
    public void signOnBodyTrimsAndKeepsAllButCustomDataThroughAParcel() {
        // Spaces around the email, password and device id are expected to be trimmed, and the two
        // name arguments are expected to land in userAttributes.
        SignOnRequestBody body = new SignOnRequestBody(" a@b.c ", " pw ", new UserAttributes(), "Ann", "Lee", " d1 ");
        body.setPromoCode("WASH10");
        String json = "{\"clientId\":\"YOUR_CLIENT_ID\",\"email\":\"a@b.c\",\"password\":\"pw\","
                + "\"userAttributes\":{\"userName\":\"Ann\",\"userSecondName\":\"Lee\"},\"promoCode\":\"WASH10\",\"deviceId\":\"d1\"}";
        assertEquals(json, mGson.toJson(body));

        // Custom data is set only on the original, yet the copy read back must still serialize to
        // the same JSON, without customData.
        body.setCustomData(new HashMap<>());
        Parcel parcel = Parcel.obtain();
        body.writeToParcel(parcel, 0);
        // Rewinding to position 0 is needed before reading back what was just written.
        parcel.setDataPosition(0);
        assertEquals(json, mGson.toJson(SignOnRequestBody.CREATOR.createFromParcel(parcel)));
        parcel.recycle();
    }
}
