/*
 * Presenter for the intro screen. It clears any stored session as soon as a view attaches.
 * attachView first lets the base class record the view and disposable, then builds a Firebase auth
 * interactor from the view's activity. It then subscribes to the shared session-clearing task with
 * that interactor, the review manager and the session manager.
 */
package com.zalviren.carbon.view.intro;

import com.zalviren.carbon.provider.manager.firebase.FirebaseAuthInteractor;
import com.zalviren.carbon.provider.manager.firebase.FirebaseAuthInteractorImpl;
import com.zalviren.carbon.provider.manager.review.CarbonReviewManager;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.socio.frame.provider.widget.FrameCompletableObserver;
import com.socio.frame.view.activity.BaseActivityPresenterImpl;
import com.socio.frame.view.base.BasePresenterImpl;

import io.reactivex.disposables.CompositeDisposable;

public class IntroPresenterImpl extends BaseActivityPresenterImpl<IntroView> implements IntroPresenter {

    /**
     * Not final because it can be created only once a view and its activity exist, in attachView.
     */
    private FirebaseAuthInteractor firebaseAuthInteractor;
    private final CarbonReviewManager reviewManager;

    private final SessionManager sessionManager;

    public IntroPresenterImpl(SessionManager sessionManager, CarbonReviewManager reviewManager) {
        this.sessionManager = sessionManager;
        this.reviewManager = reviewManager;
    }

    @Override
    public void attachView(IntroView view, CompositeDisposable disposable) {
        super.attachView(view,disposable);
        // Must follow super.attachView, because setUpGoogleClient reads the view that the call
        // stores.
        setUpGoogleClient();

        // The subscription is added to the presenter's disposables so it is tracked with the
        // attached view. Each attach builds a new interactor and starts another clear.
        addDisposable(
                SessionManager.clearSessionTask(firebaseAuthInteractor,BasePresenterImpl.eventBusManager,reviewManager, sessionManager)
                        .subscribeWith(new FrameCompletableObserver())
        );
    }

    // >------ Private methods ------<

    private void setUpGoogleClient() {
        firebaseAuthInteractor = new FirebaseAuthInteractorImpl(view.getSelfActivity());
    }


}
