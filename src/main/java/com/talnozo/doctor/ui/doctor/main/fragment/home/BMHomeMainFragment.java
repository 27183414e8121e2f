/*
 * Root fragment of the home tab: it inflates a container layout and, on first lazy initialisation,
 * places BMFragmentHome inside it as a child.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseMainFragment;

/**
 * 功能描述：首页的主Fragment，在onLazyInitView中加载BMFragmentHome
 */

public class BMHomeMainFragment extends BaseMainFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main_root, container, false);
        return rootView;
    }

    public static BMHomeMainFragment newInstance() {
        Bundle args = new Bundle();
        BMHomeMainFragment fragment = new BMHomeMainFragment();
        // The bundle is empty, but it is set so the fragment always has an arguments object.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 在SupportFragment内再加载子Fragment
        BMFragmentHome fragment = findChildFragment(BMFragmentHome.class);
        // Loads the child only when none is found, so a restored fragment keeps its existing
        // BMFragmentHome instead of adding a second one.
        if (fragment == null) {
            loadRootFragment(R.id.fl_first_container, BMFragmentHome.newInstance());
        }
    }

}
