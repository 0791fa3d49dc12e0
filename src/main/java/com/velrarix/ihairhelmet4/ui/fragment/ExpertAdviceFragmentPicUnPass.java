/*
 * Lists the photos that failed review and lets each one be picked again. Tapping a child view in a
 * row opens a Matisse picker for one JPEG or PNG, with the camera allowed. The upload button hands
 * off to the host activity. setData may arrive before or after the view exists.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.model.pojo.UnPicPass;
import com.velrarix.ihairhelmet4.ui.activity.ExpertAdviceActivity;
import com.velrarix.ihairhelmet4.ui.adapter.UnPicPassListAdapter;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

/**
 * The expert-advice page when photos did not pass: one row a photo to take again; a row's button
 * picks its photo (request code = the row, as ExpertAdviceActivity.onActivityResult reads it),
 * the upload button hands on to ExpertAdviceActivity.upDataUnPassPic.
 */
public class ExpertAdviceFragmentPicUnPass extends Fragment {
    public Button btnUpdataPicunpass;
    /**
     * One list for the fragment's whole life; the adapter is built on this object, and setData
     * changes its contents instead of replacing it.
     */
    private final List<UnPicPass> unPicPasses = new ArrayList<>();
    private UnPicPassListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_picunpass_expert_advice_dark, container, false);
        RecyclerView list = view.findViewById(R.id.rc_picunpass_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new UnPicPassListAdapter(R.layout.item_unpicpass, unPicPasses, getContext());
        adapter.setOnItemChildClickListener((a, v, position) ->
                Matisse.from(getActivity())
                        .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                        .maxSelectable(1)
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .imageEngine(new GlideEngine())
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.velrarix.ihairhelmet4.fileprovider"))
                        .forResult(position));
        list.setAdapter(adapter);
        btnUpdataPicunpass = view.findViewById(R.id.btn_updata_picunpass);
        // Clicks are switched off before the hand-off so that a second tap cannot start a second
        // upload; nothing in this class switches them back on.
        btnUpdataPicunpass.setOnClickListener(v -> {
            btnUpdataPicunpass.setClickable(false);
            ((ExpertAdviceActivity) getActivity()).upDataUnPassPic();
        });
        return view;
    }

    public void setData(List<UnPicPass> data) {
        // Copying a list into itself would clear it first and then add nothing, so when the same
        // list is passed in, it is only redrawn.
        if (data != unPicPasses) {
            unPicPasses.clear();
            unPicPasses.addAll(data);
        }
        // Before onCreateView the adapter is still null; the data waits in unPicPasses and shows
        // once the adapter is built.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
