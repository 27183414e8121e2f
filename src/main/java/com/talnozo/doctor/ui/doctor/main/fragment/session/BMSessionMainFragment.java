/*
 * Container fragment for the session tab: it inflates the shared root layout and installs
 * BMFragmentSession into fl_first_container.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.session;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseMainFragment;

/**
 * 每个主Fragment上的 场景Fragment
 */
public class BMSessionMainFragment extends BaseMainFragment {

    public static BMSessionMainFragment newInstance() {
        Bundle args = new Bundle();
        BMSessionMainFragment fragment = new BMSessionMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_root, container, false);
        // Loads a new BMFragmentSession only when none is already attached as a child, so
        // rebuilding this container's view does not stack a second list fragment.
        if (findChildFragment(BMFragmentSession.class) == null) {
            loadRootFragment(R.id.fl_first_container, BMFragmentSession.newInstance());
        }
        return view;
    }
}
