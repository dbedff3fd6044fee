/* Stand-in for the maker's framework (com.socio.frame, not served): image loading with Glide 4. */
package com.socio.frame.provider.manager;

import android.app.Activity;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public final class GlideProvider {

    private GlideProvider() {
    }

    public static void load(Activity activity, @DrawableRes int drawableRes, ImageView imageView, RequestOptions options) {
        Glide.with(activity).load(drawableRes).apply(options).into(imageView);
    }
}
