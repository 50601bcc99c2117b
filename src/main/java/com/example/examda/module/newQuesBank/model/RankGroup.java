/*
 * Named and typed group of rank entries.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

public class RankGroup {

	private String groupName;
	private String groupType;
	/**
	 * Created with the object and never replaced, so getRankItems never returns null. Items keep
	 * insertion order, and callers receive the list itself.
	 */
	private List rankItems = new ArrayList();
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getGroupType() {
		return groupType;
	}
	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}
	public List getRankItems() {
		return rankItems;
	}
	public void addRankItem(RankItem item){
		this.rankItems.add(item);
	}
	
}
