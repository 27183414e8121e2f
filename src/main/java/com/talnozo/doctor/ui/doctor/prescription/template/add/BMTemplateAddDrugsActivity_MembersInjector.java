/*
 * Dagger member injector for the drug picker. The constructor or create stores one provider per
 * field, and injectMembers asks each provider for a value and writes it straight into the
 * activity. The static inject methods each write a single field and can be called on their own.
 * Two separate user-storage providers feed the base-class field and the subclass field.
 */
package com.talnozo.doctor.ui.doctor.prescription.template.add;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseActivity_MembersInjector;
import com.talnozo.doctor.util.BMSPUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the activity's injected fields; the BaseActivity fields are set first, then this class's
 * own presenter and user storage.
 */
public final class BMTemplateAddDrugsActivity_MembersInjector implements MembersInjector<BMTemplateAddDrugsActivity> {
  /**
   * Feeds BaseActivity's mSPUtil field through BaseActivity_MembersInjector.
   */
  private final Provider<BMSPUtil> mSPUtilProvider;

  /**
   * Feeds BaseActivity's user-storage field, not the activity's own one.
   */
  private final Provider<BMUserStorage> mUserStorageProvider;

  private final Provider<BMTemplateAddDrugsPresenter> mPresenterProvider;

  /**
   * A second user-storage provider exists because the activity declares its own mUserStorage field
   * alongside the one in BaseActivity.
   */
  private final Provider<BMUserStorage> mUserStorageProvider2;

  public BMTemplateAddDrugsActivity_MembersInjector(Provider<BMSPUtil> mSPUtilProvider,
      Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTemplateAddDrugsPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    this.mSPUtilProvider = mSPUtilProvider;
    this.mUserStorageProvider = mUserStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
    this.mUserStorageProvider2 = mUserStorageProvider2;
  }

  /**
   * Static factory equal to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<BMTemplateAddDrugsActivity> create(
      Provider<BMSPUtil> mSPUtilProvider, Provider<BMUserStorage> mUserStorageProvider,
      Provider<BMTemplateAddDrugsPresenter> mPresenterProvider,
      Provider<BMUserStorage> mUserStorageProvider2) {
    return new BMTemplateAddDrugsActivity_MembersInjector(mSPUtilProvider, mUserStorageProvider, mPresenterProvider, mUserStorageProvider2);
  }

  @Override
  public void injectMembers(BMTemplateAddDrugsActivity instance) {
    // Base-class fields go through BaseActivity_MembersInjector so subclass injection keeps the
    // order parent first, child second.
    BaseActivity_MembersInjector.injectMSPUtil(instance, mSPUtilProvider.get());
    BaseActivity_MembersInjector.injectMUserStorage(instance, mUserStorageProvider.get());
    // Each get() is called at injection time, so the provider's scope decides whether the activity
    // shares an instance with other objects.
    injectMPresenter(instance, mPresenterProvider.get());
    // Sets the activity's own mUserStorage; the base-class field with the same name was already
    // set above from a separate provider.
    injectMUserStorage(instance, mUserStorageProvider2.get());
  }

  public static void injectMPresenter(BMTemplateAddDrugsActivity instance,
      BMTemplateAddDrugsPresenter mPresenter) {
    // Writes the field directly, which is why the activity's injected fields cannot be private.
    instance.mPresenter = mPresenter;
  }

  public static void injectMUserStorage(BMTemplateAddDrugsActivity instance,
      BMUserStorage mUserStorage) {
    // Same direct write, aimed at the field declared in BMTemplateAddDrugsActivity itself.
    instance.mUserStorage = mUserStorage;
  }
}
