/*
 * Dagger module that supplies the application Context it was built with, plus single shared
 * instances of EventBus, CreditCardInfo and CardApi. Because of @Singleton, every injection point
 * in the component gets the same CreditCardInfo.
 */
package com.jalvolio.cwf.di;

import android.content.Context;

import com.jalvolio.cwf.R;
import com.jalvolio.cwf.content.impl.remote.CardApi;
import com.jalvolio.cwf.models.network_models.CreditCardInfo;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import org.greenrobot.eventbus.EventBus;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {

    private final Context mContext;

    public AppModule(Context context) {
        mContext = context;
    }

    @Provides
    Context provideContext() {
        return mContext;
    }

    @Provides
    @Singleton
    EventBus provideEventBus() {
        return EventBus.getDefault();
    }

    @Provides
    @Singleton
    CreditCardInfo provideCreditCardInfo() {
        return new CreditCardInfo();
    }

    @Provides
    @Singleton
    CardApi provideCardApi() {
        // The base URL comes from the base_url resource, Gson converts bodies, and the RxJava2
        // adapter lets CardApi methods return Single.
        return new Retrofit.Builder()
                .baseUrl(mContext.getString(R.string.base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(CardApi.class);
    }
}
