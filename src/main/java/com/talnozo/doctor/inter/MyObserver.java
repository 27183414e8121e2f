/*
 * Extends the raw RxJava Observer with empty default bodies for all four callbacks. Implementers
 * override only the callbacks they need.
 */
package com.talnozo.doctor.inter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public interface MyObserver extends Observer {
    @Override
    default void onSubscribe(Disposable d) {

    }

    @Override
    default void onNext(Object o) {

    }

    @Override
    default void onError(Throwable e) {

    }

    @Override
    default void onComplete() {

    }
}
