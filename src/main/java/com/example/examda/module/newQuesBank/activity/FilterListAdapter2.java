/*
 * Adapter for the filter popup with two modes fixed at construction: mode 0 lists course
 * categories from items, and mode 1 lists question sources from titleItems. getCount, getItem and
 * getView each branch on mode. A row is highlighted by comparing it with the activity's current
 * tab text, exam name or selected category. Callers set the lists through setItems and
 * setTitleItems, then call refresh so the list redraws. Every row gets a ChapterItemClickListener2
 * that carries the adapter, the row view and the position.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//筛选列表适配器
class FilterListAdapter2 extends BaseAdapter{
    final NQ20_QuestErrorActivity parent;
    /**
     * Mode 0 data, a list of ClassTreeNode; it may be null, which gives zero rows.
     */
    List items;
    ListView listView;
    LinearLayout listLayout;
    /**
     * Mode 1 data; each entry is a HashMap read through its "title" key.
     */
    ArrayList titleItems;
    /**
     * A mode other than 0 or 1 gives zero rows and null items.
     */
    int mode;         //模式, 0为课程列表模式，1为类型列表模式
    
    public FilterListAdapter2(NQ20_QuestErrorActivity context, int currentMode){
    	parent = context;
        this.mode = currentMode;
    }

    /**
     * Tells the attached list view to redraw after items or titleItems are replaced.
     */
    final void refresh(){
        this.notifyDataSetChanged();
    }

    public void setViews(ListView listView, LinearLayout listLayout){
        this.listView = listView;
        this.listLayout = listLayout;
    }

    public void setItems(List items){
        this.items = items;
    }

    public void setTitleItems(ArrayList items){
        this.titleItems = items;
    }

	/**
	 * The row count comes from the list for the current mode, and a null list counts as 0.
	 */
	public int getCount() {
        int count = 0;
        if(mode == 0){   //课程列表模式
            if(items != null){
                count = items.size();
            }
        }else if(mode == 1){   //类型列表模式
            if(titleItems != null){
                count = titleItems.size();
            }
        }
		return count;
	}

	/**
	 * Mode 0 returns the whole ClassTreeNode; mode 1 returns only the "title" value of the map.
	 */
	public Object getItem(int position) {
        Object title = null;
        if(mode == 0){    //课程分类列表
            if(items != null){
                title = (ClassTreeNode) items.get(position);
            }
        }else if(mode == 1){  //试题来源列表
            if(titleItems != null){
                title = ((HashMap) titleItems.get(position)).get("title");
            }
        }
		return title;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = ((LayoutInflater) parent.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.filter_item, null);
        }

        // Rows are recycled, so the background is reset to unselected first and only then
        // overridden by the branches below.
        convertView.setBackgroundColor(parent.getResources().getColor(R.color.c2));    //默认未选中背景
        TextView titleView = (TextView) convertView.findViewById(R.id.filterListItemTitle);
        ImageView iconView = (ImageView) convertView.findViewById(R.id.filterListItemIcon);

        if(mode == 0){      //课程分类列表

            ClassTreeNode classTreeNode = null;
            if(items != null){
                classTreeNode = (ClassTreeNode)items.get(position);
            }
            // An empty name stands in when the node is missing, so the comparisons below still
            // run.
            String name = "";
            if(classTreeNode != null){
                name = classTreeNode.getClassName();
            }

            boolean selected = false;

            //如果是当前选择的试卷
            if((name.equals(parent.tabSubject != null ? parent.tabSubject.getText().toString() : "") && parent.selectedCategory == 0) || name.equals(parent.currentExamName)){
                selected = true;
            }

            if(name != null){
                titleView.setText(name);
                titleView.setTextColor(selected ? parent.getResources().getColor(R.color.c5) : parent.getResources().getColor(R.color.c1));
            }

            ImageView arrowView = (ImageView) convertView.findViewById(R.id.filterListItemArrow);
            // The arrow image follows the selection state, but its visibility depends on the node.
            arrowView.setImageResource(selected ? R.drawable.ic_arrow_right2 : R.drawable.ic_arrow_right1);
            // The arrow is shown only for nodes with at least one child; leaf nodes and missing
            // nodes hide it.
            if(classTreeNode != null && classTreeNode.getChildren() != null && classTreeNode.getChildren().size() > 0){
                arrowView.setVisibility(View.VISIBLE);
            }else{
                arrowView.setVisibility(View.GONE);
            }

            convertView.setBackgroundColor(selected ? parent.getResources().getColor(android.R.color.white) : parent.getResources().getColor(R.color.c2));
        }else if(mode == 1){    //试题来源列表

            // String concatenation turns the stored title object into text for the view.
            titleView.setText("" + ((HashMap) titleItems.get(position)).get("title"));
            // The icon appears only on the row whose title equals the wrong-questions submenu
            // string.
            if(((HashMap) titleItems.get(position)).get("title").equals(parent.getString(R.string.new_ques_bank_filter_submenu_wrong))){
                iconView.setVisibility(View.VISIBLE);
            }else{
                iconView.setVisibility(View.GONE);
            }

            boolean selected = false;
            // An empty default is used when there is no marks tab, so it matches no title.
            String currentChartType = "";
            if(parent.tabMarks != null){
                currentChartType = parent.tabMarks.getText().toString();
            }

            //如果是第一项且为默认项
            if((position == 0 && currentChartType.equals(parent.getString(R.string.new_ques_bank_mark_chart_wrong)))
                    //如果不是默认项且当前项为选中的试题类型
                    || (!currentChartType.equals(parent.getString(R.string.new_ques_bank_mark_chart_wrong)) && ((HashMap) titleItems.get(position)).get("title").equals(currentChartType))){
                selected = true;
            }

            convertView.setBackgroundColor(selected ? parent.getResources().getColor(android.R.color.white) : parent.getResources().getColor(R.color.c2));
        }
			
		// A new listener is attached on each bind, so the recycled view gets its current position.
		convertView.setOnClickListener(new ChapterItemClickListener2(this, convertView, position));
		return convertView;
	}

}
