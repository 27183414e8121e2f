/*
 * Dagger factory for BMServiceNotePresenter: each get takes a BMCommonApi from the provider and
 * returns a new presenter, while create only stores the provider until then.
 */
package com.talnozo.doctor.ui.doctor.worksetting.servicenote;

import com.talnozo.doctor.api.BMCommonApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BMServiceNotePresenter_Factory implements Factory<BMServiceNotePresenter> {
  private final Provider<BMCommonApi> commonApiProvider;

  public BMServiceNotePresenter_Factory(Provider<BMCommonApi> commonApiProvider) {
    this.commonApiProvider = commonApiProvider;
  }

  @Override
  public BMServiceNotePresenter get() {
    return newInstance(commonApiProvider.get());
  }

  public static BMServiceNotePresenter_Factory create(Provider<BMCommonApi> commonApiProvider) {
    return new BMServiceNotePresenter_Factory(commonApiProvider);
  }

  /**
   * Lets a component build the presenter from an API it already holds, without going through a
   * provider.
   */
  public static BMServiceNotePresenter newInstance(BMCommonApi commonApi) {
    return new BMServiceNotePresenter(commonApi);
  }
}
