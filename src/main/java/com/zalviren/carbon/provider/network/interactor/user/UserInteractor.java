package com.zalviren.carbon.provider.network.interactor.user;

import com.zalviren.carbon.model.entity.User;

import io.reactivex.Single;

public interface UserInteractor {

    /** True when an account with this email exists. */
    Single<Boolean> checkEmail(String email);

    Single<User> login(String email, String password);

    Single<User> signUp(User user, String password, String providerType);

    Single<User> socialSignIn(String providerType, String email, String firstName, String lastName);

    /** Saves the user's names, title, place, picture and bio. */
    Single<User> updateUser(User user);
}
