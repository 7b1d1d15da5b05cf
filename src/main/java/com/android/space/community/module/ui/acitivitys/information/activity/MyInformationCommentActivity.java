/*
 * Hosts a two-tab message screen: a tab strip linked to a view pager whose pages are a
 * CommentFragment and a CommentParticipateFragment. onCreate sets the layout, fills in the title
 * bar, and then builds the pager. The back arrow closes the activity.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.space.community.R;
import com.android.space.community.module.ui.acitivitys.information.fragment.CommentFragment;
import com.android.space.community.module.ui.acitivitys.information.fragment.CommentParticipateFragment;
import com.android.space.community.module.ui.adapter.TabFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyInformationCommentActivity extends MyBaseActivity {
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_information);
        initTitleBar();
        setupViewPager();
    }

    private void initTitleBar() {
        setupTitleBar();
    }

    private void setupTitleBar() {
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(getResources().getString(R.string.message_notification));
        iv_back_finish.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.iv_back_finish)
    public void onClick() {
        finish();
    }

    private void setupViewPager() {
        // The title array and the fragment list go to the pager adapter together and in the same
        // order. When adding a tab, keep its title and its fragment at the same position in both.
        String[] tabTitles = new String[]{getResources().getString(R.string.be_comment), getResources().getString(R.string.in_comment)};
        List<Fragment> fragments = new ArrayList<>();
        CommentFragment commentFragment = new CommentFragment();
        Bundle commentArgs = new Bundle();
        // Each page receives a string argument under the key "flag": "1" for the first page and
        // "2" for the second. The fragments can read it through getArguments().
        commentArgs.putString("flag", "1");
        commentFragment.setArguments(commentArgs);
        fragments.add(commentFragment);

        CommentParticipateFragment participateFragment = new CommentParticipateFragment();
        Bundle participateArgs = new Bundle();
        participateArgs.putString("flag", "2");
        participateFragment.setArguments(participateArgs);
        fragments.add(participateFragment);

        // The adapter gets the support fragment manager, so the pages are attached as child
        // fragments of this activity.
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), tabTitles, fragments);
        mViewPager.setAdapter(tabFragmentPagerAdapter);//给ViewPager设置适配器
        mTabLayout.setupWithViewPager(mViewPager);//将TabLayout和ViewPager关联起来
    }
}
