/*
 * Dagger members injector for PublishActivity. It holds a provider for the publish presenter. Each
 * injectMembers call pulls a presenter from that provider and writes it into the activity's
 * presenter field. A null activity is rejected with a NullPointerException before the provider is
 * used.
 */
package com.valtavan.app.customer.ui.detail;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PublishActivity_MembersInjector implements MembersInjector<PublishActivity> {
  private final Provider<PublishPresenter<PublishView>> presenterProvider;

  public PublishActivity_MembersInjector(Provider<PublishPresenter<PublishView>> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishActivity> create(
      Provider<PublishPresenter<PublishView>> presenterProvider) {
    return new PublishActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PublishActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
