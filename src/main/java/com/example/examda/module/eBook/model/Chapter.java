/*
 * Holds one chapter's text and its place in the book, read from a content reply. fromJson sets
 * every field through its setter, and setContent decrypts the text on the way in. Once setContent
 * has run, getContent returns either the decrypted text or, if decryption fails, the text as
 * passed. The next and previous catalog ids are copied by PageChangeListener into the activity's
 * share fields.
 */
package com.example.examda.module.eBook.model;

import com.ruking.library.common.crypto.CipherUtil;
import com.ruking.library.common.util.HashUtil;

import org.json.JSONObject;

/**
 * 章节 Json Model
 *
 */
public class Chapter {

    private String chapterKey;
    private String catalogId;
    private String nextCatalogId;
    private String prevCatalogId;
    private int orderId;
    private int isFree;
    /**
     * Count and index come straight from the reply and default to 0 when absent.
     */
    private int catalogCount;
    private int catalogIndex;
    private boolean isBuy;
    private String title;
    /**
     * Written only by setContent; stays null on a Chapter that was never given content.
     */
    private String content;

    public static Chapter fromJson(JSONObject json) {
        Chapter chapter = new Chapter();
        chapter.setChapterKey(json.optString(""));
        chapter.setCatalogId(json.optString("catalogId"));
        chapter.setCatalogCount(json.optInt("catalogCount"));
        chapter.setCatalogIndex(json.optInt("catalogIndex"));
        chapter.setOrderId(json.optInt("orderId"));
        chapter.setFree(json.optInt("isFree"));
        chapter.setTitle(json.optString("title"));
        // Runs through the decrypting setter, so parsing and decryption happen in the same step.
        chapter.setContent(json.optString("content"));
        chapter.setNextCatalogId(json.optString("nextCatalogId"));
        chapter.setPrevCatalogId(json.optString("prevCatalogId"));
        chapter.setBuy(json.optBoolean("isBuy"));
        return chapter;
    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setBuy(boolean buy) {
        isBuy = buy;
    }

    public int getCatalogCount() {
        return catalogCount;
    }

    public void setCatalogCount(int catalogCount) {
        this.catalogCount = catalogCount;
    }

    public int getCatalogIndex() {
        return catalogIndex;
    }

    public void setCatalogIndex(int catalogIndex) {
        this.catalogIndex = catalogIndex;
    }

    public String getNextCatalogId() {
        return nextCatalogId;
    }


    public void setNextCatalogId(String nextCatalogId) {
        this.nextCatalogId = nextCatalogId;
    }

    public String getPrevCatalogId() {
        return prevCatalogId;
    }

    public void setPrevCatalogId(String prevCatalogId) {
        this.prevCatalogId = prevCatalogId;
    }

    public String getChapterKey() {
        return chapterKey;
    }

    public void setChapterKey(String chapterKey) {
        this.chapterKey = chapterKey;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setFree(int free) {
        isFree = free;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    /**
     * Every call, including the one in fromJson, runs decryption, so text given here must be in
     * the form decrypt expects or it is stored as passed.
     */
    public void setContent(String content) {
        // decrypt with the first 8 characters of the digest; keep the raw text if that fails
        String key = new HashUtil().hash("").substring(0, 8).toLowerCase();
        // getBytes turns the 8-character key into bytes using the platform's default charset.
        String decryptData = new CipherUtil().decrypt(content, key.getBytes());

        if (decryptData != null) {
            this.content = decryptData;
        } else {
            this.content = content;
        }
    }
}
