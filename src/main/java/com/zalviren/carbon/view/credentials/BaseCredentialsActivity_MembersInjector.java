/*
 * Static helper that assigns the OpenUriProvider field of a BaseCredentialsActivity; its private
 * constructor prevents instances.
 */
package com.zalviren.carbon.view.credentials;

import com.socio.frame.provider.manager.OpenUriProvider;

public final class BaseCredentialsActivity_MembersInjector {
  private BaseCredentialsActivity_MembersInjector() {}

  public static void injectOpenUriProvider(
      BaseCredentialsActivity instance, OpenUriProvider openUriProvider) {
    instance.openUriProvider = openUriProvider;
  }
}
