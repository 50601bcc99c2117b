/*
 * instantiateItem moves the card for a position out of any old parent and into the pager.
 * destroyItem leaves cards attached, so the three shared cards are never discarded.
 */
package com.example.examda.module.own.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * 日历翻页：页数不限，三张日历卡轮流使用（第i页是第i%3张）
 */
public class CalendarPagerAdapter extends PagerAdapter {
	private final CalendarCard[] cards;

	public CalendarPagerAdapter(CalendarCard[] cards) {
		this.cards = cards;
	}

	public CalendarCard[] getCards() {
		return cards;
	}

	@Override
	public int getCount() {
		// Integer.MAX_VALUE pages make the pager endless in practice.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		CalendarCard card = cards[position % cards.length];
		// A card may still sit in the pager from another position with the same remainder, so it
		// is detached before it is added again.
		if (card.getParent() != null) {
			((ViewGroup) card.getParent()).removeView(card);
		}
		container.addView(card);
		return card;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes every notifyDataSetChanged rebuild all pages.
		return POSITION_NONE;
	}
}
