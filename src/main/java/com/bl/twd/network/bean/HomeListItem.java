/*
 * Flattens example categories into rows for a multi-type list adapter. Each subclass reports a
 * fixed item type, which the adapter uses to pick the row layout. Companion builds the rows so
 * that a title always comes just before its videos.
 */
package com.bl.twd.network.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of the home page's example list: a category title (item type 0) or the category's videos
 * (item type 1).
 */
public abstract class HomeListItem implements MultiItemEntity {
    /**
     * Static singleton, so callers write HomeListItem.Companion.fromHomeExampleResults.
     */
    public static final Companion Companion = new Companion();

    public static final class Title extends HomeListItem {
        private final String title;

        public Title(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }

    public static final class VideoList extends HomeListItem {
        private final List<HomeExampleBean> videos;

        public VideoList(List<HomeExampleBean> videos) {
            this.videos = videos;
        }

        public List<HomeExampleBean> getVideos() {
            return videos;
        }

        @Override
        public int getItemType() {
            return 1;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /** Each category gives its title row, then its videos row. */
        public List<HomeListItem> fromHomeExampleResults(List<HomeExampleResult> results) {
            List<HomeListItem> items = new ArrayList<>();
            // A null input gives an empty list instead of failing.
            if (results == null) {
                return items;
            }
            for (HomeExampleResult result : results) {
                items.add(new Title(result.getCat_name()));
                // A missing video list becomes an empty one, so each category still yields both
                // rows. For example, two categories give four rows: title, videos, title, videos.
                items.add(new VideoList(result.getList() == null ? new ArrayList<>() : result.getList()));
            }
            return items;
        }
    }
}
