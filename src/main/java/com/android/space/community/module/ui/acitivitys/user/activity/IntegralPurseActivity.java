/*
 * Shows a purse screen with a title, a back button and two tabbed pages, each a PurseFragment.
 * Each fragment receives a "flag" of 0 or 1 and a "num" string taken from the cached user info.
 * The tab strip and the ViewPager mirror each other: selecting a tab moves the pager, and swiping
 * the pager moves the tab highlight. onCreate binds the views, builds the tab entries, reads the
 * intent's start page and user info, and only then wires the pager. The intent extra "flag"
 * chooses which page is shown first.
 */
package com.android.space.community.module.ui.acitivitys.user.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.space.community.R;
import com.android.space.community.module.entity.TabEntity;
import com.android.space.community.module.entity.user.UserInfoEntity;
import com.android.space.community.module.ui.acitivitys.user.fragment.PurseFragment;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;

public class IntegralPurseActivity extends MyBaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.iv_back_finish)
    ImageView iv_back_finish;

    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.iv)
    ImageView iv;

    @BindView(R.id.tv_integral)
    TextView tvIntegral;

    @BindView(R.id.btnAssetSwap)
    Button btnAssetSwap;

    @BindView(R.id.commonTablayout)
    CommonTabLayout mCommonTabLayout;

    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    /**
     * The length of 2 fixes both the number of tab entries and the adapter's page count.
     */
    private String[] titles = new String[2];

    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * The page index to open on, taken from the intent's "flag" extra; it defaults to 0.
     */
    private int startFlag = 0;

    /**
     * Stays null when UserManager has no user info; the adapter then falls back to "0".
     */
    private UserInfoEntity.DataBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral_purse);
        // Must run before initViews and initViewPager, which use the bound fields.
        ButterKnife.bind(this);
        initTabs();
        initViews();
        initViewPager();
    }

    private void initTabs() {
        titles[0] = getString(R.string.space_integral);
        titles[1] = getString(R.string.xad);
        for (int i = 0; i < titles.length; i++) {
            // Both tabs use the same selected and unselected icons; only the title differs.
            tabEntities.add(new TabEntity(titles[i], R.mipmap.logo, R.mipmap.app_icon));
        }
    }

    private void initViews() {
        initData();
    }

    private void initData() {
        // Read here so it is set before initViewPager calls setCurrentItem with it.
        startFlag = getIntent().getIntExtra("flag",0);
        tv_title.setVisibility(View.VISIBLE);
        tv_title.setText(getString(R.string.integral_purse));
        iv_back_finish.setVisibility(View.VISIBLE);
        if (ObjectUtils.isNotNull(UserManager.getInstance().getUserInfo(IntegralPurseActivity.this))) {
            userInfo =UserManager.getInstance().getUserInfo(IntegralPurseActivity.this);
        }


    }
    /**
     * Only the back button has a case in the switch; a click on btnAssetSwap passes the guard and
     * then does nothing.
     */
    @OnClick({R.id.iv_back_finish, R.id.btnAssetSwap})
    public void onClick(View v) {
        // ignore repeated clicks in quick succession
        if (RapidCallGuard.isRapidCall(v.getId())) {
            return;
        }

        switch (v.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;

        }
    }

    private void initViewPager() {
        // FragmentPagerAdapter calls getItem only when a page has no existing fragment, so
        // userInfo is read at that moment, after initData has run.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                PurseFragment purseFragment = new PurseFragment();
                Bundle bundle = new Bundle();
                // The empty check differs between pages. Page 1 sends "0" when assets is null or
                // empty. Page 0 falls back to "0" only when userInfo is null, so an empty money
                // string is passed through as "".
                if (position==1) {
                    bundle.putInt("flag", 1);
                    if (userInfo != null && !TextUtils.isEmpty(userInfo.getAssets())){
                        bundle.putString("num", userInfo.getAssets());
                    }else {
                        bundle.putString("num", "0");
                    }

                    purseFragment.setArguments(bundle);
                }else {
                    bundle.putInt("flag", 0);
                    bundle.putString("num", userInfo != null ? userInfo.getMoney() : "0");
                    purseFragment.setArguments(bundle);
                }
                return purseFragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }
        });

        // Tab data must be set before the tab strip can report selections.
        mCommonTabLayout.setTabData(tabEntities);
        mCommonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight matched to the page after a swipe.
                mCommonTabLayout.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        // Called after the page listener is registered, so opening on page 1 also moves the tab
        // highlight through onPageSelected.
        mViewPager.setCurrentItem(startFlag);


    }



}
