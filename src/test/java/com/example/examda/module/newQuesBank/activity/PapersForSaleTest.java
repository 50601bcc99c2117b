package com.example.examda.module.newQuesBank.activity;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.widget.ExpandableListView;

import com.example.examda.R;
import com.example.examda.module.newQuesBank.Qb;
import com.example.examda.module.newQuesBank.model.ClassGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J34: the papers for sale from the home tab (not bought by the user). */
@RunWith(RobolectricTestRunner.class)
public class PapersForSaleTest {
	@Test
	public void papersForSale() throws Exception {
		Application app = Qb.login(1);
		NQ01_NewQuestionDbActivity home = Qb.start(NQ01_NewQuestionDbActivity.class, new Intent(app, NQ01_NewQuestionDbActivity.class));
		home.findViewById(R.id.practice_mode_text).performClick();
		NQ29_SpecialisedListActivity sale = (NQ29_SpecialisedListActivity) Qb.next(home);
		ExpandableListView list = (ExpandableListView) sale.findViewById(R.id.assort_el);
		assertEquals(1, list.getExpandableListAdapter().getGroupCount());
		ClassGroup forSale = (ClassGroup) list.getExpandableListAdapter().getGroup(0);
		assertEquals("初级会计实务精选试卷", forSale.getClassName());
		assertEquals(2, forSale.getPaperCount()); // papers 501, 503
	}
}
