/*
 * Shows one page of a guide. It inflates the shared guide layout and scales it; on activity
 * creation it hides the tap image, labels the button and picks a background from the key it was
 * created with. Pressing the button posts an InfoMessageEvent carrying that key on the default
 * EventBus, so whatever listens there decides what happens next. Touches on the tap image go
 * through a GestureDetector backed by TouchBlockListener.
 */
package com.android.space.community.module.ui.mainactivity.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.view.TouchBlockListener;

import org.greenrobot.eventbus.EventBus;

/**
 * 程序引导图
 *
 */
public class GuideContinueFragment extends Fragment implements View.OnTouchListener {

    /**
     * Argument name under which newInstance stores the page key.
     */
    public static final String ARG_KEY = "KEY";
    private ImageView compulsoryImg;
    private ImageView compulsoryImgClick;
    private Button continueButton;

    private RelativeLayout guideLayout;
    TouchBlockListener touchListener;
    private GestureDetector gestureDetector;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gui, container, false);
        com.chad.library.adapter.base.util.FitViewUtil.scaleContentView(((ViewGroup) view.findViewById(R.id.guide_layout)));
        compulsoryImg = (ImageView) view.findViewById(R.id.compulsory_img);
        compulsoryImgClick = (ImageView) view.findViewById(R.id.compulsory_img_click);
        guideLayout = (RelativeLayout) view.findViewById(R.id.guide_layout);
        continueButton = (Button) view.findViewById(R.id.compulsory_tv_tips);

        touchListener = new TouchBlockListener(getActivity());
        // The detector turns the touch stream passed in from onTouch into gesture callbacks on
        // touchListener.
        gestureDetector = new GestureDetector(getActivity(), touchListener);
        compulsoryImgClick.setOnTouchListener(this);

        return view;
    }

    /**
     * Passing the key through the arguments rather than a field lets it be read again when the
     * system recreates the fragment.
     */
    public static GuideContinueFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        GuideContinueFragment fragment = new GuideContinueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The key must be non-null here, since equals is called on it before the emptiness check
        // in the click handler.
        final String key = getArguments().getString(ARG_KEY);

        compulsoryImgClick.setVisibility(View.GONE);
        continueButton.setText("点击继续");

        // Only "fragment2" changes the background; any other key keeps the layout's own.
        if (key.equals("fragment2")) {
            guideLayout.setBackgroundResource(R.mipmap.guide_2);
        }

        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty key shows a toast instead of posting an event.
                if (ObjectUtils.isNotEmpty(key)){
                    EventBus.getDefault().post(new InfoMessageEvent(key));
                }else {
                    ToastUtils.showToast(getActivity(),"no flag",2000);
                }
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned as the touch result, so TouchBlockListener decides
        // whether the view consumes the event.
        return gestureDetector.onTouchEvent(event);
    }
}
