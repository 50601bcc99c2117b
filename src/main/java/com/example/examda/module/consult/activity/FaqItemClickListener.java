/*
 * Opens C08_ExamFAQ_Details with the tapped FAQ's title and url taken from C07_ExamFAQ's faqs
 * list.
 */
package com.example.examda.module.consult.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.example.examda.model.ClassNewsItem;

class FaqItemClickListener implements AdapterView.OnItemClickListener {
    final C07_ExamFAQ faq;
    
    FaqItemClickListener(C07_ExamFAQ c07examfaq) {
        faq = c07examfaq;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {       
        Intent intent = new Intent(faq.activity, C08_ExamFAQ_Details.class);
        // Positions run one ahead of faqs, so position 3 reads faqs index 2 and position 0 opens
        // nothing; the activity starts only inside this check.
        if (position >= 1) {
            intent.putExtra("title", ((ClassNewsItem)faq.faqs.get(position - 1)).getTitle());
            intent.putExtra("url", ((ClassNewsItem)faq.faqs.get(position - 1)).getUrl());  
            faq.startActivity(intent);
        }
    }
}
