/*
 * Shows one step of a photo-taking walkthrough as a card. The step's title, text and example image
 * come from a TakePhotoCardDate passed in through newInstance and read back in onCreate. Tapping
 * the top image button opens a Matisse picker or camera for one JPEG or PNG, using the page number
 * as the request code. The main button either advances to the next card or, on page 4, asks the
 * listener to upload. The host must register an OnCardFragmentListener; without one the main
 * button does nothing.
 */
package com.velrarix.ihairhelmet4.ui.fragment;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velrarix.ihairhelmet4.R;
import com.velrarix.ihairhelmet4.matisse.CustomMediaStoreCompat;
import com.velrarix.ihairhelmet4.model.pojo.TakePhotoCardDate;
import com.velrarix.ihairhelmet4.util.DebouncedClickPredictor;
import com.fenrilio.fast_permission_runtime.annotation.NeedPermission;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;

public class CardFragment extends Fragment {
    private static final String TAG = "CardFragment";
    @BindView(R.id.btn_takephoto_next)
    Button btnTakephotoNext;
    @BindView(R.id.tv_takephoto_title)
    TextView tvTakephotoTitle;
    @BindView(R.id.tv_takephoto_context)
    TextView tvTakephotoContext;
    @BindView(R.id.iv_takephoto_example)
    ImageView ivTakephotoExample;
    @BindView(R.id.img_top)
    ImageButton imgTop;


    private File file1;
    private String picturePath;
    private TakePhotoCardDate photoCardDates;

    /**
     * Stores the card data under the "photoCardDates" key, which onCreate reads back; the two keys
     * must stay equal.
     */
    public static final CardFragment newInstance(TakePhotoCardDate takePhotoCardDate) {
        CardFragment newFragment = new CardFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("photoCardDates", takePhotoCardDate);
        newFragment.setArguments(bundle);
        return newFragment;
    }


    private CardView mCardView;
    private OnCardFragmentListener onCardFragmentListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps this instance across configuration changes, so photoCardDates and the listener set
        // by the host are not lost when the fragment would otherwise be recreated.
        setRetainInstance(true);
        View view = inflater.inflate(R.layout.fragment_adapter, container, false);
        mCardView = (CardView) view.findViewById(R.id.cardView);
        // Lets the card's shadow grow up to eight times its resting elevation; for example, a 2dp
        // resting elevation allows 16dp.
        mCardView.setMaxCardElevation(mCardView.getCardElevation() * 8);
        // Must run before the setText calls below, because the bound fields stay null until
        // binding.
        ButterKnife.bind(this, view);
        tvTakephotoTitle.setText(photoCardDates.getTitle());
        tvTakephotoContext.setText(photoCardDates.getContext());
        ivTakephotoExample.setImageResource(photoCardDates.getExampleImage());
        // Page 4 is treated as the last card, so its button reads as upload instead of next.
        if (photoCardDates.getPage() == 4) {
            btnTakephotoNext.setText(R.string.upload_photo);
        } else {
            btnTakephotoNext.setText(R.string.next);
        }
        return view;
    }

    public CardView getCardView() {
        return mCardView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @OnClick({R.id.img_top, R.id.btn_takephoto_next})
    public void onViewClicked(View view) {
        // Ignores a click that the predictor rejects as too soon after a previous one, so one tap
        // cannot advance two cards or open two pickers.
        if(!DebouncedClickPredictor.shouldDoClick(view))return;
        switch (view.getId()) {
            case R.id.btn_takephoto_next:
                if (photoCardDates.getPage() == 4) {
                    if (onCardFragmentListener != null) {
                        onCardFragmentListener.updatatakephoto(btnTakephotoNext);
                    }
                } else {
                    if (onCardFragmentListener != null) {
                        onCardFragmentListener.nextCard();
                    }
                }
                break;
            case R.id.img_top:
                openPhotoSelect();
                break;
        }
    }

    /**
     * Requires camera and storage access before the picker opens. Pages 1 to 3 pass their own
     * number as the capture type to CustomMediaStoreCompat; any other page, such as 4, keeps 0.
     */
    @NeedPermission(value = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, permissionCanceled = Manifest.permission.CAMERA, permissionDenied = Manifest.permission.CAMERA)
    private void openPhotoSelect() {
        int captureType = 0;
        switch (photoCardDates.getPage()) {
            case 1:
                captureType = 1;
                break;
            case 2:
                captureType = 2;
                break;
            case 3:
                captureType = 3;
                break;
        }
        // Starts the picker from the host activity, so the result arrives there with the page
        // number as the request code. This lets the activity tell which card the single chosen or
        // captured image belongs to. Captures are saved through the given file provider authority.
        Matisse.from(CardFragment.this.getActivity())
                .choose(MimeType.of(MimeType.JPEG, MimeType.PNG))
                .countable(true)
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.velrarix.ihairhelmet4.fileprovider"))
                .setMediaStoreCompat(new CustomMediaStoreCompat(captureType))
                .forResult(photoCardDates.getPage());

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, which dereferences photoCardDates; a fragment created without
        // newInstance has no arguments and fails here.
        photoCardDates = (TakePhotoCardDate) getArguments().getSerializable("photoCardDates");
    }


    /**
     * Implemented by the host: updatatakephoto receives the button on the last card, and nextCard
     * is called on every other page.
     */
    public interface OnCardFragmentListener {
        public void updatatakephoto(Button view);

        public void nextCard();
    }


    public void setOnCardFragmentListener(OnCardFragmentListener onCardFragmentListener) {
        this.onCardFragmentListener = onCardFragmentListener;
    }
}
