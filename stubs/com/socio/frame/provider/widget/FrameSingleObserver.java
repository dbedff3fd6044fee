/* Stand-in for the maker's framework (com.socio.frame, not served): a SingleObserver that ignores the result and logs errors. */
package com.socio.frame.provider.widget;

import com.socio.frame.provider.helper.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class FrameSingleObserver<T> implements SingleObserver<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(getClass().getSimpleName(), "onError: ", e);
    }
}
