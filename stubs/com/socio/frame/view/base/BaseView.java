/* Stand-in for the maker's framework (com.socio.frame, not served): what every screen offers its presenter. */
package com.socio.frame.view.base;

import android.app.Activity;

import androidx.annotation.StringRes;

public interface BaseView {

    Activity getSelfActivity();

    void showLoadingState();

    void showContentState();

    void showSnackbar(@StringRes int messageId);

    void showSnackbarError(@StringRes int messageId);

    void showSnackbarError(String message);
}
