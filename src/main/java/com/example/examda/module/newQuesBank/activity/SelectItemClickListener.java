/*
 * Applies a category chosen in ErrorListAdapter2's popup. It stores the position and class id in
 * the activity, shows the title on the subject tab, starts a load whose code depends on the marks
 * tab text, and closes the popup.
 */
package com.example.examda.module.newQuesBank.activity;

import android.view.View;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;

class SelectItemClickListener implements android.view.View.OnClickListener
{

    final ErrorListAdapter2 adapter;
    private final ClassTreeNode classTreeNode;
    private final int position;
    private final String title;
    
    SelectItemClickListener(ErrorListAdapter2 erroradapter2, int i, ClassTreeNode classtreenode, String s)
    {
        adapter = erroradapter2;
        position = i;
        classTreeNode = classtreenode;
        title = s;
    }

	@Override
	public void onClick(View view) {
		// The activity's state is updated before the load starts, so anything the load reads from
		// the activity already sees the new choice.
		adapter.parent.selectedSubCategory = position;
        adapter.parent.currentSubjectId = classTreeNode.getClassId();
        if(adapter.parent.tabSubject != null){
            adapter.parent.tabSubject.setText(title);
        }
        // The load code is chosen from the marks tab text: the wrong-chart string gives 2, the
        // mark-chart string gives 3, and any other text gives 4.
        if (adapter.parent.getString(R.string.new_ques_bank_mark_chart_wrong).equals(adapter.parent.tabMarks.getText())){
            adapter.parent.loader.load(2, adapter.parent.loadCallback);
        } else if (adapter.parent.getString(R.string.new_ques_bank_mark_chart_mark).equals(adapter.parent.tabMarks.getText())){
            adapter.parent.loader.load(3, adapter.parent.loadCallback);
        } else {
            adapter.parent.loader.load(4, adapter.parent.loadCallback);
        }
        // The popup closes only after the load has been requested.
        adapter.parent.popupWindow.dismiss();
		
	}

}
