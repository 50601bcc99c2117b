/*
 * Holds the views of one chapter list row for VipChapterAdapter, each found once by id in the
 * constructor from the row view. Besides the label, count, icon, check view and two buttons, it
 * keeps a container and empty, loading and header views. Any id that is not in the row's layout
 * leaves its field null.
 */
package com.example.examda.module.newQuesBank.vipdbActivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;

class SpotListHolder {
	
	final VipChapterAdapter owner;
	
	/**
	 * 专项
	 */
	public TextView titleText;
	
	/**
	 * 专项数
	 */
	public TextView countText ;
	
	ImageView icon;
	
	View checkView;
	
	View listContainer;
	
	Button leftButton;
	
	Button rightButton;
	
	public SpotListHolder(VipChapterAdapter owner, View convertView) {
		this.owner = owner;
		icon = (ImageView) convertView.findViewById(R.id.iv_icon);
		titleText = (TextView) convertView.findViewById(R.id.tv_spot_label);
		countText = (TextView) convertView.findViewById(R.id.tv_spot_count);
		checkView = convertView.findViewById(R.id.iv_right);
		listContainer = convertView.findViewById(R.id.rl_container);
		leftButton = (Button) convertView.findViewById(R.id.btn_left);
		rightButton = (Button) convertView.findViewById(R.id.btn_right);
		
		emptyView = convertView.findViewById(R.id.empty_layout);
		loadingView = convertView.findViewById(R.id.loading_layout);
		headerView = convertView.findViewById(R.id.ll_header);
	}
	
	View emptyView;
	
	View loadingView;
	
	View headerView;
	
	
}
