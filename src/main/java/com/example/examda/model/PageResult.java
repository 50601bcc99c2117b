package com.example.examda.model;

import java.util.Map;

/**
 * Page wrapper; items and extra are untyped, so callers must cast to the type they stored.
 * count, pgIndex and pgSize are the answer's paging fields. items is the page's one payload, under
 * every name the parsers and callers give it (list, data, comments, a sections map, an ExamLog, a
 * BankContent); getData gives it typed as the caller declares (PageResult<PaperDetail>). labels
 * (tags) ride beside it.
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
	@SuppressWarnings("unchecked")
	public T getData() {
		return (T) items;
	}
	public void setData(T data) {
		this.items = data;
	}
	public void setMap(Map map) {
		this.items = map;
	}
	public void setExamLog(Object examLog) {
		this.items = examLog;
	}
	public void setContent(Object content) {
		this.items = content;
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
