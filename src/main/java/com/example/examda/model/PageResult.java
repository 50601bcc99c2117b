package com.example.examda.model;

import java.util.Map;

/**
 * Page wrapper; items and extra are untyped, so callers must cast to the type they stored.
 * count, pgIndex and pgSize are the answer's paging fields; the list (items, comments) and its
 * labels (tags) are untyped like items; data, the page's one payload (a map of sections, an ExamLog, a
 * BankContent ...), is typed by the caller (PageResult<PaperDetail>).
 */
public class PageResult<T> {
	private int currentPage;
	private int totalPages;
	private int totalRecords;
	private Object items;
	private Object extra;
	private int count;
	private int pageIndex;
	private int pageSize;
	private T data;
	private Object labels;
	public int getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	/** The pages set by setTotalPages, else those that count and pgSize give. */
	public int getTotalPages() {
		return totalPages > 0 ? totalPages : getPageCount();
	}
	public int getPageCount() {
		return pageSize > 0 ? (count + pageSize - 1) / pageSize : 0;
	}
	public int getTotalRecords() {
		return totalRecords;
	}
	public void setTotalRecords(int totalRecords) {
		this.totalRecords = totalRecords;
	}
	public Object getItems() {
		return items;
	}
	public void setItems(Object items) {
		this.items = items;
	}
	public Object getExtra() {
		return extra;
	}
	public void setExtra(Object extra) {
		this.extra = extra;
	}
	public Object getList() {
		return items;
	}
	public void setList(Object list) {
		this.items = list;
	}
	public Object getComments() {
		return items;
	}
	public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public int getTotal() {
		return count;
	}
	public void setTotal(int total) {
		this.count = total;
	}
	public int getTotalCount() {
		return count;
	}
	public int getPageIndex() {
		return pageIndex;
	}
	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	public void setPgIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
	public int getPage() {
		return pageIndex;
	}
	public int getPageNo() {
		return pageIndex;
	}
	public int getPageNum() {
		return pageIndex;
	}
	public int getPageNumber() {
		return pageIndex;
	}
	public int getNextPage() {
		return pageIndex + 1;
	}
	public int getPageSize() {
		return pageSize;
	}
	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public void setPgSize(int pageSize) {
		this.pageSize = pageSize;
	}
	public T getData() {
		return data;
	}
	public void setData(T data) {
		this.data = data;
	}
	/** The payload under the names the parsers use: a sections map, an ExamLog, a BankContent. */
	@SuppressWarnings("unchecked")
	public void setMap(Map map) {
		this.data = (T) map;
	}
	@SuppressWarnings("unchecked")
	public void setExamLog(Object examLog) {
		this.data = (T) examLog;
	}
	@SuppressWarnings("unchecked")
	public void setContent(Object content) {
		this.data = (T) content;
	}
	public Object getLabels() {
		return labels;
	}
	public void setLabels(Object labels) {
		this.labels = labels;
	}
	public Object getTags() {
		return labels;
	}
}
