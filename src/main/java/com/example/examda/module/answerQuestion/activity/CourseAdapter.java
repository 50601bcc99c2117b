/*
 * Shows the image folders in the static AQ06_ImagerLoader.imageFolders list, each a Bucket, as
 * rows with the bucket's first image as thumbnail, its name and its picture count. Row views are
 * recycled through a CourseViewHolder stored as the view's tag. Each bind attaches a
 * FreeCourseClickListener for that position. The static list is read on every call, so count and
 * contents reflect whatever it holds when the list view asks.
 */
package com.example.examda.module.answerQuestion.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.answerQuestion.model.Bucket;
import com.example.examda.module.answerQuestion.model.ImageEntry;
import com.ruking.library.handler.ImageLoader;

class CourseAdapter extends BaseAdapter
{

	final AQ06_ImagerLoader	loader;

	CourseAdapter(AQ06_ImagerLoader aQ06_ImagerLoader)
	{
		this.loader = aQ06_ImagerLoader;
	}

	@Override
	public int getCount()
	{
		return AQ06_ImagerLoader.imageFolders.size();
	}

	@Override
	public Object getItem(int position)
	{
		return AQ06_ImagerLoader.imageFolders.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is just the position, so ids do not stay with a folder if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		CourseViewHolder holder = null;
		// Child views are looked up only on a fresh inflate; a recycled row reuses the holder from
		// its tag and skips the findViewById calls.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(loader.activity).inflate(
					R.layout.aq06_course_item, null);
			holder = new CourseViewHolder (this);
			holder.courseImage = (ImageView) convertView
					.findViewById(R.id.aq06_course_item_image);
			holder.titleText = (TextView) convertView
					.findViewById(R.id.aq06_course_item_title);
			holder.countText = (TextView) convertView
					.findViewById(R.id.aq06_course_item_pic_count);
			holder.rootLayout = (RelativeLayout) convertView
					.findViewById(R.id.aq06_course_item_layout);
			convertView.setTag (holder);
		}
		else
		{
			holder = (CourseViewHolder) convertView.getTag ();
		}
		// Precondition: every bucket holds at least one image, because images.get(0) is read for
		// the thumbnail.
		ImageLoader.getImageLoader().loadImageCache2SD(
				((ImageEntry) ((Bucket) AQ06_ImagerLoader.imageFolders.get(position)).images.get(0)).path, "", "/.233/233/COURSE",
				holder.courseImage, 0x808080);
		holder.titleText.setText(((Bucket) AQ06_ImagerLoader.imageFolders.get(position)).name);
		// Concatenating with a string makes the argument a String, so the CharSequence overload of
		// setText is used.
		holder.countText.setText(((Bucket) AQ06_ImagerLoader.imageFolders.get(position)).count
				+ "");
		// A new listener is set on every bind, so a recycled row drops the one for its previous
		// position.
		holder.rootLayout.setOnClickListener(new FreeCourseClickListener(this, position));
		return convertView;
	}
}
