/* Stand-in for the maker's framework (com.socio.frame, not served): a disposable SingleObserver that drives a view's loading and content states and shows errors. */
package com.socio.frame.provider.widget;

import com.socio.frame.provider.helper.Logger;
import com.socio.frame.view.base.BaseView;

import io.reactivex.observers.DisposableSingleObserver;

public class WorkerDisposableSingleObserver<T> extends DisposableSingleObserver<T> {

    private final BaseView view;
    private final boolean showLoading;

    public WorkerDisposableSingleObserver(BaseView view, boolean showLoading) {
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
    public void onSuccess(T t) {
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
