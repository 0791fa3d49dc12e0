package com.velrarix.ihairhelmet4.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.velrarix.ihairhelmet4.R;

/**
 * The expert-advice page while the doctor has not diagnosed yet: it shows the state the screen
 * hands it (pending review, photos confirmed).
 */
public class ExpertAdviceFragmentUnDiagnosed extends Fragment {
    private TextView tvStatus;
    private String status;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_undiagnosed_expert_advice, container, false);
        tvStatus = view.findViewById(R.id.tv_undiagnosed_status);
        if (status != null) tvStatus.setText(status);
        return view;
    }

    /** The state is kept until the view exists. */
    public void exChangeStatus(String state) {
        status = state;
        if (tvStatus != null) tvStatus.setText(state);
    }
}
