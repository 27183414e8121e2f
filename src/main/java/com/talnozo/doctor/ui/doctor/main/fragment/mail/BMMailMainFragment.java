/*
 * Hosts the mail tab. It is created with an empty argument bundle, and when its view is built it
 * places a BMFragmentMail as the root child in fl_first_container.
 */
package com.talnozo.doctor.ui.doctor.main.fragment.mail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseMainFragment;

public class BMMailMainFragment extends BaseMainFragment {
    public static BMMailMainFragment newInstance() {
        Bundle args = new Bundle();
        BMMailMainFragment fragment = new BMMailMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_root, container, false);
        // The load is skipped when a child of that class already exists. This keeps a restored
        // fragment from stacking a second mail list on top of the first.
        if (findChildFragment(BMFragmentMail.class) == null) {
            loadRootFragment(R.id.fl_first_container, BMFragmentMail.newInstance());
        }
        return view;
    }

}
