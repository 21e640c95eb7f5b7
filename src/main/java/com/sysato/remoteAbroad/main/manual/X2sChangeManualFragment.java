/*
 * Water-change manual tab for the X2S, with two buttons that both open X2sFlowCalibrationActivity
 * and differ only in the position extra they pass.
 */
package com.sysato.remoteAbroad.main.manual;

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
import com.sysato.remote.databinding.X2sChangeManualFragmentBinding;
import com.sysato.remoteAbroad.main.x2s.X2sFlowCalibrationActivity;

/**
 * X2S manual tab: a button per water-change pump opens that pump's run and calibration screen
 * (position 0 is the left pump, 1 the right one).
 */
public class X2sChangeManualFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is a local here, because nothing in the fragment uses it after the view is
        // built.
        X2sChangeManualFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.x2s_change_manual_fragment, container, false);
        binding.title.setTitle(getString(R.string.manual));
        // The receiving screen reads the position extra to pick the pump: 0 for the out-water
        // button, 1 for the in-water button.
        binding.outWaterBtn.setOnClickListener(v -> startActivity(new Intent(getActivity(), X2sFlowCalibrationActivity.class).putExtra("position", 0)));
        binding.inWaterBtn.setOnClickListener(v -> startActivity(new Intent(getActivity(), X2sFlowCalibrationActivity.class).putExtra("position", 1)));
        return binding.getRoot();
    }
}
