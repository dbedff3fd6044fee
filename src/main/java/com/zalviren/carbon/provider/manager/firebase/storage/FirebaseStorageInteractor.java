/*
 * Uploads a picture under avatars/ with a random UUID name, so each upload gets its own path. The
 * work waits until subscription, runs on the io scheduler, and delivers the String from putFile on
 * the Android main thread.
 */
package com.zalviren.carbon.provider.manager.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.storage.FirebaseStorage;

import java.util.UUID;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FirebaseStorageInteractor {

    public Single<String> uploadPicture(Context context, Uri image) {
        return Single.fromCallable(() -> FirebaseStorage.getInstance().putFile(context, "avatars/" + UUID.randomUUID(), image))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
