/* Stand-in for the maker's base framework (com.socio.frame), which no registry serves: a disposable CompletableObserver that logs errors. */
package com.socio.frame.provider.widget;

import com.socio.frame.provider.helper.Logger;

import io.reactivex.observers.DisposableCompletableObserver;

public class FrameCompletableObserver extends DisposableCompletableObserver {

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Logger.e(getClass().getSimpleName(), "onError: ", e);
    }
}
