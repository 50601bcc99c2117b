/*
 * Binds the items list of NQ15_RankingListActivity03 to the rows of a ranking list, reading the
 * activity's list on every call so the count and the rows follow whatever that list holds. Each
 * row's views are cached in a RankingViewHolder stored as the row view's tag. Each bind attaches a
 * fresh ItemAnswerClickListener, which carries the row position and holder into the like request
 * and its ScoreSubmitCallback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.examda.R;
import com.ruking.library.handler.ImageLoader;

class RankingAdapter extends BaseAdapter
{
	final NQ15_RankingListActivity03	activity;
	RankingAdapter(NQ15_RankingListActivity03 activity)
	{
		this.activity = activity;
	}

	@Override
	public int getCount()
	{
		return activity.items.size();
	}

	@Override
	public Object getItem( int position )
	{
		return activity.items.get( position );
	}

	@Override
	public long getItemId( int position )
	{
		// The position itself serves as the id, so ids stay stable only while the list order is
		// unchanged.
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView( final int position , View convertView , ViewGroup parent )
	{
		RankingViewHolder holder;
		// A new row is inflated and its views are looked up once; a recycled row reuses the holder
		// from its tag instead.
		if ( convertView == null )
		{
			// Inflating with a null root means the layout's root layout parameters are not
			// resolved against the parent.
			convertView = ((LayoutInflater) activity.getSystemService( Context.LAYOUT_INFLATER_SERVICE )).inflate( R.layout.nq15_list_item_1 , null );
			holder = new RankingViewHolder( this );
			holder.rankIcon = (ImageView) convertView.findViewById( R.id.list_item_rank_icon );
			holder.avatar = (ImageView) convertView.findViewById( R.id.list_item_image );
			holder.rankText = (TextView) convertView.findViewById( R.id.list_item_rank_text );
			holder.scoreText = (TextView) convertView.findViewById( R.id.list_item_score );
			holder.answerCountText = (TextView) convertView.findViewById( R.id.list_item_answer_count_text );
			holder.nameText = (TextView) convertView.findViewById( R.id.list_item_name_text );
			holder.hintText = (TextView) convertView.findViewById( R.id.list_item_hint_text );
			convertView.setTag( holder );
		}
		else
		{
			holder = (RankingViewHolder) convertView.getTag();
		}

		// 加载用户头像
		ImageLoader.getImageLoader().loadImageCache2SD( activity.items.get( position ).getPicPath() , activity.items.get( position ).getRankId() , "/.examsite/examsite/USERIMAGE" , holder.avatar ,
			0x808085 , R.drawable.new_common_user_icon );

		// 设置排行榜数据
		holder.scoreText.setText( activity.items.get( position ).getDownCount() + "" );
		// The score text shows getDownCount and the like counter shows getPraiseCount;
		// ScoreSubmitCallback later parses this counter text to derive the new count.
		holder.answerCountText.setText( activity.items.get( position ).getPraiseCount() + "" );
		holder.nameText.setText( activity.items.get( position ).getUserNickName() );

		// Both branches set the drawable, padding and color, because a recycled row may still
		// carry the other state from its previous item.
		if ( activity.items.get( position ).isChecked() )
		{
			Drawable drawable = activity.getResources().getDrawable( R.drawable.nq15_rank_item_thumb_red );
			// setCompoundDrawables draws only within the drawable's bounds, so the bounds are
			// first set to its minimum size.
			drawable.setBounds( 0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight() );
			holder.answerCountText.setCompoundDrawables( null , null , null , drawable );
			holder.answerCountText.setPadding( 0 , 0 , 0 , activity.activity.getResources().getDimensionPixelSize( R.dimen.padding_4 ) );
			holder.answerCountText.setTextColor( activity.getResources().getColor( R.color.nq_list_text_light_red ) );
		}
		else
		{
			Drawable drawable = activity.getResources().getDrawable( R.drawable.nq15_rank_item_thumb_grey );
			drawable.setBounds( 0 , 0 , drawable.getMinimumWidth() , drawable.getMinimumHeight() );
			holder.answerCountText.setCompoundDrawables( null , null , null , drawable );
			holder.answerCountText.setPadding( 0 , 0 , 0 , activity.activity.getResources().getDimensionPixelSize( R.dimen.padding_4 ) );
			holder.answerCountText.setTextColor( activity.getResources().getColor( R.color.nq_list_text_grey ) );
		}

		// 设置排名
		switch ( position )
		{
			// Positions 0 to 2 show a medal icon and a red score. Any other position hides the
			// icon and prints a 1-based rank, so position 3 shows "4".
			case 0:
				holder.rankText.setVisibility( View.GONE );
				holder.rankIcon.setVisibility( View.VISIBLE );
				holder.rankIcon.setImageDrawable( activity.getResources().getDrawable( R.drawable.nq15_rank_item_first ) );
				holder.scoreText.setTextColor( activity.getResources().getColor( R.color.nq_list_text_light_red ) );
				break;
			case 1:
				holder.rankText.setVisibility( View.GONE );
				holder.rankIcon.setVisibility( View.VISIBLE );
				holder.rankIcon.setImageDrawable( activity.getResources().getDrawable( R.drawable.nq15_rank_item_second ) );
				holder.scoreText.setTextColor( activity.getResources().getColor( R.color.nq_list_text_light_red ) );
				break;
			case 2:
				holder.rankText.setVisibility( View.GONE );
				holder.rankIcon.setVisibility( View.VISIBLE );
				holder.rankIcon.setImageDrawable( activity.getResources().getDrawable( R.drawable.nq15_rank_item_third ) );
				holder.scoreText.setTextColor( activity.getResources().getColor( R.color.nq_list_text_light_red ) );
				break;
			default:
				// Both visibilities are set in every case, so a recycled row never shows the icon
				// and the number together.
				holder.rankIcon.setVisibility( View.GONE );
				holder.rankText.setVisibility( View.VISIBLE );
				holder.rankText.setText( (position + 1) + "" );
				holder.scoreText.setTextColor( activity.getResources().getColor( R.color.nq_list_text_black ) );
				break;
		}

		// 为列表项中的 “赞” 布局设置点击监听器
		holder.answerCountText.setOnClickListener( new ItemAnswerClickListener( this , position , holder ) );
		return convertView;
	}// end getView()
}// end class
