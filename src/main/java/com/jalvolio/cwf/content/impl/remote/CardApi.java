/*
 * Retrofit declaration of the two card endpoints. Each one POSTs a JSON body, sends the user id as
 * the userId query parameter, and emits the decoded NWUserResponse through an RxJava Single.
 */
package com.jalvolio.cwf.content.impl.remote;

import com.jalvolio.cwf.models.network_models.CreditCardModel;
import com.jalvolio.cwf.models.network_models.DeleteCreditCardModel;
import com.jalvolio.cwf.models.network_models.NWUserResponse;

import io.reactivex.Single;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface CardApi {

    @POST("cards/add")
    Single<NWUserResponse> addCreditCard(@Query("userId") String userId, @Body CreditCardModel body);

    @POST("cards/delete")
    Single<NWUserResponse> deleteCreditCard(@Query("userId") String userId, @Body DeleteCreditCardModel body);
}
