/*
 * Adapter for a flat list of ClassTreeNode categories shown in the error screen's filter. Each row
 * shows the node's class name, is highlighted when it is the activity's selected sub-category, and
 * gets a SelectItemClickListener that applies the choice.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

import java.util.List;

class ErrorListAdapter2 extends BaseAdapter {
    final NQ20_QuestErrorActivity parent;
    /**
     * List of ClassTreeNode; when null, the adapter reports zero rows and getItem returns null.
     */
    private List items;

    public ErrorListAdapter2(NQ20_QuestErrorActivity context, List items){
    	parent = context;
        this.items = items;
    }

    public int getCount() {
    	return items != null ? items.size() : 0;
    }

	public Object getItem(int position) {
        return items != null ? (ClassTreeNode) items.get(position) : null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // A row is inflated only when there is no recycled view to reuse.
            convertView = ((LayoutInflater) parent.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.filter_item, null);
        }

        ClassTreeNode classTreeNode = null;
        if(items != null){
            classTreeNode = (ClassTreeNode)items.get(position);
        }
        // For a null node the row is returned without new text, colours or listener.
        if(classTreeNode != null){
            String name = classTreeNode.getClassName();
            TextView titleView = (TextView) convertView.findViewById(R.id.filterListItemTitle);
            boolean selected = false;

            //如果当前项被选中或者没有分类数据
            if(parent.selectedSubCategory == position || name.equals("")){
                selected = true;
            }

            if(titleView != null){
                titleView.setText(name);
                titleView.setTextColor(selected ? parent.getResources().getColor(R.color.c5) : parent.getResources().getColor(R.color.c1));
            }
            convertView.setBackgroundColor(selected ? parent.getResources().getColor(android.R.color.white) : parent.getResources().getColor(R.color.c2));

        	// A new listener is made on each bind, so a recycled row always carries its current
        	// position, node and name.
        	convertView.setOnClickListener(new SelectItemClickListener(this, position, classTreeNode, name));
        }

        return convertView;
	}


}
