/*
 * A node in the video list tree. VideoListAdapter uses top-level items as groups and their
 * children as playable rows. Each item has a url, a title, an id and a VideoDefinition chapter.
 */
package com.example.examda.module.video.model;

import com.example.examda.module.review.newActivity.VideoDefinition;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoItem implements Serializable {
    private String url;
    private String title;
    private String id;
    private VideoDefinition chapter;

    /**
     * Never null after either constructor. getChildren returns this same list, so changes made
     * through it, or through addChild, change the item.
     */
    private List<VideoItem> children;

    /**
     * Leaves url, title, id and chapter null; VideoListAdapter treats a null id as unplayable.
     */
    public VideoItem() {
        children = new ArrayList();
    }

    public VideoItem(String url, String title, String id, VideoDefinition chapter) {
        this.url = url;
        this.title = title;
        this.id = id;
        this.chapter = chapter;
        children = new ArrayList();
    }

    public VideoDefinition getChapter() {
        return chapter;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public List<VideoItem> getChildren() {
        return children;
    }

    public void addChild(VideoItem item) {
        this.children.add(item);
    }
}
