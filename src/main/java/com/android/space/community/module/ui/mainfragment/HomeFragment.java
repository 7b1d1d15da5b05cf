/*
 * Builds the home screen: a pull-to-refresh scroll page with a news list, an express marquee, an
 * image banner, two switchable card tabs, a brand grid and a ranking list. initView binds the
 * views, fills each section header, creates adapters and listeners, restores or adds the first
 * child tab, and then calls loadHomeData. loadHomeData sends several presenter requests, and their
 * results come back through the show* callbacks, which fill adapters, the marquee, the banner and
 * dialogs. Header links, the act button and scroll fading post MessageHolder events on EventBus.
 * Sticky like and height events flow back in through onLikeEvent.
 */
package com.android.space.community.module.ui.mainfragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.librarys.base.base.BaseFragmentNoLazy;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.divider.DividerItemDecoration2;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.message.InfoMessageEvent;
import com.android.librarys.base.message.MessageHolder;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.librarys.base.widget.ObservableScrollView;
import com.android.space.community.R;
import com.android.space.community.contract.AppInfoContract;
import com.android.space.community.presenter.AppInfoPresenterImpl;
import com.android.space.community.util.RapidCallGuard;
import com.android.space.community.util.UserManager;
import com.android.space.community.util.VersionUtils;
import com.android.space.community.module.entity.AssetsBean;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.module.entity.HomeTextEntity;
import com.android.space.community.module.entity.InfomationLikeData;
import com.android.space.community.module.entity.VersionEneity;
import com.android.space.community.module.entity.information.RegBean;
import com.android.space.community.module.ui.acitivitys.All_BrandActivity;
import com.android.space.community.module.ui.acitivitys.information.activity.InformationDetailsActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.AgreementActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.BrandDetailsActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.LoginActivity;
import com.android.space.community.module.ui.acitivitys.user.activity.XADRewardRuleActivity;
import com.android.space.community.module.ui.adapter.ActivityVoteAdapter;
import com.android.space.community.module.ui.adapter.AllBrandAdapter;
import com.android.space.community.module.ui.adapter.HomeActivityVoteAdapter;
import com.android.space.community.module.ui.adapter.HomeAdapter;
import com.android.space.community.module.ui.adapter.XADRankingAdapter;
import com.android.space.community.view.FullyLinearLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lcodecore.tkrefreshlayout.IBottomView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.transformer.ZoomOutSlideTransformer;
import com.youth.banner.loader.GlideImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home screen fragment. It shows the inform list, the marquee, the banner, the activity and vote
 * tab frame, the brand grid and the ranking list. Data arrives through the AppInfoView callbacks.
 * OnBannerClick receives banner item clicks, and onScrolled fades the search header.
 */
public class HomeFragment extends BaseFragmentNoLazy implements View.OnClickListener,ObservableScrollView.ScrollViewListener, AppInfoContract.AppInfoView, OnBannerListener {

    /**
     * Included section layouts. Each one holds tv_titles, tv_enter, tv_in and home_recyclerview
     * children, which bindSectionHeader looks up and copies into the per-section fields below.
     */
    @BindView(R.id.home_list_inform)
    View home_list_inform;
    @BindView(R.id.home_list_start_activity)
    View home_list_start_activity;
    @BindView(R.id.home_list_activity_vote)
    View home_list_activity_vote;
    @BindView(R.id.home_list_community1)
    View home_list_community1;
    @BindView(R.id.home_list_brand)
    View home_list_brand;
    @BindView(R.id.home_list_ranking)
    View home_list_ranking;
    /**
     * Marquee container. showHomeText shows or hides it depending on whether the express list has
     * items.
     */
    @BindView(R.id.home_marqueeView_layout)
    LinearLayout layout_kuaibao;
    @BindView(R.id.home_marqueeView)
    MarqueeView home_list_marquee;
    @BindView(R.id.home_tv_act)
    TextView home_tv_act;
    /**
     * Pull-down refresh reloads all home data. Pull-up only reloads the ranking list.
     */
    @BindView(R.id.home_swipe_layout)
    TwinklingRefreshLayout home_swipe_layout;
    @BindView(R.id.rl_head_search)
    RelativeLayout rl_head_search;
    /**
     * Scroll source for onScrolled. Its listener is attached only after the banner height has been
     * measured in onResume.
     */
    @BindView(R.id.observableScrollView)
    ObservableScrollView mScrollView;

    /**
     * Host container for the two CardTabFragment children. onLikeEvent resizes its height.
     */
    @BindView(R.id.main_frame_layout)
    FrameLayout frameLayout;
    @BindView(R.id.headView)
    View headView;
    @BindView(R.id.home_activitys_one)
    TextView tab_one;
    @BindView(R.id.home_activitys_two)
    TextView tab_two;
    /**
     * Child tab fragments. They are created lazily by showFirstTab and showSecondTab, or recovered
     * by tag "one" and "two" in initView, so each is added to the container at most once.
     */
    CardTabFragment activityFragmentOne;
    CardTabFragment activityFragmentTwo;

    /**
     * Raw size, replaced by its scaled value in initView.
     */
    private int itemSpacing = 20;
    /**
     * Index of the last tapped news item. onLikeEvent later writes like counts back into the
     * adapter item at this index.
     */
    private int clickedPosition;
    /**
     * Banner pixel height measured after layout. onScrolled uses it as the distance over which the
     * header fades in fully.
     */
    private int bannerHeight;
    @BindView(R.id.banner)
    Banner banner;

    private TextView informTitle, informEnter;

    private TextView startActivityTitle, startActivityEnter, startActivityIn;

    private TextView voteTitle, voteEnter, voteIn;

    private TextView brandTitle, brandEnter, brandIn;

    private TextView rankingTitle;
    private RelativeLayout layoutIn2;

    private RecyclerView rankingRecycler, informRecycler, startActivityRecycler, voteRecycler, brandRecycler;
    private RecyclerView unusedRecycler;
    private TextView unusedTitleView, unusedTitleView2, unusedTitleView3;
    private HomeAdapter homeAdapter;//消息
    private ActivityVoteAdapter activityVoteAdapter;//活动,投票
    private XADRankingAdapter rankingAdapter;//排行榜
    private AllBrandAdapter brandAdapter;//品牌
    private HomeActivityVoteAdapter homeVoteAdapter;
    private HomeActivityVoteAdapter homeVoteAdapterTwo;

    private Unbinder unbinder;
    private Context context;
    /**
     * Three parallel lists filled together in showHomeText. Index i in each list refers to the
     * same banner slide, and OnBannerClick relies on that alignment.
     */
    private List<String> bannerImageUrls = new ArrayList<>();
    private List<String> bannerBackgroundUrls = new ArrayList<>();
    /**
     * Slides without a link get an empty string so the indices stay aligned with the image lists.
     */
    private List<String> bannerLinks = new ArrayList<>();
    /**
     * Each builder is created anew every time its dialog is shown, so the field only holds the
     * most recent one.
     */
    private AlertDialog.Builder updateDialogBuilder;
    private AlertDialog.Builder orderDialogBuilder;
    /**
     * Last accepted home payload. Click handlers read the information and brand lists from it by
     * adapter position, so it must match what the adapters display.
     */
    private HomeTextEntity homeEntity;
    //广告图条目间距
    private int bannerSpacing = 30;
    //标志 views 是否已经可访问了，才能进行初始化等操作
    protected boolean viewInitialized = false;
    private String[] tempStrings = new String[3];
    private String[] tempStrings2 = new String[3];
    /**
     * Layout root saved in initView. findView depends on it.
     */
    private View rootView;


    /**
     * The base class stores this as presenter. Every request below casts it back to
     * AppInfoPresenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Converts bannerSpacing from a raw sp figure to a device-scaled value. It runs once per
     * initView, and each call rescales whatever value the field currently holds.
     */
    private void initSpacing() {
        //设置间距
        bannerSpacing = com.chad.library.adapter.base.util.FitViewUtil.scaleValue(context, bannerSpacing, TypedValue.COMPLEX_UNIT_SP);
    }

    /**
     * Gives the banner the current image and background URL lists and registers this fragment for
     * clicks. showHomeText calls it again after each successful reload, so the slides follow the
     * latest lists. The page-change callbacks are empty.
     */
    private void initBanner() {
        //设置图片集合
        banner.setImages(bannerImageUrls)
                .setBackgroundImages(bannerBackgroundUrls)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(HomeFragment.this)
                .setBannerAnimation(ZoomOutSlideTransformer.class)
                .start();

        //设置监听
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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
    }

    /**
     * Fills the five section headers through bindSectionHeader. The type codes 0 to 4 must match
     * the switch cases there, because each case stores its views in different fields.
     */
    private void initListItems() {
        //消息
        String informTitles = getResources().getString(R.string.tv_home_space_inform);
        String informEnters = getResources().getString(R.string.tv_look_all_inform);
        // The news section passes an empty inner title because case 0 hides the tv_in view.
        bindSectionHeader(home_list_inform, informTitles, informEnters, "", 0);
        //参赛活动
        String startActivityTitles = getResources().getString(R.string.tv_start_activity);
        String startActivityEnters = getResources().getString(R.string.tv_enter_activity_area);
        String startActivityIns = getResources().getString(R.string.tv_in_activity);
        //投票
        String ActivityVoteTitles = getResources().getString(R.string.tv_in_vote_activity);
        // The activity section header shows the "in activity" label, while the vote-activity label
        // is read above for the vote section.
        bindSectionHeader(home_list_start_activity, startActivityTitles, startActivityEnters, startActivityIns, 1);//参加活动

        //投票
        String voteTitlesa = getResources().getString(R.string.tv_vote);
        String voteEnterss = getResources().getString(R.string.tv_enter_vote_area);
        // The vote section uses the vote-activity string as its inner title.
        bindSectionHeader(home_list_activity_vote, voteTitlesa, voteEnterss, ActivityVoteTitles, 2);//参加投票活动


        //品牌
        String brandTitles = getResources().getString(R.string.tv_titles_brand_assets);
        String brandEnters = getResources().getString(R.string.tv_more);
        String brandIns = getResources().getString(R.string.tv_in_brand_assets);
        bindSectionHeader(home_list_brand, brandTitles, brandEnters, brandIns, 3);//品牌

        //排行
        String rankingTitless = getResources().getString(R.string.tv_titles_ranking);
        // The ranking header passes empty strings. Case 4 gives bindSectionViews no enter or in
        // view, so only the title is set.
        bindSectionHeader(home_list_ranking, rankingTitless, "", "", 4);//排行榜

        // Marks the first tab as selected to match showFirstTab("1"), which initView calls
        // afterwards.
        tab_one.setSelected(true);
        layout_kuaibao.setOnClickListener(this);  //快报点击事件
        home_tv_act.setOnClickListener(this);//首页我要参加活动点击事件
        // The refresh layout is set up last, after all headers are bound.
        initSwipeRefresh();
    }

    /**
     * Sets up TwinklingRefreshLayout with a floating progress header and a custom footer view.
     * Refresh reloads everything, while load-more only asks for the ranking assets again.
     */
    private void initSwipeRefresh() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        home_swipe_layout.setHeaderView(headerView);
        home_swipe_layout.setFloatRefresh(true);
        home_swipe_layout.setEnableOverScroll(false);
        // Header height 140 and maximum pull height 240 are passed as given, without going through
        // FitViewUtil scaling.
        home_swipe_layout.setHeaderHeight(140);
        home_swipe_layout.setMaxHeadHeight(240);

        // The footer is inflated once, and its content is scaled to the screen before being
        // wrapped in IBottomView.
        final View view = getLayoutInflater().inflate(R.layout.view_more_progress, null);
        TextView title = (TextView) view.findViewById(R.id.tv_refresh);
        title.setText("刷新排行榜");
        ViewGroup ll = (ViewGroup) view.findViewById(R.id.viewgroup_ll);
        com.chad.library.adapter.base.util.FitViewUtil.scaleContentView(ll);
        // Every animation callback is empty, so the footer stays a static view while pulling.
        IBottomView loadMoreView = new IBottomView() {
            @Override
            public View getView() {
                return view;
            }

            @Override
            public void onPullingUp(float fraction, float maxHeadHeight, float headHeight) {
            }

            @Override
            public void startAnim(float fraction, float maxHeadHeight) {

            }


            @Override
            public void onPullReleasing(float fraction, float maxHeadHeight, float headHeight) {

            }


            @Override
            public void onFinish() {

            }

            @Override
            public void reset() {

            }
        };
        home_swipe_layout.setBottomView(loadMoreView);

        // The listener drives both directions of the gesture. The matching finishRefreshing and
        // finishLoadmore calls live in showHomeText, showAssets and showError.
        home_swipe_layout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                loadHomeData();//下拉刷新
            }

            // Load-more does not page. It only requests the ranking data, and showAssets ends the
            // load-more state only on a successful reply.
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                ((AppInfoContract.AppInfoPresenter) presenter).requestAssets();//上拉加载更多

            }
        });
    }

    /**
     * Both tabs route to onClick, which switches the visible child fragment.
     */
    private void initTabListeners() {
        tab_one.setOnClickListener(this);
        tab_two.setOnClickListener(this);
    }

    /**
     * Adds the first card fragment on first use, hides both tabs, shows this one and commits. The
     * actType travels as the "acttype" string argument. Hiding before showing keeps only one child
     * visible in the shared container.
     */
    private void showFirstTab(String actType) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        //如果之前没有添加过
        if (activityFragmentOne == null) {
            // Tag "one" is what initView looks up to reuse the fragment after recreation instead
            // of adding a duplicate.
            activityFragmentOne = new CardTabFragment();
            transaction.add(R.id.main_frame_layout, activityFragmentOne, "one");
        }
        // Hides whichever of the two fragments exist. The show below then makes only the chosen
        // one visible.
        hideFragments(transaction);//然后将ab隐藏
        transaction.show(activityFragmentOne);
        // The arguments Bundle is replaced on every call, so the latest actType wins.
        Bundle bundle = new Bundle();
        bundle.putString("acttype", "" + actType);
        activityFragmentOne.setArguments(bundle);
        // A plain commit, so the switch runs asynchronously on the main thread.
        transaction.commit();
    }

    /**
     * Same flow as showFirstTab for the second card fragment, using tag "two".
     */
    private void showSecondTab(String actType) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        //如果之前没有添加过
        if (activityFragmentTwo == null) {
            activityFragmentTwo = new CardTabFragment();
            transaction.add(R.id.main_frame_layout, activityFragmentTwo, "two");
        }
        hideFragments(transaction);//然后将ab隐藏
        transaction.show(activityFragmentTwo);
        Bundle bundle = new Bundle();
        bundle.putString("acttype", "" + actType);
        activityFragmentTwo.setArguments(bundle);
        transaction.commit();
    }

    /**
     * Turns the express list into marquee lines and starts the marquee. Items whose is_recommend
     * parses to 1 get a prefix, and the rest show only their title. For an empty or null list
     * nothing changes and no click listener is set.
     */
    private void setMarqueeData(final List<RegBean> beans) {
        List<CharSequence> temp = new ArrayList<>();
        if (ObjectUtils.isNotEmpty(beans)) {
            for (int i = 0; i < beans.size(); i++) {
                // is_recommend is a string. Integer.parseInt throws NumberFormatException if it is
                // not numeric.
                if (Integer.parseInt(beans.get(i).getIs_recommend()) == 1) {
                    SpannableString speOne = new SpannableString("推荐 " + beans.get(i).getTitle());
                    // The span covers characters 0 and 1, the two-character prefix before the
                    // space, so only that prefix is drawn red.
                    speOne.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, 256);
                    temp.add(speOne);
                } else {
                    temp.add(beans.get(i).getTitle());
                }
            }
            // The marquee is started with the same list twice, and the second call also supplies
            // the in and out animations.
            home_list_marquee.startWithList(temp);//设置滚动文字的值
            //设置滚动的进出动画
            home_list_marquee.startWithList(temp, R.anim.anim_bottom_in, R.anim.anim_top_out);
            //设置滚动的单击事件
            //获取需要滚动的条目索引 和 条目控件
            home_list_marquee.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
                // The position indexes into the captured beans list, so it matches the order in
                // which the lines were built.
                @Override
                public void onItemClick(int position, TextView textView) {
                    if (RapidCallGuard.isRapidCall(home_list_marquee.getId())) {
                        return;
                    }
                    // getTokenOrLogin is given LoginActivity, and the detail page opens only when
                    // a non-empty token comes back.
                    if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(getActivity(), LoginActivity.class))) {
                        Intent intent = new Intent(context, InformationDetailsActivity.class);
                        // The whole RegBean is passed as the "open_activity" extra, so it must be
                        // Serializable or Parcelable.
                        intent.putExtra("open_activity", beans.get(position));
                        startActivity(intent);
                    }
                }
            });

        }
    }

    /**
     * Stops the marquee while the fragment is not visible. onStart restarts it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (home_list_marquee != null) {
            home_list_marquee.stopFlipping();//退到后台的时候，自动暂停滚动
        }
    }

    /**
     * Looks up the title, enter, in and recycler views inside one included section and stores them
     * in the fields for that section. The cases are 0 news, 1 activity, 2 vote, 3 brand and 4
     * ranking. Any other type binds nothing. initRecyclerViews needs the recycler fields set here,
     * so this must run first.
     */
    private void bindSectionHeader(View headerView, String sectionTitle, String RightName, String inTitle, int type) {
        switch (type) {
            case 0:
                informTitle = (TextView) headerView.findViewById(R.id.tv_titles);
                informEnter = (TextView) headerView.findViewById(R.id.tv_enter);
                TextView informIn = (TextView) headerView.findViewById(R.id.tv_in);
                // The news header has no inner label, so it is hidden.
                informIn.setVisibility(View.GONE);
                informRecycler = (RecyclerView) headerView.findViewById(R.id.home_recyclerview);
                // Auto-link is turned on for the enter text. Plain labels without link patterns
                // stay unchanged.
                informEnter.setAutoLinkMask(Linkify.ALL);
                bindSectionViews(informTitle, informEnter, null, sectionTitle, RightName, inTitle);
                break;
            case 1:
                startActivityTitle = (TextView) headerView.findViewById(R.id.tv_titles);
                startActivityEnter = (TextView) headerView.findViewById(R.id.tv_enter);//进入活动区
                startActivityIn = (TextView) headerView.findViewById(R.id.tv_in);//参加活动
                startActivityRecycler = (RecyclerView) headerView.findViewById(R.id.home_recyclerview);
                startActivityEnter.setAutoLinkMask(Linkify.ALL);
                bindSectionViews(startActivityTitle, startActivityEnter, startActivityIn, sectionTitle, RightName, inTitle);
                break;
            case 2:
                voteTitle = (TextView) headerView.findViewById(R.id.tv_titles);
                voteEnter = (TextView) headerView.findViewById(R.id.tv_enter);//进入投票区
                voteIn = (TextView) headerView.findViewById(R.id.tv_in);//参加投票
                voteRecycler = (RecyclerView) headerView.findViewById(R.id.home_recyclerview);
                voteEnter.setAutoLinkMask(Linkify.ALL);
                bindSectionViews(voteTitle, voteEnter, voteIn, sectionTitle, RightName, inTitle);
                break;
            case 3:
                brandTitle = (TextView) headerView.findViewById(R.id.tv_titles);
                brandEnter = (TextView) headerView.findViewById(R.id.tv_enter);
                brandIn = (TextView) headerView.findViewById(R.id.tv_in);
                brandRecycler = (RecyclerView) headerView.findViewById(R.id.home_recyclerview);
                brandEnter.setAutoLinkMask(Linkify.ALL);
                bindSectionViews(brandTitle, brandEnter, brandIn, sectionTitle, RightName, inTitle);
                break;
            case 4:
                rankingTitle = (TextView) headerView.findViewById(R.id.tv_titles);
                layoutIn2 = (RelativeLayout) headerView.findViewById(R.id.layout_in2);
                // The ranking header shows its extra layout_in2 block instead of enter and in
                // texts.
                layoutIn2.setVisibility(View.VISIBLE);
                rankingRecycler = (RecyclerView) headerView.findViewById(R.id.home_recyclerview);
                // Passing null for enter and in means the ranking header gets no click listener
                // from bindSectionViews.
                bindSectionViews(rankingTitle, null, null, sectionTitle, RightName, inTitle);
                break;
        }

    }

    /**
     * Sets whichever texts are present and skips null views. Each enter link is underlined,
     * anti-aliased and sent to onClick, where it is matched by identity against the stored fields.
     */
    private void bindSectionViews(TextView titleViews, TextView enters, TextView ins, String titles, String rightName, String inTitle) {
        if (titleViews != null) {
            titleViews.setText(titles);
        }
        if (enters != null) {
            enters.setText(rightName);
            enters.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
            enters.getPaint().setAntiAlias(true);//抗锯齿
            enters.setOnClickListener(this);
        }
        if (ins != null) {
            ins.setText(inTitle);
        }
    }

    /**
     * Creates the section adapters before the recyclers are wired. initClickListeners later
     * attaches listeners to these same instances.
     */
    private void initAdapters() {
        homeAdapter = new HomeAdapter();//消息
        homeVoteAdapter = new HomeActivityVoteAdapter();
        homeVoteAdapterTwo = new HomeActivityVoteAdapter();
        brandAdapter = new AllBrandAdapter();//品牌
        rankingAdapter = new XADRankingAdapter();//排行榜
        // The recycler fields come from bindSectionHeader, so initListItems must have run before
        // this.
        initRecyclerViews();
    }

    /**
     * Wires the news, brand and ranking recyclers with non-scrolling layout managers so the outer
     * ScrollView handles all scrolling. Each one gets its adapter and an empty view.
     */
    private void initRecyclerViews() {
        FullyLinearLayoutManager informLayoutManager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//解决ScrollView里存在多个ListView，滑动卡顿的问题
            }
        };
        //解决 RecyclerView + ScrollView 嵌套滑动冲突问题
        informRecycler.setNestedScrollingEnabled(false);
        // Only the news and ranking lists get divider decorations, with different divider
        // drawables.
        informRecycler.setLayoutManager(informLayoutManager);
        informRecycler.addItemDecoration(new DividerItemDecoration2(context, LinearLayoutManager.VERTICAL, R.drawable.shape_divider, 0));
        informRecycler.setAdapter(homeAdapter);

        View view = View.inflate(getActivity(), R.layout.view_empty, null);
        ViewGroup vg = (ViewGroup) view.findViewById(R.id.viewgroup_rl);
        com.chad.library.adapter.base.util.FitViewUtil.scaleContentView(vg);
        // The news empty view is inflated and scaled by hand, while the brand list uses the
        // adapter's layout-id overload.
        homeAdapter.setEmptyView(view);
        //品牌
        GridLayoutManager theBrandManager = new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//解决ScrollView里存在多个ListView，滑动卡顿的问题
            }
        };
        // A four-column grid, so eight brands fill two rows.
        brandRecycler.setLayoutManager(theBrandManager);
        brandRecycler.setAdapter(brandAdapter);
        brandAdapter.setEmptyView(R.layout.view_empty, brandRecycler);

        //排行榜
        FullyLinearLayoutManager theRankingManager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;//解决ScrollView里存在多个ListView，滑动卡顿的问题
            }
        };
        rankingRecycler.setLayoutManager(theRankingManager);
        rankingRecycler.setNestedScrollingEnabled(false);
        rankingRecycler.addItemDecoration(new DividerItemDecoration2(context, LinearLayoutManager.VERTICAL, R.drawable.shape_divider_1dp, 0));
        rankingRecycler.setAdapter(rankingAdapter);
    }

    /**
     * Attaches item listeners to the news and brand adapters. Both index into homeEntity with the
     * adapter position, which works because showHomeText sets those adapters from the same payload
     * it stores.
     */
    private void initClickListeners() {
        homeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {//消息监听事件
            @Override
            public void onItemClick(BaseQuickAdapter basequickAdapter, View view, int i) {
                if (RapidCallGuard.isRapidCall(view.getId())) {
                    return;
                }
                if (ObjectUtils.isNotEmpty(UserManager.getInstance().getTokenOrLogin(getActivity(), LoginActivity.class))) {
                    // Saved before opening the detail page, so a like event that arrives later
                    // updates this row.
                    clickedPosition = i;
                    // This branch reads homeEntity without a null check. It can only be reached
                    // after showHomeText has stored a payload that filled the adapter.
                    if (ObjectUtils.isNotEmpty(homeEntity.getData().getInformation())) {
                        Intent intent = new Intent(context, InformationDetailsActivity.class);
                        intent.putExtra("open_activity", homeEntity.getData().getInformation().get(i));
                        startActivity(intent);
                    }
                }
            }
        });

        // Opens brand details for the tapped grid cell. It passes the brand id taken from the
        // stored payload at the same index.
        brandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter basequickAdapter, View view, int i) {
                // Every link in the chain is checked, so a tap before any data arrives does
                // nothing.
                if (homeEntity != null && homeEntity.getData() != null &&
                        homeEntity.getData().getBrand_list() != null &&
                        homeEntity.getData().getBrand_list().size() > 0) {
                    Intent intent = new Intent(context, BrandDetailsActivity.class);
                    intent.putExtra("brand_id", homeEntity.getData().getBrand_list().get(i).getId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Precondition: initView must already have set rootView.
     */
    public View findView(int id) {
        return rootView.findViewById(id);
    }

    /**
     * Unbinds ButterKnife views, unregisters from EventBus and empties the banner lists before the
     * base class tears down the view.
     */
    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        EventBus.getDefault().unregister(this);
        // Clearing the lists means a rebuilt view starts with an empty banner until showHomeText
        // refills it.
        bannerImageUrls.clear();
        bannerBackgroundUrls.clear();
        bannerLinks.clear();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Setup order matters. ButterKnife binding comes before any bound field is used, headers
     * before adapters, adapters before click listeners, and tag lookup before showing the first
     * tab. Data is requested last, once everything exists to receive it.
     */
    @Override
    protected void initView(View view) {
        rootView = view;
        context = getActivity();
        com.chad.library.adapter.base.util.FitViewUtil.scaleContentView((ViewGroup) findView(R.id.viewgroup_rl));
        // Binds the @BindView fields from the inflated root.
        unbinder = ButterKnife.bind(this, view);
        //设置间距
        itemSpacing = com.chad.library.adapter.base.util.FitViewUtil.scaleValue(context, itemSpacing, TypedValue.COMPLEX_UNIT_SP);
        // Set before registering for events, so subscribers that check it see the views as ready.
        viewInitialized = true;//视图可访问
        EventBus.getDefault().register(this);
        // Runs before initAdapters because it fills the recycler fields that adapter wiring uses.
        initListItems();
        initSpacing();
        initAdapters();
        initClickListeners();

        initTabListeners();
        // Tabs restored with the saved state are reused.
        activityFragmentOne = (CardTabFragment) getChildFragmentManager().findFragmentByTag("one");
        activityFragmentTwo = (CardTabFragment) getChildFragmentManager().findFragmentByTag("two");
        // Always starts on the first tab, type "1", which matches the selected state set in
        // initListItems.
        showFirstTab("1");//第一次默认显示活动1

        // Called after registration, so replies from the presenter find all views and adapters
        // ready.
        loadHomeData();
    }

    /**
     * Sends every home request: ranking assets, the main submit with an optional token, the
     * version check with the installed version, the home text and a verify-code request with type
     * 1. Pull-to-refresh calls it again, so every one of these callbacks can run many times.
     */
    private void loadHomeData() {
        ((AppInfoContract.AppInfoPresenter) presenter).requestAssets();  //刷新排行榜
        // The token is added only when present, so a guest request has no token key.
        Map<String, String> params = new HashMap<>();
        // getToken is called twice here and once more below. Each call reads the current login
        // state.
        if (ObjectUtils.isNotEmpty(UserManager.getInstance().getToken(getActivity()))) {
            params.put("token", UserManager.getInstance().getToken(getActivity()));
        }
        ((AppInfoContract.AppInfoPresenter) presenter).submitRequest(params);
        //获取版本更新信息
        ((AppInfoContract.AppInfoPresenter) presenter).requestVersion(VersionUtils.getVersion(getActivity()));//传递版本号，获取版本更新；
        ((AppInfoContract.AppInfoPresenter) presenter).requestHomeText();
        ((AppInfoContract.AppInfoPresenter) presenter).requestVerifyCode(UserManager.getInstance().getToken(getActivity()), 1);
    }

    /**
     * A base-class hook. It restarts banner autoplay once the banner has been bound.
     */
    @Override
    protected void loadData() {
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    /**
     * The matching base-class hook stops autoplay so the banner does not rotate while hidden.
     */
    @Override
    protected void onInvisible() {
        if (banner != null) {
            banner.stopAutoPlay();
        }
    }

    /**
     * Unregisters from EventBus and releases the banner's resources.
     */
    @Override
    protected void onViewDestroy() {//当该 Fragment 的视图被销毁时
        EventBus.getDefault().unregister(this);
        if (banner != null) {
            banner.releaseBanner();
        }
    }

    /**
     * Resumes marquee scrolling paused in onStop.
     */
    @Override
    public void onStart() {
        super.onStart();
        home_list_marquee.startFlipping();
    }

    /**
     * Adds a one-shot layout listener on each resume. It records the banner height, then attaches
     * the scroll listener, so onScrolled never runs before bannerHeight has a measured value.
     */
    @Override
    public void onResume() {
        super.onResume();
        //设置banner滚动处理
        banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (banner != null) {
                    // Removed right away, so the height is read only on the first layout after
                    // each resume.
                    banner.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    bannerHeight = banner.getHeight();
                }
                if (mScrollView != null) {
                    mScrollView.setScrollViewListener(HomeFragment.this);
                }
            }
        });
    }

    public void initPresenter() {

    }

    /**
     * The presenter gets this fragment as its view, so replies arrive in the show* callbacks
     * below.
     */
    protected AppInfoContract.AppInfoPresenter newPresenter() {
        return new AppInfoPresenterImpl(this, getActivity());
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * One dispatcher for every click listener this fragment registered. Views are matched by
     * identity against the stored fields. Section links post a MessageHolder for another screen to
     * handle: code 1 with "-1" for news, and code 2 with "1" for activities or "0" for votes. Tabs
     * switch the child fragment here.
     */
    @Override
    public void onClick(View view) {
        MessageHolder messageHolder = new MessageHolder();
        // The guard is keyed by view id, so repeated taps on the same view inside its window are
        // dropped.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        // Posting is synchronous to subscribers, and the receiving screen decides where to
        // navigate.
        if (view == informEnter) {//消息区进入查看更多消息
            messageHolder.setMessage("-1");
            messageHolder.setCode(1);
            EventBus.getDefault().post(messageHolder);//发送消息,通知跳转到其他Activity 使用eventbus实现界面跳转
        } else if (view == startActivityEnter) {//进入活动区展示所有活动
            messageHolder.setMessage("1");//传递暂时是1开始的活动
            messageHolder.setCode(2);
            EventBus.getDefault().post(messageHolder);//发送消息给主界面
        } else if (view == voteEnter) {//进入投票活动区
            messageHolder.setMessage("0");
            messageHolder.setCode(2);
            EventBus.getDefault().post(messageHolder);//通知其他Activity跳转
        } else if (view == brandEnter) {//品牌资产更多
            Intent intent = new Intent(context, All_BrandActivity.class);
            startActivity(intent);
        } else if (view == tab_one) {//活动（点击对应展示对应的界面）
            // The selection flags are swapped by hand so exactly one tab looks active.
            tab_one.setSelected(true);
            tab_two.setSelected(false);
            showFirstTab("1");//展示第一个Tab
        } else if (view == tab_two) {//投票（点击对应展示对应的界面）
            tab_two.setSelected(true);
            tab_one.setSelected(false);
            showSecondTab("2");//展示第二个Tab
        } else if (view != layout_kuaibao && view == home_tv_act) {//点击参加活动按钮
            messageHolder.setMessage("1");
            messageHolder.setCode(2);
            EventBus.getDefault().post(messageHolder);
        }
    }



    /**
     * On any failed request, ends both refresh states so the spinners stop, and restarts banner
     * autoplay.
     */
    @Override
    public void showError(String message) {
        if (home_swipe_layout != null) {
            home_swipe_layout.finishRefreshing();
            home_swipe_layout.finishLoadmore();
        }
        if (banner != null) {
            banner.startAutoPlay();
        }
    }

    /**
     * 轮播图
     */
    @Override
    public void showHomeText(HomeTextEntity homeText) {
        // The header spinner is stopped before validation, so a rejected payload still ends the
        // refresh.
        if (home_swipe_layout != null) {
            home_swipe_layout.finishRefreshing();
        }
        // Only msg == 1 with data present is applied. Anything else leaves the previous screen
        // content unchanged.
        if (homeText != null && homeText.getMsg() == 1 && homeText.getData() != null) {
            //消息列表没有显示空上次一样
            if (ObjectUtils.isNotEmpty(homeText.getData().getInformation())) {
                // The brand grid and news list are refreshed only when the information list is
                // non-empty. Otherwise the previous payload and both lists stay, which keeps
                // homeEntity in step with the adapters.
                homeEntity = homeText;
                brandAdapter.setNewData(homeText.getData().getBrand_list());
                homeAdapter.setNewData(homeText.getData().getInformation());
            }
            //如果快报没有值就不展示
            if (ObjectUtils.isNotEmpty(homeText.getData().getExpress())) {
                layout_kuaibao.setVisibility(View.VISIBLE);
                setMarqueeData(homeText.getData().getExpress());
            } else {
                layout_kuaibao.setVisibility(View.GONE);
            }
            //设置轮播图显示
            if (homeText.getData().getBanner() != null && homeText.getData().getBanner().size() > 0) {
                // With three slides, each list is cleared and then gets exactly three entries in
                // the same order.
                List<HomeTextEntity.DataBean.BannerBean> listBanner = homeText.getData().getBanner();
                // Clearing first stops entries from a previous refresh from building up.
                bannerBackgroundUrls.clear();
                bannerImageUrls.clear();
                bannerLinks.clear();
                // The image and background URLs are built by joining a fixed base with the paths
                // from the server.
                for (int i = 0; i < homeText.getData().getBanner().size(); i++) {
                    //添加轮播图地址
                    bannerImageUrls.add("http://api.community.example" + listBanner.get(i).getPicture());
                    bannerBackgroundUrls.add("http://api.community.example" + listBanner.get(i).getBjpicture());
                    //如果有链接值则添加
                    if (!TextUtils.isEmpty(listBanner.get(i).getUrl())) {
                        bannerLinks.add(listBanner.get(i).getUrl());
                    } else {
                        // An empty string marks a slide with no link. OnBannerClick then skips it,
                        // and the list lengths still match the images.
                        bannerLinks.add("");
                    }
                }
                // Rebuilds the banner from the refilled lists and then starts autoplay.
                initBanner();//初次加载轮播图片
                if (banner != null) {
                    banner.startAutoPlay();//开始轮播
                }
            }
        }
    }


    @Override
    public void showResponse(BaseResponse entity) {
        // The toast-style bar appears only on msg == 1 and while the fragment is attached to an
        // activity, since the builder needs it.
        if (ObjectUtils.isNotEmpty(entity) && ObjectUtils.isNotEmpty(entity.getMsg()) && entity.getMsg() == 1 && getActivity() != null) {
            new com.liuguangqiang.cookie.CookieBar.Builder(getActivity())
                    .setDuration(3000L)
                    .setMessage(entity.getZh())
                    .show();
            // Posted as sticky, so subscribers that register later still receive this latest
            // update request.
            EventBus.getDefault().postSticky(new InfoMessageEvent("UpdateUserInfo"));
        }
    }

    @Override
    public void showVersion(final VersionEneity entity) {
        // A dialog appears only when msg is 1 and update is non-zero. A status of "1" forces the
        // update, and any other status allows it to be skipped.
        if (entity.getMsg() == 1 && entity.getData().getUpdate() != 0) {
            updateDialogBuilder = new AlertDialog.Builder(getActivity());
            updateDialogBuilder.setMessage(entity.getZh());
            // status is a string parsed to int, and a non-numeric value throws
            // NumberFormatException.
            if (Integer.parseInt(entity.getData().getStatus()) == 1) {
                updateDialogBuilder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //强制更新,打开跳转页面
                        openDownloadPage();
                    }
                });
                // In the forced case there is no cancel button and a tap outside does not dismiss
                // the dialog.
                updateDialogBuilder.setCancelable(false);//点击其他地方不消失
            } else {
                // Optional update: the same update action plus a cancel button that only closes
                // the dialog.
                updateDialogBuilder.setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //点击更新
                        openDownloadPage();
                    }
                });
                updateDialogBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
            }
            updateDialogBuilder.create().show();
        }
    }

    /**
     * 排行榜
     */
    @Override
    public void showAssets(AssetsBean entity) {
        // Fills the ranking list only from a valid reply. The load-more footer is ended only here
        // or in showError.
        if (entity != null && entity.getMsg() == 1 && entity.getData() != null && entity.getData().getAssets() != null) {
            if (home_swipe_layout != null) {
                home_swipe_layout.finishLoadmore();
            }
            // setNewData replaces the whole list. Load-more refreshes the ranking and does not
            // append.
            rankingAdapter.setNewData(entity.getData().getAssets());
        }
    }

    @Override
    public void showResponseWithCode(BaseResponse bs, int code) {
        // Code 1 runs the pending-order check, where msg 1 shows a blocking dialog. Any other code
        // acknowledges the order request with a toast when msg is 1.
        if (code == 1) {
            if (bs.getMsg() == 1) {
                orderDialogBuilder = new AlertDialog.Builder(getActivity());
                orderDialogBuilder.setMessage("您有未处理订单,请先处理订单");
                // The only way out of this dialog is its button, which sends requestVerifyCode
                // with type 2.
                orderDialogBuilder.setCancelable(false);//点击其他地方不消失
                orderDialogBuilder.setPositiveButton("处理订单", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //处理未处理订单
                        ((AppInfoContract.AppInfoPresenter) presenter).requestVerifyCode(UserManager.getInstance().getToken(getActivity()), 2);
                    }
                });
                orderDialogBuilder.create().show();
            }
        } else if (bs.getMsg() == 1) {
            ToastUtils.showToast(getActivity(),"已经收到您的处理请求，请稍后查询积分明细",2000);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLikeEvent(InfomationLikeData likeData) {
        // A sticky main-thread subscriber, so the last posted event is delivered as soon as
        // initView registers. Status 1 writes like and dislike counts into the row at
        // clickedPosition if that index is still inside the list. Statuses 2 and 3 resize the tab
        // container.
        if (ObjectUtils.isNotEmpty(likeData) && likeData.getStatus() == 1
                && homeAdapter != null && clickedPosition < homeAdapter.getData().size()) {
            ((RegBean) homeAdapter.getData().get(clickedPosition)).setLike(likeData.getLike());
            ((RegBean) homeAdapter.getData().get(clickedPosition)).setNolike(likeData.getNoLike());
        } else if (ObjectUtils.isNotEmpty(likeData) && likeData.getStatus() == 2) {//活动
            // The container's parent is a LinearLayout, which is why the params cast works.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams(); //取控件当前的布局参数
            // 2100 dp, scaled for the screen, gives room for the taller activity tab content.
            linearParams.height = com.chad.library.adapter.base.util.FitViewUtil.scaleValue(getActivity(), 2100.0F, TypedValue.COMPLEX_UNIT_DIP);
            frameLayout.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
        } else if (ObjectUtils.isNotEmpty(likeData) && likeData.getStatus() == 3) {//活动
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams(); //取控件当前的布局参数
            // Status 3 shrinks the container to a scaled 1000 dp.
            linearParams.height = com.chad.library.adapter.base.util.FitViewUtil.scaleValue(getActivity(), 1000.0F, TypedValue.COMPLEX_UNIT_DIP);
            frameLayout.setLayoutParams(linearParams); //使设置好的布局参数应用到控件上
        }
    }

    /**
     * 打开H5网页安装Apk
     */
    private void openDownloadPage() {
        // startActivity throws ActivityNotFoundException when no app handles a VIEW intent for an
        // https URI.
        Intent intent = new Intent();
        // An implicit VIEW intent with an https URI, so the system chooses which installed app
        // opens the page.
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse("https://www.community.example/h5/index.html");
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * 隐藏所有Fragment
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // Only fragments that already exist are hidden. A tab that has never been shown is null
        // and skipped.
        if (activityFragmentOne != null) {
            transaction.hide(activityFragmentOne);
        }
        if (activityFragmentTwo != null) {
            transaction.hide(activityFragmentTwo);
        }
    }



    @Override
    public void OnBannerClick(View view, int position) {//banner点击事件
        // Taps are guarded and need a login: with no token the login screen opens instead.
        // Otherwise the slide's link picks the target. "xadrules" opens the reward rules, and a
        // link starting with "http" opens AgreementActivity with it. Any other link is ignored.
        if (RapidCallGuard.isRapidCall(view.getId())) {
            return;
        }
        // The token is read on each tap, so logging in elsewhere takes effect right away.
        String token = UserManager.getInstance().getToken(context);
        if (TextUtils.isEmpty(token)) {
            openActivity(LoginActivity.class);
            return;
        }
        //如果banner点击没有值，就不用跳转值
        if (!TextUtils.isEmpty(bannerLinks.get(position))) {
            // bannerLinks shares its indices with the image list, so position selects the link of
            // the tapped slide.
            Intent intent = new Intent();
            if (bannerLinks.get(position).equals("xadrules")) {//如果是奖励规则,跳转处理
                intent.setClass(context, XADRewardRuleActivity.class);
                startActivity(intent);
            } else if (bannerLinks.get(position).length() > 4) {
                // Since this checks only the first four characters, both http and https links
                // qualify.
                if ((bannerLinks.get(position)).substring(0, 4).equals("http")) {
                    intent.setClass(context, AgreementActivity.class);
                    intent.putExtra("h5url", bannerLinks.get(position));
                    intent.putExtra("AboutFlag", "3");
                    startActivity(intent);
                    Logger.e("首页", bannerLinks.get(position));
                }
            }
        }
    }

    /**
     * Fades the search bar and status header from clear to opaque as the page scrolls over the
     * banner. It also tells other screens whether the header is mostly opaque.
     */
    @Override
    public void onScrolled(ObservableScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Only while the scroll offset is within the banner height. For example, with a height of
        // 400 and t = 100, alpha is 100/400 × 255 = 63.75, and the cast makes it 63. Past the
        // banner, the last color stays.
        if (t <= bannerHeight) {
            //alpha动画渐变
            float alpha = (float) t / (float) bannerHeight * 255;
            Log.e("onScrollChanged", "alpha:" + alpha);
            // The search bar always fades to the same light grey.
            rl_head_search.setBackgroundColor(Color.argb((int) alpha, 246, 246, 249));
            // API 19 and below fade headView toward black, while newer versions use the same grey
            // as the search bar.
            if (Build.VERSION.SDK_INT <= 19) {
                //4.4版本去掉半透的颜色，防出现影响本来的状态栏
                headView.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
            } else {
                //5.0以上版本
                headView.setBackgroundColor(Color.argb((int) alpha, 246, 246, 249));
            }
            // The threshold is 200 out of 255, reached at about 78% of the banner height. Above
            // it, MessageHolder -12 is posted, and otherwise -13, on every scroll step.
            if (alpha > 200)
            {
                //透明度大于200时发送消息给我的界面处理
                EventBus.getDefault().post(new MessageHolder(-12));
            }
            else
            {
                EventBus.getDefault().post(new MessageHolder(-13));
            }
        }
    }

}
