/*
 * Fills the injected fields of a BMTCMTemplateActivity from four providers. injectMembers first
 * sets the two BaseActivity fields, the SP util and the user storage. It then sets the presenter
 * and this class's own bmUserStorage field. The two user storage providers are separate, so
 * whether both fields hold the same instance depends on what those providers return.
 */
package com.talnozo.doctor.ui.doctor.prescription.tcm.template;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BMTCMTemplateActivity_MembersInjector implements MembersInjector<BMTCMTemplateActivity> {
  private final Provider<BMSPUtil> mSPUtilProvider;

  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTCMTemplatePresenter> mPresenterProvider;

  private final Provider<BMUserStorage> bmUserStorageProvider;

  public BMTCMTemplateActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMTemplatePresenter> mPresenterProvider,
      Provider<BMUserStorage> bmUserStorageProvider) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.bmUserStorageProvider = bmUserStorageProvider;
  }

  /**
   * create gives the same result as the constructor, for callers that wire injectors through a
   * factory method.
   */
  public static MembersInjector<BMTCMTemplateActivity> create(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTCMTemplatePresenter> mPresenterProvider,
      Provider<BMUserStorage> bmUserStorageProvider) {
    return new BMTCMTemplateActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, bmUserStorageProvider);
  }

  @Override
  public void injectMembers(BMTCMTemplateActivity instance) {
    // The base-class fields are filled before the subclass fields, matching the order a superclass
    // is initialized.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    // Each get() call asks its provider anew, so the presenter is whatever that provider hands out
    // at injection time.
    injectMPresenter(instance, mPresenterProvider.get());
    injectBmUserStorage(instance, bmUserStorageProvider.get());
  }

  /**
   * The static setters let a component assign a single field directly, without building providers.
   */
  public static void injectMPresenter(BMTCMTemplateActivity instance,
      BMTCMTemplatePresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectBmUserStorage(BMTCMTemplateActivity instance,
      BMUserStorage bmUserStorage) {
    instance.bmUserStorage = bmUserStorage;
  }
}
