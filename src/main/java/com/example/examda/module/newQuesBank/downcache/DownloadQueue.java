/*
 * Holds the process-wide item list shared with DownloadAudioService, which adopts or replaces it,
 * and with DownloadCallback, which removes finished items; the service also reads currentItem.
 */
package com.example.examda.module.newQuesBank.downcache;

import com.example.examda.module.newQuesBank.model.QuestionBankItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载队列
 *
 */
public class DownloadQueue {
	private List items;
	private static DownloadQueue instance = null;
	private QuestionBankItem currentItem;//当前下载项目
	
	public DownloadQueue(){
		items = new ArrayList();
	}

	public static DownloadQueue getInstance(){
		if (instance == null)
			instance = new DownloadQueue();
		return instance;
	}
	
	public List getItems(){
		return items;
	}

	public void setItems(List items){
		// Keeps the given list itself, so later changes to either reference affect both.
		this.items = items;
	}
	
	public QuestionBankItem getCurrentItem(){
		return currentItem;
	}
	
	public  void addItem(QuestionBankItem item){
		items.add(item);
	}
	
}
