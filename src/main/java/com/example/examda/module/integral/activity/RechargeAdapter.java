/*
 * List adapter for the recharge screen. It binds each ExchangeItem from the activity's items list
 * into a row and reuses row views through a RechargeHolder stored as the tag. The row at the
 * activity's selectedIndex gets the selection icon and colour; the other rows cycle through three
 * styles by position.
 */
package com.example.examda.module.integral.activity;

import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.model.ExchangeItem;

/**
 * 充值板块的适配器
 */
class RechargeAdapter extends BaseAdapter {

	final I01_integralRecharge	activity;

	RechargeAdapter(I01_integralRecharge activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get( position );
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RechargeHolder holder = null;
		// Only a fresh inflate builds a holder. A recycled row keeps its old holder, so every
		// field below is rewritten on each bind to replace the previous item's values.
		if( convertView == null ) {
			convertView = activity.activity.getLayoutInflater().inflate( 2130903176, null );
			holder = new RechargeHolder( this, convertView );
			convertView.setTag( holder );
		}
		else {
			holder = (RechargeHolder) convertView.getTag();
		}

		ExchangeItem item = (ExchangeItem) activity.items.get( position );

		/** 显示金额 */
		holder.amount.setText( item.getIntegral() + "" );
		holder.price.setText( "￥" + item.getPrice() );
		holder.oldPrice.setText( item.getOldPrice() );
		holder.stock.setText( String.format( activity.getResources().getString( 2131165207 ), item.getBuyCount() ) );
		holder.oldPrice.getPaint().setFlags( Paint.STRIKE_THRU_TEXT_FLAG );

		// Position modulo 3 picks the unselected style. Positions 0, 3 and 6 take the first style,
		// 4 gives 1 and takes the second, and 5 gives 2 and takes the third.
		int index = (int) position % 3;
		/** 选中状态 */
		if( activity.selectedIndex == position ) {
			holder.icon.setImageResource( 2130837579 );
			holder.amount.setTextColor( Color.parseColor( "#e12b39" ) );
			holder.unit.setTextColor( Color.parseColor( "#e12b39" ) );
		}
		/** 未选中状态 */
		else {
			if( index == 0 ) {
				holder.icon.setImageResource( 2130837578 );
				holder.amount.setTextColor( Color.parseColor( "#43a8f0" ) );
				holder.unit.setTextColor( Color.parseColor( "#43a8f0" ) );
			}
			else if( index == 1 ) {
				holder.icon.setImageResource( 2130837575 );
				holder.amount.setTextColor( Color.parseColor( "#6cc400" ) );
				holder.unit.setTextColor( Color.parseColor( "#6cc400" ) );
			}
			else if( index == 2 ) {
				holder.icon.setImageResource( 2130837580 );
				holder.amount.setTextColor( Color.parseColor( "#ffa200" ) );
				holder.unit.setTextColor( Color.parseColor( "#ffa200" ) );
			}
		}
		return convertView;
	}
}
