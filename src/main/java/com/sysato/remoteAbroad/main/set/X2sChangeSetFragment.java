/*
 * Builds the settings tab from its data-bound layout, sets the tab title and starts the guide
 * image screen when the guide row is tapped; the fragment keeps no state of its own.
 */
package com.sysato.remoteAbroad.main.set;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.remote.R;
import com.sysato.remote.databinding.X2sChangeSetFragmentBinding;
import com.sysato.remoteAbroad.main.x2s.GuideImageActivity;

/**
 * X2S settings tab: opens the user guide.
 */
public class X2sChangeSetFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself, and attaching it here as well would add it twice.
        X2sChangeSetFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.x2s_change_set_fragment, container, false);
        binding.title.setTitle(getString(R.string.settings));
        binding.tvGuide.setOnClickListener(v -> startActivity(new Intent(getActivity(), GuideImageActivity.class)));
        return binding.getRoot();
    }
}
