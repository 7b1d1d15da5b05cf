/*
 * Builds a tabbed pager with one SimpleFragment page per category title, seven titles in all.
 * onCreateView reads the string argument "acttype", parses it to an int and, for every title,
 * creates a child page. Each page's arguments carry that acttype string and the title itself,
 * which the child turns into a numeric category when it loads. CardPagerAdapter reads the shared
 * fragments list and titles array to serve pages and tab captions. The SlidingTabLayout is
 * attached only after the adapter is set on the ViewPager.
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
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 功能介绍： card card 案例实现代码
 */
@SuppressLint("ValidFragment")
public class CardTabFragment extends Fragment {
    ViewPager viewPager;
    SlidingTabLayout tabLayout;
    private CardPagerAdapter adapter;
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
        // With a null root, the layout's root element is inflated without a parent, so its
        // parent-dependent layout attributes are not applied.
        View mView = inflater.inflate(R.layout.fr_simple_card, null);

        // getArguments() must be non-null and "acttype" must parse as an int, otherwise a
        // NullPointerException or NumberFormatException escapes; if the value is empty no pages
        // are created and the pager shows zero tabs.
        String acttype_ = getArguments().getString("acttype");
        if (ObjectUtils.isNotEmpty(acttype_)) {
            actType = Integer.parseInt(acttype_);
            // The list is a field that outlives the view, so it is cleared first; without this a
            // recreated view would append a second set of seven pages.
            fragments.clear();
            for (String s : titles) {
                if (ObjectUtils.isNotEmpty(actType)) {
                    SimpleFragment fragment = new SimpleFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("acttype", "" + acttype_);
                    bundle.putString("type", "" + s);
                    fragment.setArguments(bundle);
                    fragments.add(fragment);
                }
            }
        }

        viewPager = (ViewPager) mView.findViewById(R.id.vp);
        tabLayout = (SlidingTabLayout) mView.findViewById(R.id.tl_tab_layout);
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        adapter = new CardPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // Comes after setAdapter so the tab strip can read page titles from the adapter.
        tabLayout.setViewPager(viewPager);
        // A limit of 7 keeps every page alive on either side of the current one, so swiping never
        // tears a page down.
        viewPager.setOffscreenPageLimit(titles.length);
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

    private class CardPagerAdapter extends FragmentStatePagerAdapter {

        public CardPagerAdapter(FragmentManager fm) {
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
            // getCount() equals fragments.size(), so the fallback to page 0 only matters if a
            // position outside that range is requested.
            return position < fragments.size() ? fragments.get(position) : fragments.get(0);
        }
    }

}
