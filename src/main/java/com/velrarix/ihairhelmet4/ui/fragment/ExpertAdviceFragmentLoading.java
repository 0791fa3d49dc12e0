package com.velrarix.ihairhelmet4.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.velrarix.ihairhelmet4.R;

/**
 * The expert-advice page while the report's state is still being asked for.
 */
public class ExpertAdviceFragmentLoading extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loading_expert_advice, container, false);
    }
}
