package com.sdk.searchsdk;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sdk.imageloader.ImageLoader;
import com.sdk.searchsdk.adapter.HotWordAdapter;
import com.sdk.searchsdk.ad.AdBannerLoader;
import com.sdk.searchsdk.entity.KeyWordEntity;
import com.sdk.searchsdk.entity.PlatformEntity;
import com.sdk.searchsdk.entity.RecommenWordEntity;
import com.sdk.searchsdk.interfaces.KeyWordCallback;
import com.sdk.searchsdk.interfaces.RecommendWordCallback;
import com.sdk.searchsdk.interfaces.RewardCountListener;
import com.sdk.searchsdk.utils.HtmlUtils;
import com.sdk.searchsdk.utils.HttpUtils;
import com.sdk.searchsdk.utils.ScreenUtils2;
import com.sdk.searchsdk.utils.SdkLogger;
import com.sdk.searchsdk.utils.ToastUtils;

import java.util.List;

/**
 * 搜索页
 */

public class SearchActivity extends AppCompatActivity implements TextView.OnEditorActionListener, HotWordAdapter.HotWordListener, RewardCountListener {
    public ImageView backButton;
    public EditText searchInput;
    public TextView searchButton;
    public RecyclerView recyclerView;
    public HotWordAdapter adapter;
    public RelativeLayout rewardHintLayout;
    public TextView ruleView, dailyRewardTimeView, rewardCountView;
    public ImageView rewardPicView;
    /**
     * Keyword passed in through the launch intent; it stays set for the activity's lifetime, so
     * keyWordFromBundle decides whether it still applies.
     */
    public KeyWordEntity keyWord;
    /**
     * True only while the input still shows the bundled keyword's text; any edit, including the
     * clear done in launchResultActivity, resets it through the TextWatcher.
     */
    public boolean keyWordFromBundle;

    public FrameLayout adContainer;
    /**
     * Created in loadConfig's callback only when the hot page ad is enabled, so it can be null
     * when onResume runs.
     */
    public AdBannerLoader adManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        backButton = findViewById(R.id.btn_back);
        searchInput = findViewById(R.id.et_search);
        searchButton = findViewById(R.id.btn_search);
        recyclerView = findViewById(R.id.mRecyclerView);

        rewardHintLayout = findViewById(R.id.ll_reward_hint);
        dailyRewardTimeView = findViewById(R.id.tv_daily_get_reward_time);
        ruleView = findViewById(R.id.tv_rule);
        rewardCountView = findViewById(R.id.tv_reward_count);
        rewardPicView = findViewById(R.id.iv_reward_pic);

        adContainer = findViewById(R.id.fl_ad_container);

        // The cursor stays hidden until the user taps the input; the click listener in
        // bindListeners turns it back on.
        searchInput.setCursorVisible(false);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        // initData must run before bindListeners: its setText happens before the TextWatcher
        // exists, so keyWordFromBundle stays true; in the reverse order, afterTextChanged would
        // clear it at once.
        initData();
        bindListeners();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed; returning false for any other action
        // leaves default editor handling in place.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch();
            return true;
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so config, hot words and recommendations are refetched each time
        // the page comes back to the front.
        loadSuggestions();
        if (adContainer != null && adContainer.getVisibility() != View.VISIBLE) {
            adContainer.setVisibility(View.VISIBLE);
        }
        // On the first resume adManager may still be null because it is assigned inside
        // loadConfig's callback; then no load is triggered from here.
        if (adManager != null) {
            adManager.load();
        }
    }

    @Override
    public void updateRewardCount() {
        loadConfig();
    }

    private void initData() {
        adapter = new HotWordAdapter();
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        // Keyword comes from a Parcelable stored under "KEY_WORDS" inside a Bundle extra named
        // "BUNDLE"; a missing bundle or entry leaves keyWord null and the normal typed-search path
        // is used.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE");
        if (bundle != null) {
            keyWord = bundle.getParcelable("KEY_WORDS");
            if (keyWord != null) {
                searchInput.setText(keyWord.text);
                keyWordFromBundle = true;
            }
        }

    }

    private void loadConfig() {
        // The base info response itself is ignored; the callback reads the updated state back
        // through DKSearch getters.
        DKSearch.requestBaseInfo(getApplicationContext(), new HttpUtils.HttpCallback() {
            @Override
            public void onResult(String data) {
                // 搜索激励视频功能是否可用
                if (DKSearch.isRewardAvailable(SearchActivity.this)) {
                    rewardHintLayout.setVisibility(View.VISIBLE);

                    // Every single space becomes an HTML line break, so for example "step1 step2"
                    // renders as two lines after Html.fromHtml.
                    String rule = DKSearch.getRewardIntro().replaceAll(" ", "<br/>");
                    StringBuffer sb = new StringBuffer(rule);
                    ruleView.setText(Html.fromHtml(sb.toString()));

                    dailyRewardTimeView.setText(Html.fromHtml(DKSearch.getDailyLimitIntro()));

                    showRewardInfo();
                }

                if (DKSearch.isHotPageAdEnabled()) {
                    // A new loader is built on each successful config load while ads are enabled,
                    // replacing any previous one bound to the same container.
                    adManager = new AdBannerLoader(SearchActivity.this, DKSearch.getPid(), DKSearch.getAsid());
                    // The listener callbacks are empty, so ad load, view and click events have no
                    // effect on this page.
                    adManager.bind(adContainer, new AdBannerLoader.AdBannerListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdViewed() {

                        }

                        @Override
                        public void onAdClicked() {

                        }
                    });
                }
            }
        });
    }


    private void showRewardInfo() {

        // Checked again here because showRewardInfo does its own check instead of relying on the
        // caller.
        if (!DKSearch.isRewardAvailable(getApplicationContext())) {
            return;
        }
        int currentCount = DKSearch.getRewardCount(this, "REWARD_COUNT");
        // A count of zero hides the number and shows the disabled picture; any other value, for
        // example 3, shows "3" with the enabled picture.
        if (currentCount == 0) {
            rewardCountView.setVisibility(View.INVISIBLE);
            String disablePic = DKSearch.getRewardDisablePic();
            // The old image is cleared first so an empty picture URL leaves the view blank instead
            // of showing the previous state's picture.
            rewardPicView.setImageDrawable(null);
            if (!TextUtils.isEmpty(disablePic)) {
                ImageLoader.getInstance().displayImage(disablePic, rewardPicView, true);
            }
        } else {
            rewardCountView.setVisibility(View.VISIBLE);
            rewardCountView.setText(String.valueOf(currentCount));
            String enablePic = DKSearch.getRewardEnablePic();
            rewardPicView.setImageDrawable(null);
            if (!TextUtils.isEmpty(enablePic)) {
                ImageLoader.getInstance().displayImage(enablePic, rewardPicView, true);
            }
        }
    }


    private void bindListeners() {
        searchInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchInput.setCursorVisible(true);
            }
        });

        searchInput.setOnEditorActionListener(this);
        // Registers this activity so DKSearch can call updateRewardCount.
        DKSearch.addRewardListener(this);


        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                SdkLogger.logInfo("com.sdk.searchsdk.SearchActivity", "beforeTextChanged=====start:" + start + " count:" + count + " after:" + after);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                SdkLogger.logInfo("com.sdk.searchsdk.SearchActivity", "onTextChanged=====start:" + start + " before:" + before + " count:" + count);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                SdkLogger.logInfo("com.sdk.searchsdk.SearchActivity", "afterTextChanged");
                // Any change to the text, even one made in code, means the bundled keyword no
                // longer applies to the next search.
                keyWordFromBundle = false;
            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.this.onBackPressed();
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch();
            }
        });
    }

    private void loadSuggestions() {
        loadConfig();
        if (DKSearch.isAppHotWordsEnabled()) {
            // The hot word request uses 1 as its first range argument and
            // DKSearch.getAppHotWordsCount() as the second.
            DKSearch.requestRewardRange(SearchActivity.this, 1, DKSearch.getAppHotWordsCount(), new KeyWordCallback() {
                @Override
                public void onKeyWordsLoaded(List<KeyWordEntity> hotWords) {

                    // Hot words and recommendations arrive in separate callbacks; each passes only
                    // its own list and null for the other.
                    adapter.setData(hotWords, null);
                }
            });
        }

        SearchApi.getInstance().fetchWordList(this, new RecommendWordCallback() {
            @Override
            public void onRecommendWordsLoaded(List<RecommenWordEntity> recommends) {

                adapter.setData(null, recommends);
            }
        });
    }

    private void doSearch() {
        // The query is trimmed, so input made only of whitespace counts as empty and only shows
        // the toast.
        String query = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            ToastUtils.show(this, "请输入关键文字");
            return;
        }

        ScreenUtils2.hideKeyboard(this, searchInput);

        // The bundled keyword is used only if the user has not edited the text since it was filled
        // in.
        if (keyWord != null && keyWordFromBundle) {
            if (!TextUtils.isEmpty(keyWord.url)) {

                int attribute = keyWord.attribute;
                if (TextUtils.equals("native://", keyWord.url)) {
                    openNativePager(keyWord.text);
                    SearchApi.getInstance().reportPosition(SearchActivity.this, 2, keyWord.text, "", "", "", attribute);
                    return;
                }

                String url;
                // A "{keyword}" placeholder is replaced with the keyword text, for example
                // "s?q={keyword}" with "cat" becomes "s?q=cat"; without the placeholder the URL is
                // used unchanged.
                if (keyWord.url.contains("{keyword}")) {
                    url = keyWord.url.replace("{keyword}", keyWord.text);
                } else {
                    url = keyWord.url;
                }
                String word = keyWord.text;
                launchResultActivity(word, url, "", keyWord.type == 0, "", attribute);
                SearchApi.getInstance().reportPosition(SearchActivity.this, 2, word, "", "", "", attribute);
            } else {
                // 选择一个平台
                PlatformEntity platform = DKSearch.getPlatform();
                // With no platform, or a platform with an empty URL, the search silently does
                // nothing.
                if (platform != null) {
                    String url = platform.url;
                    if (!TextUtils.isEmpty(url)) {
                        // Here the typed query fills the placeholder, which equals the keyword
                        // text up to trimming because the text is still unedited.
                        String searchUrl = url.replace("{keyword}", query);
                        launchResultActivity(query, searchUrl, "", keyWord.type == 0, "", keyWord.attribute);
                        SearchApi.getInstance().reportPosition(SearchActivity.this, 2, query, "", platform.pid, platform.pkey, keyWord.attribute);
                    }
                }
            }
            return;
        } else {
            if (DKSearch.isAppHotWordsEnabled()) {
                // Typed queries are first looked up against the app's own keywords; only the first
                // match is used.
                DKSearch.requestByKeyword(this, query, new KeyWordCallback() {
                    @Override
                    public void onKeyWordsLoaded(List<KeyWordEntity> keyWordEntities) {
                        if (keyWordEntities != null && keyWordEntities.size() > 0) {
                            KeyWordEntity keyWordEntity = keyWordEntities.get(0);
                            // 选择一个平台
                            PlatformEntity platform = DKSearch.pickPlatform(false);
                            int attribute = keyWordEntity.attribute;
                            String pid, url;
                            if (TextUtils.isEmpty(keyWordEntity.url)) {
                                // 使用平台链接跳转
                                if (platform == null) {
                                    // No entity URL and no platform means the search ends here
                                    // with no feedback to the user.
                                    return;
                                }
                                pid = platform.pid;
                                url = platform.url.replace("{keyword}", keyWordEntity.text);
                            } else {
                                if (TextUtils.equals("native://", keyWordEntity.url)) {
                                    openNativePager(keyWordEntity.text);
                                    SearchApi.getInstance().reportPosition(SearchActivity.this, 2,
                                            keyWordEntity.text, "", "app", "", attribute);
                                    return;
                                }
                                url = keyWordEntity.url;
                                pid = "";
                            }

                            String pkey = platform == null ? "" : platform.pkey;
                            // Matched keywords always launch with hasReward false and the platform
                            // pid only when the platform URL was used.
                            launchResultActivity(keyWordEntity.text, url, pid, false, pkey, attribute);
                            SearchApi.getInstance().reportPosition(SearchActivity.this, 2, keyWordEntity.text, "", "app", pkey, attribute);
                        } else {

                            // 选择一个平台
                            PlatformEntity platform = DKSearch.pickPlatform(false);
                            if (platform == null) {
                                return;
                            }
                            String searchUrl = platform.url.replace("{keyword}", query);
                            SearchApi.getInstance().reportPosition(SearchActivity.this, 2, query,
                                    "", platform.pid, platform.pkey, 7);
                            launchResultActivity(query, searchUrl, platform.pid, true, platform.pkey, 7);
                        }
                    }
                });
            } else {
                // 选择一个平台
                PlatformEntity platform = DKSearch.pickPlatform(false);
                if (platform == null) {
                    return;
                }
                String searchUrl = platform.url.replace("{keyword}", query);
                SearchApi.getInstance().reportPosition(SearchActivity.this, 2, query, "", platform.pid, platform.pkey, 7);
                launchResultActivity(query, searchUrl, platform.pid, true, platform.pkey, 7);
            }
        }
    }

    @Override
    public void onHotWordClick(int position, KeyWordEntity word) {
        int fixedPosition = word.isFixedPosition;
        // For fixed-position words, cl is decremented by one per click and never goes below zero,
        // for example 1 becomes 0 and a 0 stays 0.
        if (fixedPosition == 1 && (word.cl > 0)) {
            word.cl = word.cl - 1;
        }
        // Only type 0 words launch the result page with a reward.
        boolean hasReward = word.type == 0;

        int attribute = word.attribute;
        String pid = "", pkey = "", url;
        if (TextUtils.isEmpty(word.url)) {
            // 选择一个平台
            PlatformEntity platform = DKSearch.getPlatform();
            if (platform == null) {
                return;
            }
            url = platform.url.replace("{keyword}", word.text);
            pid = platform.pid;
            pkey = platform.pkey;
            // The report code depends on the word: 6 for fixed-position words, else 4 when
            // hasReward is true, else 3.
            if (fixedPosition == 1) {
                SearchApi.getInstance().reportPosition(this, 6, word.text, String.valueOf(position), pid, platform.pkey, attribute);
            } else if (hasReward) {
                SearchApi.getInstance().reportPosition(this, 4, word.text, String.valueOf(position), pid, platform.pkey, attribute);
            } else {
                SearchApi.getInstance().reportPosition(this, 3, word.text, String.valueOf(position), pid, platform.pkey, attribute);
            }
        } else {
            // Native pager entries skip the reward check, reporting only 6 or 3 with pid "app".
            if (TextUtils.equals("native://", word.url)) {
                openNativePager(word.text);
                if (fixedPosition == 1) {
                    SearchApi.getInstance().reportPosition(SearchActivity.this, 6, word.text, String.valueOf(position), "app", "", attribute);
                } else {
                    SearchApi.getInstance().reportPosition(SearchActivity.this, 3, word.text, String.valueOf(position), "app", "", attribute);
                }
                return;
            }
            if (word.url.contains("{keyword}")) {
                url = word.url.replace("{keyword}", word.text);
            } else {
                url = word.url;
            }

            if (fixedPosition == 1) {
                SearchApi.getInstance().reportPosition(SearchActivity.this, 6, word.text, String.valueOf(position), "", "", attribute);
            } else if (hasReward) {
                SearchApi.getInstance().reportPosition(SearchActivity.this, 4, word.text, String.valueOf(position), "", "", attribute);
            } else {
                // Only the plain, non-fixed, non-reward case passes "app" as the platform id on to
                // the result page.
                pid = "app";
                SearchApi.getInstance().reportPosition(SearchActivity.this, 3, word.text, String.valueOf(position), "app", "", attribute);
            }
        }
        launchResultActivity(word.text, url, pid, hasReward, pkey, attribute);
    }

    @Override
    public void onRecommendWordClick(int position, RecommenWordEntity word) {
        // The recommended word carries its own URL, platform and key, so no platform lookup or
        // placeholder replacement happens here.
        this.launchResultActivity(word.word, word.url, word.platform, true, word.pkey, word.attribute);
        // The word's report URL is requested only when present, after the result page has been
        // started.
        if (!TextUtils.isEmpty(word.report))
            SearchApi.getInstance().sendRequest(SearchActivity.this, word.report);
    }

    @Override
    public void onRefresh() {
        loadSuggestions();
    }

    private void launchResultActivity(String query, String url, String platForm, boolean hasReward, String packageName, int attribute) {
        // Clearing the input also fires afterTextChanged, which resets keyWordFromBundle, so a
        // later search uses the typed-query path.
        searchInput.setText("");
        Intent intent = new Intent(this, SearchResultActivity.class);
        intent.putExtra("HAS_REWARD", hasReward);
        intent.putExtra("REQUEST_URL", url);
        intent.putExtra("WORDS", query);
        // The key strings, including "PALTFORM", are what the receiving activity looks values up
        // by; renaming one changes which value it finds.
        intent.putExtra("PALTFORM", platForm);
        intent.putExtra("PKEY", packageName);
        intent.putExtra("ATTRIBUTE", attribute);
        startActivity(intent);
    }

    private void openNativePager(String pagerText) {
        // Without a registered native pager callback, native entries do nothing; callers still
        // report the position.
        if (DKSearch.getNativePagerCallBack() != null) {
            String pager = pagerText;
            // Font tags are stripped only when a closing font tag appears, so plain text reaches
            // the callback unchanged.
            if (pagerText.contains("</font>")) {
                pager = HtmlUtils.removeFontTags(pagerText);
            }

            DKSearch.getNativePagerCallBack().openPager(pager);
        }
    }
}
