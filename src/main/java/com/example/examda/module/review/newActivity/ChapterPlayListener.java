/*
 * Handles a tap on a playable chapter row by choosing the chapter's stream for the activity's
 * current definition and handing it to loadUrl. The definition lives on the activity, so a
 * fallback made here changes what every later tap, on chapters or lessons, starts with.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.module.review.model.MyClassInfo;
import com.ruking.library.core.util.ToastUtil;

class ChapterPlayListener implements View.OnClickListener {

        final ChapterListAdapter adapter;

        /**
         * Chapter bound when the row was last rendered; a new listener is created on every bind.
         */
        private final MyClassInfo chapter;

        ChapterPlayListener(ChapterListAdapter adapter, MyClassInfo chapter) {
            this.adapter = adapter;
            this.chapter = chapter;
        }

        @Override
        public void onClick(View view) {
            String url = "";
            // Falls back to the standard stream when the chosen quality is missing.
            switch (adapter.detailsActivity.definition) {
                case FLUENCY: {
                    url = chapter.getLiuchangUrl();
                    // An empty getLiuchangUrl result shows a toast, switches the shared definition
                    // to SDTV and plays the free-listen URL instead.
                    if (url.equals("")) {
                        ToastUtil.show(adapter.detailsActivity.activity, 2131166024);
                        adapter.detailsActivity.definition = VideoDefinition.SDTV;
                        url = chapter.getFreelistenUrl();
                    }

                    break;
                }
                case SDTV: {
                    url = chapter.getFreelistenUrl();
                    break;
                }

                case UHD: {
                    url = chapter.getChaoqingUrl();
                    if (url.equals("")) {
                        ToastUtil.show(adapter.detailsActivity.activity, 2131166025);
                        adapter.detailsActivity.definition = VideoDefinition.SDTV;
                        url = chapter.getFreelistenUrl();
                    }
                    break;
                }
                default:
                    break;
            }
            adapter.detailsActivity.loadUrl(url, true);
        }
    }
