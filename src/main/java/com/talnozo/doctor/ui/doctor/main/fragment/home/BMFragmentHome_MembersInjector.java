/*
 * Fills the home fragment's injected fields: the user-storage field declared on the base fragment,
 * the fragment's own user-storage field and its presenter. injectMembers pulls each value from its
 * provider in that order. The static inject methods let a component assign the same fields
 * directly, as DaggerBMMainComponent does.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.home;

import com.talnozo.doctor.components.storage.BMUserStorage;
import com.talnozo.doctor.ui.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BMFragmentHome_MembersInjector implements MembersInjector<BMFragmentHome> {
  // The base class and the subclass each declare their own storage field, so there are two
  // providers of the same type. They yield the same object only if the bindings behind them do.
  private final Provider<BMUserStorage> baseUserStorageProvider;

  private final Provider<BMUserStorage> userStorageProvider;

  private final Provider<BMFragmentHomePresenter> mPresenterProvider;

  public BMFragmentHome_MembersInjector(Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMUserStorage> userStorageProvider,
      Provider<BMFragmentHomePresenter> mPresenterProvider) {
    this.baseUserStorageProvider = baseUserStorageProvider;
    this.userStorageProvider = userStorageProvider;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BMFragmentHome> create(
      Provider<BMUserStorage> baseUserStorageProvider,
      Provider<BMUserStorage> userStorageProvider,
      Provider<BMFragmentHomePresenter> mPresenterProvider) {
    return new BMFragmentHome_MembersInjector(baseUserStorageProvider, userStorageProvider, mPresenterProvider);
  }

  @Override
  public void injectMembers(BMFragmentHome instance) {
    // Sets the base-class field first, the same order the component uses.
    BaseFragment_MembersInjector.injectMUserStorage(instance, baseUserStorageProvider.get());
    injectMUserStorage(instance, userStorageProvider.get());
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMUserStorage(BMFragmentHome instance, BMUserStorage mUserStorage) {
    // Assigns the field directly from this class, so the fragment's field must not be private.
    instance.mUserStorage = mUserStorage;
  }

  public static void injectMPresenter(BMFragmentHome instance,
      BMFragmentHomePresenter mPresenter) {
    // The presenter is assigned directly as well; this injector does not attach the view to it.
    instance.mPresenter = mPresenter;
  }
}
