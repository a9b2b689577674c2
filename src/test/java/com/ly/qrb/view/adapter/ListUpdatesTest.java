package com.ly.qrb.view.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;
import com.ly.qrb.model.SignCalendarListEntity;
import com.ly.qrb.model.cashout.TxRecordListEntity;
import com.ly.qrb.model.ranklist.MemberEntity;
import com.ly.qrb.model.smallvideo.VideoEntity;
import com.ly.qrb.model.videos.Video;
import com.ly.qrb.view.adapter.cashout.TXRecordAdapter;
import com.ly.qrb.view.adapter.smallvideo.SmallVideoListAdapter;
import com.ly.qrb.view.adapter.video.VideoDetialAdapter;
import com.ly.qrb.widget.refreshRecycleview.loadingview.PullView;

import app.ui.click.RankListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Lists tell their recycler about rows put in as insertions at those rows, so the rows it counts
 * stay the rows the list has: the cash-out record list given its next page, the small-video list
 * given entries at the top, the video page's list given its detail video, the ranks given a page
 * after a first page of one. The sign-in calendar redraws the day it leaves when another day is
 * selected. Also the pull view shown while more is loading shows its loading image. {@link Rows} follows what a list announces the
 * way its recycler does; the screens' tests use it too.
 */
@RunWith(RobolectricTestRunner.class)
public class ListUpdatesTest {

    private Activity screen;

    @Before
    public void setUp() {
        LocalServer.start();
        screen = Robolectric.buildActivity(Activity.class).setup().visible().get();
    }

    @Test
    public void theCashOutRecordsNextPageIsInsertedBelowTheFirst() {
        TXRecordAdapter records = new TXRecordAdapter(screen);
        Rows rows = new Rows(records);
        records.appendEntities(records("1", "2"));
        records.appendEntities(records("3"));
        rows.assertKept();
        assertEquals("3", records.entities.get(2).order_id);
    }

    @Test
    public void smallVideosPutInAtTheTopAreInserted() {
        SmallVideoListAdapter videos = new SmallVideoListAdapter(null);
        Rows rows = new Rows(videos);
        videos.addWithAds(smallVideos("1", "2"), false, 0);
        videos.prependWithAds(smallVideos("3"), false, 0);
        rows.assertKept();
        assertEquals("3", videos.getItems().get(0).id);
    }

    @Test
    public void theVideoPagesDetailVideoIsInsertedThenReplaced() {
        VideoDetialAdapter list = new VideoDetialAdapter(screen, true);
        Rows rows = new Rows(list);
        list.setDetailVideo(video("1"));
        list.setDetailVideo(video("2"));
        rows.assertKept();
        assertEquals(1, list.getItemCount());
    }

    @Test
    public void theRanksNextPageIsAddedToAFirstPageOfOne() {
        RankListAdapter ranks = new RankListAdapter(screen);
        Rows rows = new Rows(ranks);
        ranks.appendMembers(members("a"));
        ranks.appendMembers(members("b"));
        rows.assertKept();
        assertEquals(3, ranks.getItemCount());
    }

    @Test
    public void selectingAnotherDayRedrawsTheDaySelectedBefore() {
        CalendarAdapter calendar = new CalendarAdapter(screen);
        calendar.setEntities(Arrays.asList(new SignCalendarListEntity.SignCalendarEntity(1, "10", 1),
                new SignCalendarListEntity.SignCalendarEntity(2, "10", 0), new SignCalendarListEntity.SignCalendarEntity(3, "10", 0)));
        calendar.selectDay(1);
        List<Integer> redrawn = new ArrayList<>();
        calendar.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeChanged(int start, int n) {
                redrawn.add(start);
            }
        });
        calendar.selectDay(3);
        assertEquals(Arrays.asList(0, 2), redrawn);
    }

    @Test
    public void thePullViewShowsItsLoadingImage() {
        PullView pull = new PullView(screen);
        screen.setContentView(pull);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pull.loadingImage.isShown());
    }

    private static List<TxRecordListEntity.TxRecordEntity> records(String... ids) {
        List<TxRecordListEntity.TxRecordEntity> records = new ArrayList<>();
        for (String id : ids) {
            records.add(new Gson().fromJson("{\"order_id\":\"" + id + "\"}", TxRecordListEntity.TxRecordEntity.class));
        }
        return records;
    }

    private static List<MemberEntity> members(String... names) {
        List<MemberEntity> members = new ArrayList<>();
        for (String name : names) {
            members.add(new Gson().fromJson("{\"nick_name\":\"" + name + "\"}", MemberEntity.class));
        }
        return members;
    }

    private static List<VideoEntity> smallVideos(String... ids) {
        List<VideoEntity> videos = new ArrayList<>();
        for (String id : ids) {
            VideoEntity video = new VideoEntity();
            video.id = id;
            videos.add(video);
        }
        return videos;
    }

    private static Video video(String id) {
        Video video = new Video();
        video.videoId = id;
        return video;
    }

    /**
     * Follows an adapter's announcements as its recycler does, counting its rows, and notes each
     * announcement that names rows outside that count or after which the count is not the
     * adapter's.
     */
    public static final class Rows extends RecyclerView.AdapterDataObserver {
        private final RecyclerView.Adapter<?> adapter;
        private final List<String> faults = new ArrayList<>();
        private int count;

        public Rows(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
            count = adapter.getItemCount();
            adapter.registerAdapterDataObserver(this);
        }

        /** Stops following and fails on the announcements that put the count wrong. */
        public void assertKept() {
            adapter.unregisterAdapterDataObserver(this);
            assertEquals(new ArrayList<String>(), faults);
        }

        @Override
        public void onChanged() {
            count = adapter.getItemCount();
        }

        @Override
        public void onItemRangeChanged(int start, int n) {
            note("changed", start, n, start + n <= count);
        }

        @Override
        public void onItemRangeInserted(int start, int n) {
            boolean inside = start <= count;
            count += n;
            note("inserted", start, n, inside);
        }

        @Override
        public void onItemRangeRemoved(int start, int n) {
            boolean inside = start + n <= count;
            count -= n;
            note("removed", start, n, inside);
        }

        @Override
        public void onItemRangeMoved(int from, int to, int n) {
            note("moved", from, n, Math.max(from, to) + n <= count);
        }

        private void note(String what, int start, int n, boolean inside) {
            if (start < 0 || !inside || count != adapter.getItemCount()) {
                faults.add(what + " " + n + " at " + start + ": the recycler counts " + count
                        + " rows, the list has " + adapter.getItemCount());
            }
        }
    }
}
