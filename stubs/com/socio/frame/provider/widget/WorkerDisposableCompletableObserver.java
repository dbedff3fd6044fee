/* Stand-in for the maker's framework (com.socio.frame, not served): a disposable CompletableObserver that drives a view's loading and content states and shows errors. */
package com.socio.frame.provider.widget;

import com.socio.frame.provider.helper.Logger;
import com.socio.frame.view.base.BaseView;

import io.reactivex.observers.DisposableCompletableObserver;

public class WorkerDisposableCompletableObserver extends DisposableCompletableObserver {

    private final BaseView view;
    private final boolean showLoading;

    public WorkerDisposableCompletableObserver(BaseView view, boolean showLoading) {
        this.view = view;
        this.showLoading = showLoading;
    }

    @Override
    protected void onStart() {
        if (showLoading) {
            view.showLoadingState();
        }
    }

    @Override
    public void onComplete() {
        view.showContentState();
    }

    @Override
    public void onError(Throwable e) {
        // Leaves the loading state and shows the error's message, or a fallback text.
        Logger.e(getClass().getSimpleName(), "onError: ", e);
        view.showContentState();
        view.showSnackbarError(e.getMessage() != null ? e.getMessage() : "Something went wrong");
    }
}
