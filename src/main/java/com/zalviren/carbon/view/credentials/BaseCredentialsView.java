/*
 * Screen callbacks that the credentials presenter drives after an email check.
 */
package com.zalviren.carbon.view.credentials;

import com.socio.frame.view.activity.BaseActivityView;

public interface BaseCredentialsView extends BaseActivityView {

    void showErrorForInputField(String errorMessage);

    void openPasswordPage(String email);
}
