/* Stand-in for the maker's framework (com.socio.frame, not served): a presenter attached to and detached from its view. */
package com.socio.frame.view.base;

import io.reactivex.disposables.CompositeDisposable;

public interface BasePresenter<V extends BaseView> {

    void attachView(V view, CompositeDisposable disposable);

    void detachView(boolean retainInstance);
}
