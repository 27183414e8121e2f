/*
 * A container fragment that inflates a root layout and, on its first lazy init, loads
 * BMAssistantMineFragment into fl_first_container.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.mine;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseMainFragment;

public class BMAssistantSecondFragment extends BaseMainFragment {

    public static BMAssistantSecondFragment newInstance() {
        // An empty bundle, so getArguments is never null.
        Bundle args = new Bundle();
        BMAssistantSecondFragment fragment = new BMAssistantSecondFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_root, container, false);
    }


    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The check stops a second copy from being loaded when a child already exists, for example
        // one restored with the fragment's saved state.
        if (findChildFragment(BMAssistantMineFragment.class) == null) {
            loadRootFragment(R.id.fl_first_container, BMAssistantMineFragment.newInstance());
        }
    }



}
