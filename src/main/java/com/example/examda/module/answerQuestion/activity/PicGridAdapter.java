/*
 * Shows AQ07_GridviewPicLoader's images as a grid, loading each picture by its path through
 * ImageLoader. Pictures whose path is in the static imagePaths get a visible mask and a dark tint.
 * Cells are recycled via a PicViewHolder kept in the view tag. Each image gets a
 * PicCheckClickListener that holds the holder, so it can restyle the cell on a tap.
 */
package com.example.examda.module.answerQuestion.activity;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.example.examda.R;
import com.ruking.library.handler.ImageLoader;

class PicGridAdapter extends BaseAdapter {
	final AQ07_GridviewPicLoader this$0;

	public PicGridAdapter(AQ07_GridviewPicLoader gridviewpicloader) {
		super();
		this$0 = gridviewpicloader;
	}

	@Override
	public int getCount() {
		return this$0.images.size();
	}

	@Override
	public Object getItem(int position) {
		return this$0.images.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup vp) {
		PicViewHolder holder = null;
		if (view == null) {
			view = LayoutInflater.from(this$0.activity).inflate(
					R.layout.activity_ask07_gridview_item, null);
			holder = new PicViewHolder(this);
			holder.image = (ImageView) view.findViewById(R.id.imageView1);
			holder.checkedMask = view.findViewById(R.id.imageView2);
			view.setTag(holder);
		} else {
			holder = (PicViewHolder) view.getTag();
		}
		ImageLoader.getImageLoader().loadImageCache2SD(
				this$0.images.get(position).path, "", "/.233/233/COURSE",holder.image, 8421504);
		holder.image.setColorFilter(null);
		holder.image.setOnClickListener(new PicCheckClickListener(this, position,holder));
		// Selection is looked up by path, so a picture stays marked across rebinds and scrolling
		// for as long as its path remains in imagePaths.
		if (AQ07_GridviewPicLoader.imagePaths.contains(this$0.images.get(position).path)) {
			holder.checkedMask.setVisibility(View.VISIBLE);
			holder.image.setColorFilter(Color.parseColor("#77000000"));
		} else {
			holder.checkedMask.setVisibility(View.GONE);
			holder.image.setColorFilter(null);
		}
		return view;
	}
}
