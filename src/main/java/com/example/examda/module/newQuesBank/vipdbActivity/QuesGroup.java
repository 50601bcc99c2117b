/*
 * A named group of ProductInfo items for GroupedQuesAdapter. The item list starts empty in the
 * constructor and grows through addItem; the name stays null until setName is called.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import com.example.examda.module.newQuesBank.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组项。
 */
class QuesGroup {
	private String name;
	private List items;
	final VA02_OpenVipListActivity activity;
	

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	public List getItems() {
		return items;
	}
	
	public void addItem(ProductInfo item) {
		items.add(item);
	}

	public QuesGroup(VA02_OpenVipListActivity paramVipDbOpenActivity) {
		activity = paramVipDbOpenActivity;
		items = new ArrayList();
	}
}
