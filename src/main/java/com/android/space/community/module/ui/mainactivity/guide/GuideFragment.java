/*
 * Shows a guide page on the shared guide layout, and while its view exists listens on the default
 * EventBus for RegisterData to show a short banner. It is created through newInstance, which
 * stores a key in the arguments. onActivityCreated reads that key, sets the background for
 * "fragment1" and makes the tips button post an InfoMessageEvent with the key. Registration
 * happens in onCreateView and is undone in onDestroyView, so the subscription follows the view's
 * lifetime. Touches on the tap image are fed to a GestureDetector backed by TouchBlockListener.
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
import com.android.space.community.module.entity.RegisterData;
import com.android.space.community.view.TouchBlockListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *程序引导图
 */
public class GuideFragment extends Fragment implements View.OnTouchListener {

    public static final String ARG_KEY = "KEY";
    private ImageView compulsoryImg;
    private ImageView compulsoryImgClick;
    private Button tipsButton;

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
        tipsButton = (Button) view.findViewById(R.id.compulsory_tv_tips);
        guideLayout = (RelativeLayout) view.findViewById(R.id.guide_layout);

        touchListener = new TouchBlockListener(getActivity());
        gestureDetector = new GestureDetector(getActivity(), touchListener);
        compulsoryImgClick.setOnTouchListener(this);

        // Registering once per created view, paired with the unregister in onDestroyView, keeps
        // EventBus from rejecting a second registration when the view is recreated.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Because the subscription is sticky, this also receives the last RegisterData posted before
     * registration, and delivery is on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onRegisterData(RegisterData data) {
        if (ObjectUtils.isNotEmpty(data)) {
            // Only status 1 shows the banner, and the activity check skips it when the fragment is
            // detached; the message stays for 3000 ms.
            if (data.getStatus() == 1 && getActivity() != null) {
                new com.liuguangqiang.cookie.CookieBar.Builder(getActivity())
                        .setMessage(data.getMsg())
                        .setDuration(3000L)
                        .show();
            }
        }
    }

    public static GuideFragment newInstance(String key) {
        Bundle args = new Bundle();
        args.putString(ARG_KEY, key);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final String key = getArguments().getString(ARG_KEY);
        // key must be non-null, since equals runs before the emptiness check below; keys other
        // than "fragment1" keep the layout's own background.
        if (key.equals("fragment1")) {
            guideLayout.setBackgroundResource(R.mipmap.guide_1);
        }
        tipsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ObjectUtils.isNotEmpty(key)){
                    // Subscribers to InfoMessageEvent receive the key and act on it.
                    EventBus.getDefault().post(new InfoMessageEvent(key));
                }else {
                    ToastUtils.showToast(getActivity(),"no flag",2000);
                }
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's result, so TouchBlockListener decides whether the tap image
        // consumes the touch.
        return gestureDetector.onTouchEvent(event);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
