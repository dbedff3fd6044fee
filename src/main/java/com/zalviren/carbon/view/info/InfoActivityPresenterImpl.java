/*
 * Carries InfoActivity's requests to the user and storage interactors and reports results back
 * through the view. Each call subscribes to a Single and hands the subscription to addDisposable.
 * On success each first runs the base observer's handling and then calls the view: an update leads
 * to openBio, and an upload leads to setPictureUrl with the returned URL.
 */
package com.zalviren.carbon.view.info;

import android.net.Uri;

import com.socio.frame.provider.widget.WorkerDisposableSingleObserver;
import com.socio.frame.view.activity.BaseActivityPresenterImpl;
import com.zalviren.carbon.model.entity.User;
import com.zalviren.carbon.provider.manager.firebase.storage.FirebaseStorageInteractor;
import com.zalviren.carbon.provider.network.interactor.user.UserInteractor;

public class InfoActivityPresenterImpl extends BaseActivityPresenterImpl<InfoActivityView> implements InfoActivityPresenter {

    private final UserInteractor userInteractor;
    private final FirebaseStorageInteractor firebaseStorageInteractor;

    public InfoActivityPresenterImpl(UserInteractor userInteractor, FirebaseStorageInteractor firebaseStorageInteractor) {
        this.userInteractor = userInteractor;
        this.firebaseStorageInteractor = firebaseStorageInteractor;
    }

    @Override
    public void executeUpdateUser(User user) {
        // Failures get no handling here beyond what WorkerDisposableSingleObserver does itself;
        // the updated user returned by the server is not passed to the view.
        addDisposable(userInteractor.updateUser(user).subscribeWith(new WorkerDisposableSingleObserver<User>(view, true) {
            @Override
            public void onSuccess(User updated) {
                super.onSuccess(updated);
                view.openBio();
            }
        }));
    }

    @Override
    public void uploadPicture(Uri image) {
        // The upload needs the view's activity as well as the Uri; the resulting URL is not kept
        // here but passed straight to the view.
        addDisposable(firebaseStorageInteractor.uploadPicture(view.getSelfActivity(), image)
                .subscribeWith(new WorkerDisposableSingleObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String pictureUrl) {
                        super.onSuccess(pictureUrl);
                        view.setPictureUrl(pictureUrl);
                    }
                }));
    }
}
