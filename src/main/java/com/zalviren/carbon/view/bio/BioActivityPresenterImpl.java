/*
 * Drives the bio screen in two modes, chosen by the formMode intent extra. During sign-up it
 * builds the user from the intent extras and creates the account; otherwise it edits the signed-in
 * user's bio. Both paths go through execute, which subscribes to the user call, keeps the
 * subscription in the presenter's disposables and runs the follow-up navigation after success.
 */
package com.zalviren.carbon.view.bio;

import com.socio.frame.provider.widget.WorkerDisposableSingleObserver;
import com.socio.frame.view.activity.BaseActivityPresenterImpl;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.provider.builder.UserInfoBuilder;
import com.zalviren.carbon.provider.manager.session.SessionManager;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

public class BioActivityPresenterImpl extends BaseActivityPresenterImpl<BioActivityView> implements BioActivityPresenter {

    private final UserInteractor userInteractor;

    public BioActivityPresenterImpl(UserInteractor userInteractor) {
        this.userInteractor = userInteractor;
    }

    /** Outside sign-up (form mode 1) the screen edits the stored bio. */
    @Override
    public void attachView(BioActivityView view, CompositeDisposable compositeDisposable) {
        super.attachView(view, compositeDisposable);
        // A missing extra counts as 0, so only an explicit formMode of 1 skips prefilling.
        if (view.getActivity().getIntent().getIntExtra("formMode", 0) != 1) {
            view.fillBio(SessionManager.getCurrentUser().getBio());
        }
    }

    /** Creates the account with the entries carried from the earlier steps and this bio. */
    @Override
    public void executeUserSignUp(String providerType, String password, String bio) {
        User user = UserInfoBuilder.getUser(view.getActivity().getIntent().getExtras());
        user.setBio(bio);
        execute(userInteractor.signUp(user, password, providerType), () -> view.goToSplash());
    }

    @Override
    public void executeUpdateBio(String bio) {
        User user = SessionManager.getCurrentUser();
        // The current user object is changed in place before it is sent.
        user.setBio(bio);
        execute(userInteractor.updateUser(user), () -> view.closeBio());
    }

    private void execute(Single<User> call, Runnable then) {
        addDisposable(call.subscribeWith(new WorkerDisposableSingleObserver<User>(view, true) {
            @Override
            public void onSuccess(User user) {
                // The base observer's success handling runs before the navigation step.
                super.onSuccess(user);
                then.run();
            }
        }));
    }
}
