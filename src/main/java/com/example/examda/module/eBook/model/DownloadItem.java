/*
 * Plain holder for one downloadable image: its label, its remote address, where it is stored
 * locally and whether the download has finished. There is no logic beyond the getters and setters.
 */
package com.example.examda.module.eBook.model;

/**
 * 下载项
 *
 */
public class DownloadItem {
    private String label; //标签
    private String imageUrl; //下载地址
    private String localPath; //本地地址
    /**
     * False until setDownloaded(true) is called.
     */
    private boolean downloaded; //状态

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }
}
