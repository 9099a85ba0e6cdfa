package com.ixvera.commoncore.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * An event bus over one RxJava subject: toObservable gives the posted events of one type.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();
    private final Subject<Object> mBus = PublishSubject.create().toSerialized();

    public static RxBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }

    public <T> Observable<T> toObservable(Class<T> type) {
        return mBus.ofType(type);
    }
}
