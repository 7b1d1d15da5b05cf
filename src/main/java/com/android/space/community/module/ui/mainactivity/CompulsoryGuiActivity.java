/*
 * Runs a two-step guide in one container. onCreate shows the first fragment, an InfoMessageEvent
 * carrying "fragment1" swaps in the second, and one carrying "fragment2" closes the activity.
 * Events with any other message are ignored. The activity stays registered with EventBus from
 * onCreate until onDestroy.
 */
package com.android.space.community.module.ui.mainactivity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.space.community.R;
import com.android.space.community.module.ui.mainactivity.guide.GuideContinueFragment;
import com.android.space.community.module.ui.mainactivity.guide.GuideFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 注册后的引导: GuideFragment ("fragment1"), then GuideContinueFragment ("fragment2"), then it closes.
 */
public class CompulsoryGuiActivity extends MyBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compulsory_gui);
        // Registration happens before the first fragment is shown, so an event that fragment posts
        // already finds a subscriber.
        EventBus.getDefault().register(this);
        show(GuideFragment.newInstance("fragment1"));
    }

    private void show(Fragment fragment) {
        // replace removes whatever fragment is in guide_frame, so only one guide step is attached
        // at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.guide_frame, fragment).commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideEvent(InfoMessageEvent event) {
        // Calling equals on the literal means a null message falls through both branches instead
        // of throwing.
        if ("fragment1".equals(event.getMessage())) {
            show(GuideContinueFragment.newInstance("fragment2"));
        } else if ("fragment2".equals(event.getMessage())) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
