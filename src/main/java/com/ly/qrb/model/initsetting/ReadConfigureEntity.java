/*
 * Flat group of seventeen int reward and timing settings with no logic; any value that is not
 * supplied stays 0.
 */
package com.ly.qrb.model.initsetting;

//阅读奖励配置
public class ReadConfigureEntity {
    public int article_day_reward_times;
    public int article_single_reward_times;
    public int game_lattice_max;
    public int game_lattice_min;
    public int game_load_sec;
    public int kuai_video_source;
    public int read_article_coin;
    /**
     * Paired with read_article_lattice_min below. Nothing here enforces that the minimum stays at
     * or below the maximum.
     */
    public int read_article_lattice_max;
    public int read_article_lattice_min;
    public int read_article_speedup_step;
    public int read_article_speedup_total_times;
    public int read_load_sec;
    public int read_video_coin;
    public int small_video_load_sec;
    public int video_day_reward_times;
    public int video_load_sec;
    public int video_single_reward_times;
}
