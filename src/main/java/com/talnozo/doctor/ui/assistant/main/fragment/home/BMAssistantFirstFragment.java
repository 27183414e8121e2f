/*
 * Hosts the assistant home screen as a shell: it inflates a root layout and, on lazy
 * initialisation, places a BMAssistantHomeFragment into its fl_first_container slot, leaving the
 * content and presenter work to that child.
 */
package com.talnozo.doctor.ui.assistant.main.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talnozo.doctor.R;
import com.talnozo.doctor.ui.BaseMainFragment;

public class BMAssistantFirstFragment extends BaseMainFragment {

    /**
     * The arguments bundle is empty but still attached, so getArguments returns a bundle rather
     * than null.
     */
    public static BMAssistantFirstFragment newInstance() {
        Bundle args = new Bundle();

        BMAssistantFirstFragment fragment = new BMAssistantFirstFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_root, container, false);
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        BMAssistantHomeFragment childFragment = findChildFragment(BMAssistantHomeFragment.class);
        // Checking for an existing child first means a repeated lazy init does not load a second
        // home fragment over the first.
        if (childFragment == null) {
            loadRootFragment(R.id.fl_first_container, BMAssistantHomeFragment.newInstance());
        }
    }
}
