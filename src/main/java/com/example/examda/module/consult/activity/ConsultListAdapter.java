/*
 * Builds each row of the news list from ConsultListFragment2's shared lists, choosing one of four
 * layouts held in a single inflated item view. Rows are decided in order. Position 2 becomes the
 * headline course card and position 4 the three-entry group card, both only for classId "-2" with
 * enough course or group data. After that, type 1 items use the special layout and all others the
 * plain news layout. ConsultListHandler places courseList[0] and groupNewsList[0] into newsList at
 * those positions, so the row count matches. Every branch sets all four layout visibilities,
 * because a recycled view still shows whatever the previous row left visible.
 */
package com.example.examda.module.consult.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.example.examda.R;
import com.example.examda.model.ClassNewsItem;
import com.example.examda.module.consult.utils.ConsultUtils;
import com.ruking.library.handler.ImageLoader;

class ConsultListAdapter extends BaseAdapter {
    /**
     * Source of every list this adapter reads: newsList for count and items, and courseList,
     * groupNewsList and viewedIds for the special rows and the title colour.
     */
    final ConsultListFragment2 fragment;
    
    ConsultListAdapter(ConsultListFragment2 fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public int getCount() {
        // The count includes the course and group entries inserted into newsList, so each of them
        // takes up a row.
        return fragment.newsList.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return fragment.newsList.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ConsultViewHolder holder;
        
        if (convertView == null) {
            // A new view is inflated only when there is none to recycle. The holder is kept in the
            // view's tag so later binds skip the view lookups.
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.cvt_listview_item_adv, null);
            holder = new ConsultViewHolder(this, convertView);
            convertView.setTag(holder);

        } 
        else {
            holder = (ConsultViewHolder) convertView.getTag();
        }
        
        // News list
        final ClassNewsItem item = (ClassNewsItem)fragment.newsList.get(position);
        
        // Headline course at position 2
        if (position == 2 && fragment.classId.equals("-2") && fragment.courseList.size() > 0) {
            // Course card, shown only for classId "-2" with at least one course; this matches the
            // insertion rule in ConsultListHandler.onSuccess. Its data comes from courseList[0].
            holder.newsLayout.setVisibility(View.GONE);
            holder.courseLayout.setVisibility(View.VISIBLE);
            holder.groupLayout.setVisibility(View.GONE);
            holder.specialLayout.setVisibility(View.GONE);
            
            holder.firstTitle.setText(((ClassNewsItem)fragment.courseList.get(0)).getMyClassName());
            // The teacher line is prefixed with a fixed speaker label.
            holder.firstTeacher.setText("主讲人：" + ((ClassNewsItem)fragment.courseList.get(0)).getTeacher());
            
            // Loads the course cover into firstImage, passing the class id next to the cover URL,
            // with the same folder, number and ic_no_picture drawable used by every image load in
            // this adapter.
            ImageLoader.getImageLoader().loadImageCache2SD(
                    ((ClassNewsItem)fragment.courseList.get(0)).getCoverpic(), 
                    ((ClassNewsItem)fragment.courseList.get(0)).getMyClassId(), 
                    "/.233/233/CONSULT", 
                    holder.firstImage, 
                    8421505, 
                    R.drawable.ic_no_picture);
            
        }
        // Group news row at position 4
        else if (position == 4 && fragment.classId.equals("-2") && fragment.groupNewsList.size() >= 3) {
            // Group card; it needs three entries because it reads groupNewsList[0] to [2] with no
            // further checks.
            holder.newsLayout.setVisibility(View.GONE);
            holder.courseLayout.setVisibility(View.GONE);
            holder.groupLayout.setVisibility(View.VISIBLE);
            holder.specialLayout.setVisibility(View.GONE);
            
            // Each thumbnail is a third of itemWidth wide and a quarter of it tall; with itemWidth
            // 960 pixels that gives 320 by 240.
            LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(fragment.itemWidth / 3, fragment.itemWidth / 4);
            holder.groupImage1.setLayoutParams(mParams);
            holder.groupImage2.setLayoutParams(mParams);
            holder.groupImage3.setLayoutParams(mParams);
            
            // The group card shows subtitles only, with no fallback to the full title.
            holder.groupTitle1.setText(((ClassNewsItem)fragment.groupNewsList.get(0)).getSubTitle());
            holder.groupTitle2.setText(((ClassNewsItem)fragment.groupNewsList.get(1)).getSubTitle());
            holder.groupTitle3.setText(((ClassNewsItem)fragment.groupNewsList.get(2)).getSubTitle());

            // Each group image passes the entry's newsId next to its picture URL.
            ImageLoader.getImageLoader().loadImageCache2SD(
                    ((ClassNewsItem)fragment.groupNewsList.get(0)).getPicPath(), 
                    ((ClassNewsItem)fragment.groupNewsList.get(0)).getNewsId(), 
                    "/.233/233/CONSULT", 
                    holder.groupImage1, 
                    8421505, 
                    R.drawable.ic_no_picture);
            
            ImageLoader.getImageLoader().loadImageCache2SD(
                    ((ClassNewsItem)fragment.groupNewsList.get(1)).getPicPath(), 
                    ((ClassNewsItem)fragment.groupNewsList.get(1)).getNewsId(), 
                    "/.233/233/CONSULT", 
                    holder.groupImage2, 
                    8421505, 
                    R.drawable.ic_no_picture);
            
            ImageLoader.getImageLoader().loadImageCache2SD(
                    ((ClassNewsItem)fragment.groupNewsList.get(2)).getPicPath(), 
                    ((ClassNewsItem)fragment.groupNewsList.get(2)).getNewsId(), 
                    "/.233/233/CONSULT", 
                    holder.groupImage3, 
                    8421505, 
                    R.drawable.ic_no_picture);
            
            // Listeners are attached on every bind. Each reads groupNewsList when tapped, not the
            // values bound here.
            holder.groupRow1.setOnClickListener(new FirstNewsClickListener(this));
            holder.groupRow2.setOnClickListener(new SecondNewsClickListener(this));
            holder.groupRow3.setOnClickListener(new ThirdNewsClickListener(this));
        }
        //专题
        else if (item.getType() == 1) {
            // Special layout for type 1 items that are not at a reserved position.
            holder.newsLayout.setVisibility(View.GONE);
            holder.courseLayout.setVisibility(View.GONE);
            holder.groupLayout.setVisibility(View.GONE);
            holder.specialLayout.setVisibility(View.VISIBLE);
            
            holder.titleView.setText(item.getSubTitle());
            // Falls back to the full title when the subtitle is null or empty.
            if (item.getSubTitle() == null || item.getSubTitle().equals("")) {
                holder.titleView.setText(item.getTitle());
            }
            
            // The summary text fills the author line of the special layout.
            holder.authorView.setText(item.getSummary());
            
            // A null or empty date hides the date view. Otherwise characters 5 through 9 are
            // shown, so a date that is present needs at least 10 characters.
            if (item.getAddDate() == null || item.getAddDate().equals("")) {
                holder.dateView.setVisibility(View.GONE);
            } else {
                holder.dateView.setText(item.getAddDate().substring(5, 10));
                holder.dateView.setVisibility(View.VISIBLE);
            }
            
            if (item.getTopicTf() == 0) {
                holder.badgeText.setVisibility(View.GONE);
            } else {
                holder.badgeText.setVisibility(View.VISIBLE);
                holder.badgeText.setText(fragment.getResources().getString(
                        R.string.word_special_tag));
            }
            
            // The recommended check runs after the topic check; a topic item keeps its topic badge.
            if ((item.getHotTf() == 0) || (item.getTopicTf() != 0)) {
                // Re-applies the topic result, so an item with hotTf 0 and topicTf 0 ends with the
                // tag hidden.
                holder.badgeText.setVisibility(item.getTopicTf() == 0 ? View.GONE : View.VISIBLE);
            } else {
                // Reached only when hotTf is nonzero and topicTf is 0, for example hotTf 1 and
                // topicTf 0; the tag then becomes the green recommended label.
                holder.badgeText.setText(fragment.getResources().getString(
                        R.string.word_recommended_tag));
                holder.badgeText.setTextColor(fragment.getActivity().getResources().getColor(R.color.green));
                holder.badgeText.setBackgroundResource(R.drawable.btn_green_2);
                holder.badgeText.setVisibility(View.VISIBLE);
            }
            
            // A nonzero video flag shows the live badge of the special layout.
            if (item.getVideoTf() == 0) {
                holder.liveBadge.setVisibility(View.GONE);
            } else {
                holder.liveBadge.setVisibility(View.VISIBLE);
            }
            
            // With no picture the image view is hidden.
            if (item.getPicPath() != null && !item.getPicPath().equals("")) {
                holder.specialImage.setVisibility(View.VISIBLE);
                // Special and plain news images pass an empty string where the course and group
                // cards pass an id.
                ImageLoader.getImageLoader().loadImageCache2SD(
                        item.getPicPath(), 
                        "", 
                        "/.233/233/CONSULT", 
                        holder.specialImage, 
                        8421505, 
                        R.drawable.ic_no_picture);
            } else {
                holder.specialImage.setVisibility(View.GONE);
            }
        }
        //普通新闻
        else {
            // Plain news layout for every remaining row, including type 0 and type 2 items.
            holder.newsLayout.setVisibility(View.VISIBLE);
            holder.courseLayout.setVisibility(View.GONE);
            holder.groupLayout.setVisibility(View.GONE);
            holder.specialLayout.setVisibility(View.GONE);
            
            // Title
            holder.title.setText(item.getSubTitle());
            if (item.getSubTitle() == null || item.getSubTitle().equals("")) {
                holder.title.setText(item.getTitle());
            }

            // Font color
            if (ConsultUtils.containsItem(fragment.viewedIds, item.getId())) {
                holder.title.setTextColor(fragment.getResources().getColor(R.color.leve_three_font));
            } else {
                holder.title.setTextColor(fragment.getResources().getColor(R.color.leve_two_font));
            }
            
            // News summary
            holder.summary.setText(item.getSummary());
            
            // Date
            if (item.getAddDate() == null || item.getAddDate().equals("")) {
                holder.dateText.setVisibility(View.GONE);
            } else {
                // Same date rule as the special layout: at least 10 characters, with characters 5
                // through 9 shown.
                holder.dateText.setText(item.getAddDate().substring(5, 10));
                holder.dateText.setVisibility(View.VISIBLE);
            }
            
            // News in topic
            if (item.getTopicTf() == 0) {
                holder.tagText.setVisibility(View.GONE);
            } else {
                holder.tagText.setVisibility(View.VISIBLE);
                holder.tagText.setText(fragment.getResources().getString(
                        R.string.word_special_tag));
            }
            
            // Recommended news
            if ((item.getHotTf() == 0) || (item.getTopicTf() != 0)) {
                // Same rule as the special layout: the recommended tag shows only when hotTf is
                // nonzero and topicTf is 0; otherwise visibility follows the topic flag alone.
                holder.tagText.setVisibility(item.getTopicTf() == 0 ? View.GONE : View.VISIBLE);
            } else {
                holder.tagText.setText(fragment.getResources().getString(
                        R.string.word_recommended_tag));
                holder.tagText.setTextColor(fragment.getActivity().getResources().getColor(R.color.green));
                holder.tagText.setBackgroundResource(R.drawable.btn_green_2);
                holder.tagText.setVisibility(View.VISIBLE);
            }
            
            // Video news
            if (item.getVideoTf() == 0) {
                // Shown only for items whose video flag is nonzero.
                holder.badgeImage.setVisibility(View.GONE);
            } else {
                holder.badgeImage.setVisibility(View.VISIBLE);
            }
            
            // The thumbnail is shown for a picture and hidden when there is none.
            if (item.getPicPath() != null && !item.getPicPath().equals("")) {
                // Shown only when picPath is neither null nor empty, so a recycled row hides the
                // previous item's picture.
                holder.thumbImage.setVisibility(View.VISIBLE);
                ImageLoader.getImageLoader().loadImageCache2SD(
                        item.getPicPath(), 
                        "", 
                        "/.233/233/CONSULT", 
                        holder.thumbImage, 
                        8421505, 
                        R.drawable.ic_no_picture);
            } else {
                holder.thumbImage.setVisibility(View.GONE);
            }
        }
        
        // A new listener is made on each bind so it captures this position, item and holder. On
        // the group card, taps on the three rows go to their own listeners instead.
        convertView.setOnClickListener(new ConsultItemClickListener(this, position, item, holder));
        return convertView;
    }
}
