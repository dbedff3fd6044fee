/*
 * Writes InfoActivity's package-visible presenter field directly; the private constructor keeps
 * the class static-only.
 */
package com.zalviren.carbon.view.info;

public final class InfoActivity_MembersInjector {
  private InfoActivity_MembersInjector() {}

  public static void injectPresenter(InfoActivity instance, InfoActivityPresenter presenter) {
    instance.presenter = presenter;
  }
}
