/*
 * Builds a tabbed pager with one Activity_VoteFragment page for each of seven category titles.
 * onCreateView reads the int argument "acttype" and gives each page that value plus its category
 * number, i + 1. The numbering therefore follows the title order, so "全部" gets 1 and "区域" gets 7.
 * VotePagerAdapter serves pages and captions from the shared fragments list and titles array. No
 * offscreen limit is set, so the ViewPager default applies.
 */
package com.android.space.community.module.ui.mainfragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.R;
import com.android.space.community.module.ui.acitivitys.fragment.Activity_VoteFragment;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 功能介绍：活动评比
 */
@SuppressLint("ValidFragment")
public class VoteTabFragment extends Fragment {
    ViewPager viewPager;
    SlidingTabLayout tabLayout;
    private VotePagerAdapter adapter;
    private int actType = 0;
    private final String[] titles = {
            "全部", "金融", "电商", "区块链", "游戏", "品牌", "区域"
    };

    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fr_simple_card, null);

        // getInt returns 0 when the key is missing; getArguments() itself must not be null.
        int acttype_ = getArguments().getInt("acttype");
        if (ObjectUtils.isNotEmpty(acttype_)) {
            // Cleared because the list field outlives the view; a recreated view would otherwise
            // add seven more pages.
            fragments.clear();
            for (int i = 0; i < titles.length; i++) {
                if (ObjectUtils.isNotEmpty(acttype_)) {
                    Activity_VoteFragment fragment = new Activity_VoteFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("acttype", acttype_);
                    bundle.putInt("type", i + 1);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
        }

        viewPager = (ViewPager) mView.findViewById(R.id.vp);
        // A negative margin makes neighbouring pages overlap by 50 pixels, and the 30-pixel fading
        // edge fades the pager's left and right edges.
        viewPager.setPageMargin(-50);
        viewPager.setHorizontalFadingEdgeEnabled(true);
        viewPager.setFadingEdgeLength(30);
        tabLayout = (SlidingTabLayout) mView.findViewById(R.id.tl_tab_layout);
        adapter = new VotePagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Attached after setAdapter so the tab strip can read page titles from the adapter.
        tabLayout.setViewPager(viewPager);
        // All three callbacks are empty, so page changes cause no extra work here.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private class VotePagerAdapter extends FragmentStatePagerAdapter {

        public VotePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * tab头标题内容
         */
        @Override
        public CharSequence getPageTitle(int position) {
            // Positions beyond the seven titles fall back to the first title, "全部".
            return position < titles.length ? titles[position] : titles[0];
        }

        @Override
        public Fragment getItem(int position) {
            // Falls back to the first page for out-of-range positions; with no pages getCount() is
            // 0, so the pager has no pages to request.
            return position < fragments.size() ? fragments.get(position) : fragments.get(0);
        }
    }

}
