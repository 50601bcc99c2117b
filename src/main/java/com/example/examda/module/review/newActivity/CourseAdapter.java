/*
 * List adapter that shows course summaries as rows on the course collection screen. getView
 * inflates a row only when no recycled view is given, keeps that row's child views in a ViewHolder
 * stored as the view tag, and rebinds the holder each time the row is reused. The cover and title
 * of each bound row get a fresh CourseItemClickListener for that row's summary, which uses the
 * activity field to start the next screen.
 */
package com.example.examda.module.review.newActivity;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.example.examda.R;
import com.example.examda.module.review.model.MyClassSummary;
import com.ruking.library.handler.ImageLoader;

import java.util.ArrayList;
import java.util.List;

class CourseAdapter extends BaseAdapter {

    /**
     * Must be an Activity, because getView casts it to reach the layout inflater.
     */
    private Context context;
    private List items;
    final NR08_CourseCollectionActivity activity;

    public CourseAdapter(NR08_CourseCollectionActivity nr08_coursecollectionactivity, Context context) {
        super();
        activity = nr08_coursecollectionactivity;
        this.context = context;
        items = new ArrayList();
    }

    public List getItems() {
        return items;
    }

    /**
     * Replaces the list reference and asks the attached view to redraw. getItems hands out that
     * same list, so changes made to it show after the next notify.
     */
    public void setItems(List list) {
        items = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return items.size();
    }

    public long getItemId(int i) {
        return (long) i;
    }

    public Object getItem(int i) {
        return items.get(i);
    }

    public View getView(int i, View view, ViewGroup viewgroup) {
        ViewHolder holder;
        if (view == null) {
            view = ((Activity) context).getLayoutInflater().inflate(R.layout.course_holder_item_course, null);
            holder = new ViewHolder(this, view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Each element is cast to MyClassSummary, so the list may hold only that type.
        MyClassSummary myclasssummary = (MyClassSummary) items.get(i);
        ImageLoader.getImageLoader().loadImageCache2SD(myclasssummary.getCoverpic(), myclasssummary.getMyClassId(), "/.233/233/COURSE", holder.cover, 0x808081, Integer.valueOf(R.drawable.default_course));
        holder.title.setText(myclasssummary.getMyClassName());
        holder.ratingBar.setRating(myclasssummary.getStar());
        holder.studentCount.setText((new StringBuilder(String.valueOf(myclasssummary.getStudyCount()))).append(activity.getString(R.string.course_home_student_count2)).toString());
        CourseItemClickListener courseitemclicklistener = new CourseItemClickListener(this, myclasssummary);
        holder.cover.setOnClickListener(courseitemclicklistener);
        holder.title.setOnClickListener(courseitemclicklistener);
        return view;
    }
}
