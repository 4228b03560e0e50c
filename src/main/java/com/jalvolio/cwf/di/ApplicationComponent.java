/*
 * Dagger component over AppModule whose inject methods fill the @Inject fields of the payment
 * presenter and screen from shared singletons.
 */
package com.jalvolio.cwf.di;

import com.jalvolio.cwf.ui.activities.PaymentInfoActivity;
import com.jalvolio.cwf.ui.presenters.PaymentInfoPresenter;

import javax.inject.Singleton;

import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface ApplicationComponent {

    void inject(PaymentInfoPresenter presenter);

    void inject(PaymentInfoActivity activity);
}
