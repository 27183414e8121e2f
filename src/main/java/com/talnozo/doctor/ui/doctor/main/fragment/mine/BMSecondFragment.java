/*
 * Container fragment for the profile tab: it inflates a shared root layout and loads
 * BMFragmentMine into fl_first_container as its root child.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseMainFragment;

/**
 * “我的”页面的容器Fragment
 */
public class BMSecondFragment extends BaseMainFragment {

    public static BMSecondFragment newInstance() {
        Bundle args = new Bundle();

        BMSecondFragment fragment = new BMSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_root, container, false);

        // onCreateView can run again for the same container when its view is rebuilt; this check
        // keeps a second BMFragmentMine from being loaded on top of one already attached.
        if (findChildFragment(BMFragmentMine.class) == null) {

            loadRootFragment(R.id.fl_first_container, BMFragmentMine.newInstance());
        }

        return view;
    }
}
