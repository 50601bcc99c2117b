/*
 * Plain paging state holding the current page, total page count and a title, with no JSON factory.
 * Both counts start at 0, and the setters accept any value without range checks.
 */
package com.example.examda.model;

public class PagingInfo {
    private  int currentPage;
    private  int totalPages;
    private String title;
	public int getCurrentPage() {
		return currentPage;
	}
	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}
	public int getTotalPages() {
		return totalPages;
	}
	public void setTotalPages(int totalPages) {
		this.totalPages = totalPages;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
}
