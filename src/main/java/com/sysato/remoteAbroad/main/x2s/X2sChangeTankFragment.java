package com.sysato.remoteAbroad.main.x2s;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sysato.remote.R;
import com.sysato.remote.databinding.X2sChangeTankFragmentBinding;

/**
 * X2S tank tab: the first commit holds no code for it, so it shows its layout and does no more.
 */
public class X2sChangeTankFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        X2sChangeTankFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.x2s_change_tank_fragment, container, false);
        binding.title.setTitle(getString(R.string.x2s_tank));
        return binding.getRoot();
    }
}
