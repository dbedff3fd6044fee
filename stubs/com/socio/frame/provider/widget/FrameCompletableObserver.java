/* Stand-in for the maker's framework (com.socio.frame, not served): a disposable CompletableObserver that logs errors. */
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
