package com.ly.qrb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.ly.qrb.model.videos.Video;
import com.ly.qrb.view.activity.MainActivity;
import com.ly.qrb.view.activity.VideoDetialActivity;
import com.ly.qrb.view.fragment.video.ChannelVideoFragment;
import com.ly.qrb.view.fragment.video.VideosFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import app.manager.NewsLoader;
import app.manager.SourceSelector;
import app.util.ConfigStore;
import localserver.LocalServer;

/**
 * The video channels against the replacement server, from the app's start: outside the
 * small-video groups the video tab shows the channels, whose feed lists the server's videos, and a
 * tapped video opens its video page, which plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoFeedTest {

    @Before
    public void setUp() {
        LocalServer.start();
        LocalServer.setSmallVideoGroup(0);
        // Each test has a new application and database: the process-wide stores start again.
        ConfigStore.instance = null;
        SourceSelector.instance = null;
        NewsLoader.instance = null;
    }

    @After
    public void tearDown() {
        LocalServer.setSmallVideoGroup(1);
    }

    @Test
    public void theChannelFeedListsTheServersVideosAndOneOpensItsVideoPage() throws Exception {
        Activity splash = AppStart.launch();
        AppStart.acceptAgreement();
        AppStart.grantPermissions(splash);
        Activity main = AppStart.followSplash(splash);
        AppStart.jumpToTab(main, "视频");
        Fragment tab = MainActivity.getPagerAdapter((MainActivity) main).getCurrentFragment();
        assertTrue("outside the small-video groups the tab shows the channels", tab instanceof VideosFragment);
        ChannelVideoFragment feed = ((VideosFragment) tab).channelAdapter.getCurrentFragment();
        AppStart.idle(Duration.ofSeconds(2));

        List<Integer> rows = new ArrayList<>();
        List<String> shown = new ArrayList<>();
        List<Object> items = feed.videoAdapter.getItems();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i) instanceof Video) {
                rows.add(i);
                shown.add(((Video) items.get(i)).videoId);
            }
        }
        List<String> served = servedIds("tuijian");
        assertFalse(served.isEmpty());
        assertEquals(served, shown);

        // The second video's row, as the feed binds it, is tapped.
        Video second = (Video) items.get(rows.get(1));
        RecyclerView.Adapter adapter = feed.videoAdapter;
        RecyclerView.ViewHolder row = adapter.createViewHolder(feed.mRecyclerView, adapter.getItemViewType(rows.get(1)));
        adapter.bindViewHolder(row, rows.get(1));
        row.itemView.performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoDetialActivity.class.getName(), opened.getComponent().getClassName());
        VideoDetialActivity page = (VideoDetialActivity) AppStart.startFrom(opened);
        assertEquals(second.url, page.playerView.jzDataSource.getCurrentUrl());
        assertTrue(second.url.startsWith(LocalServer.baseUrl()));
    }

    /** The ids of the first page of the channel, as the fanwen video source serves it. */
    private static List<String> servedIds(String channel) throws Exception {
        String url = LocalServer.baseUrl() + "/src/fw/data/video?channel=" + channel + "&page=1&limit=20";
        List<String> ids = new ArrayList<>();
        try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            for (JsonElement row : JsonParser.parseString(scanner.useDelimiter("\\A").next()).getAsJsonObject().getAsJsonArray("data")) {
                ids.add(row.getAsJsonObject().get("id").getAsString());
            }
        }
        return ids;
    }
}
