/*
 * Holds the views of one inflated news row, so ConsultListAdapter can rebind recycled rows without
 * repeated lookups. The constructor finds every view of the four alternative layouts at once and
 * hides a bottom layout that no later bind shows again. The adapter then toggles newsLayout,
 * courseLayout, groupLayout and specialLayout so that one is visible per row. Fields are grouped
 * by layout: plain news, special, course card and the three-entry group card.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.consult.utils.TypesetTextView;

class ConsultViewHolder {
    /**
     * Plain news thumbnail, hidden when the item has no picture.
     */
    public ImageView thumbImage;

    /**
     * Plain news title; its colour marks whether the item was viewed, and ConsultItemClickListener
     * greys it on tap.
     */
    public TextView title;

    public TypesetTextView summary;

    /**
     * Shown for plain news items whose video flag is nonzero.
     */
    public ImageView badgeImage;

    public TextView dateText;

    /**
     * Topic or recommended tag of a plain news row.
     */
    public TextView tagText;
    
    /**
     * Containers of the four row layouts; every adapter branch leaves exactly one of them visible.
     */
    public View newsLayout;
    
    public View courseLayout;
    
    public View groupLayout;
    
    public View specialLayout;
    
    // For special news
    public TextView titleView;
    
    public TextView authorView;
    
    public TextView dateView;
    
    /**
     * Topic or recommended tag of a special row.
     */
    public TextView badgeText;

    // Course
    public TextView firstTitle;
    
    public TextView firstTeacher;
    
    /**
     * Cover of courseList[0] on the course card.
     */
    public ImageView firstImage;
    
    // Special news image and video badge
    public ImageView specialImage;
    
    public ImageView liveBadge;
    
    // Group
    public LinearLayout groupRow1;
    
    /**
     * Rows of the group card; each gets its own click listener that opens one group entry.
     */
    public LinearLayout groupRow2;
    
    public LinearLayout groupRow3;
    
    public TextView groupTitle1;
    
    public TextView groupTitle2;
    
    public TextView groupTitle3;
    
    /**
     * Resized on each bind to a third by a quarter of the fragment's itemWidth.
     */
    public ImageView groupImage1;
    
    public ImageView groupImage2;
    
    public ImageView groupImage3;
    
    final ConsultListAdapter adapter;
    
    public ConsultViewHolder(ConsultListAdapter adapter, View view) {
        this.adapter = adapter;
        thumbImage = (ImageView) view.findViewById(R.id.cvt_news_img);
        title = (TextView) view.findViewById(R.id.cvt_news_title);
        summary = (TypesetTextView) view.findViewById(R.id.cvt_news_summary);
        badgeImage = (ImageView) view.findViewById(R.id.cvt_news_video);
        dateText = (TextView) view.findViewById(R.id.cvt_news_time);
        tagText = (TextView) view.findViewById(R.id.cvt_news_type);
        
        newsLayout = view.findViewById(R.id.news_item_layout);
        courseLayout = view.findViewById(R.id.course_item_layout);
        groupLayout = view.findViewById(R.id.group_item_layout);
        specialLayout = view.findViewById(R.id.cvt_news_item_special);
        
        // Bottom layout, hidden
        View bottomLayout = view.findViewById(R.id.cvt_news_bottom_layout);
        // Hidden once at creation; no adapter bind step shows it again.
        bottomLayout.setVisibility(View.GONE);
        
        // For special
        titleView = (TextView) view.findViewById(R.id.cvt_news_title_special);
        authorView = (TextView) view.findViewById(R.id.cvt_news_author_special);
        dateView = (TextView) view.findViewById(R.id.cvt_news_time_special);
        badgeText = (TextView) view.findViewById(R.id.cvt_news_icon_special);
        
        // For course
        firstTitle = (TextView) view.findViewById(R.id.first_title);
        firstTeacher = (TextView) view.findViewById(R.id.first_teacher);
        firstImage = (ImageView) view.findViewById(R.id.item_image_first);
        
        // Special news image and video badge, then group
        specialImage = (ImageView) view.findViewById(R.id.cvt_news_img_special);
        liveBadge = (ImageView) view.findViewById(R.id.cvt_news_live_badge);
        groupRow1 = (LinearLayout) view.findViewById(R.id.group_row_1);
        groupRow2 = (LinearLayout) view.findViewById(R.id.group_row_2);
        groupRow3 = (LinearLayout) view.findViewById(R.id.group_row_3);
        groupTitle1 = (TextView) view.findViewById(R.id.consult_newstitle1);
        groupTitle2 = (TextView) view.findViewById(R.id.consult_newstitle2);
        groupTitle3 = (TextView) view.findViewById(R.id.consult_newstitle3);
        groupImage1 = (ImageView) view.findViewById(R.id.consult_newsimg1);
        groupImage2 = (ImageView) view.findViewById(R.id.consult_newsimg2);
        groupImage3 = (ImageView) view.findViewById(R.id.consult_newsimg3);
    }
}
