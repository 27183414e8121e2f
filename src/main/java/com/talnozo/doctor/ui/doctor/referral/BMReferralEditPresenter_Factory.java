/*
 * Dagger factory that creates a new BMReferralEditPresenter from the API provider on every get()
 * call; newInstance lets callers build one without a provider.
 */
package com.talnozo.doctor.ui.doctor.referral;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMReferralEditPresenter_Factory implements Factory<BMReferralEditPresenter> {
  private final Provider<BMCommonApi> mCommonApiProvider;

  public BMReferralEditPresenter_Factory(Provider<BMCommonApi> mCommonApiProvider) {
    this.mCommonApiProvider = mCommonApiProvider;
  }

  @Override
  public BMReferralEditPresenter get() {
    // No caching happens here; each call gets the API from the provider and constructs a new
    // presenter.
    return newInstance(mCommonApiProvider.get());
  }

  public static BMReferralEditPresenter_Factory create(
      Provider<BMCommonApi> mCommonApiProvider) {
    return new BMReferralEditPresenter_Factory(mCommonApiProvider);
  }

  public static BMReferralEditPresenter newInstance(BMCommonApi commonApi) {
    return new BMReferralEditPresenter(commonApi);
  }
}
