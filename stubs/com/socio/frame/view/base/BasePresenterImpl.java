/* Stand-in for the maker's framework (com.socio.frame, not served): presenter base holding the view, its disposables and the shared event bus. */
package com.socio.frame.view.base;

import com.socio.frame.provider.event.EventBusManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {

    public static EventBusManager eventBusManager = new EventBusManager();

    protected final String TAG = getClass().getSimpleName();

    protected V view;

    private CompositeDisposable compositeDisposable;

    public static EventBusManager getEventBusManager() {
        return eventBusManager;
    }

    /** Also registers this presenter's @Subscribe methods on the bus. */
    @Override
    public void attachView(V view, CompositeDisposable disposable) {
        this.view = view;
        this.compositeDisposable = disposable;
        eventBusManager.register(this);
    }

    /** Unregisters from the bus and disposes every chain added with addDisposable. */
    @Override
    public void detachView(boolean retainInstance) {
        eventBusManager.unregister(this);
        compositeDisposable.clear();
    }

    protected void addDisposable(Disposable disposable) {
        compositeDisposable.add(disposable);
    }
}
