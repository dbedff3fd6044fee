/*
 * Static helper that assigns a BioActivity's presenter field; its private constructor prevents
 * instances.
 */
package com.zalviren.carbon.view.bio;

public final class BioActivity_MembersInjector {
  private BioActivity_MembersInjector() {}

  public static void injectPresenter(BioActivity instance, BioActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
