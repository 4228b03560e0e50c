/*
 * Base presenter holding a view reference between attachView and detachView. sendActionToView
 * skips actions while no view is attached. Subscriptions composed with bindUntilDestroy are
 * collected in one CompositeDisposable, which detachView clears.
 */
package com.jalvolio.cwf.mvp;

import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.function.Consumer;

public class MvpBasePresenter<V> {

    private final CompositeDisposable mUntilDestroy = new CompositeDisposable();

    private V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        mUntilDestroy.clear();
    }

    public V getView() {
        return mView;
    }

    protected void sendActionToView(Consumer<V> action) {
        if (mView != null) {
            action.accept(mView);
        }
    }

    /** Delivers on the main thread, and nothing once the view is detached. */
    protected <T> SingleTransformer<T, T> bindUntilDestroy() {
        return upstream -> upstream
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(mUntilDestroy::add);
    }
}
