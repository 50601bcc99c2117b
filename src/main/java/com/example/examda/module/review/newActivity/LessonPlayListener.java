/*
 * Handles a tap on a playable lesson row the way ChapterPlayListener does for chapters: it picks
 * the lesson's URL for the activity's definition and passes it to loadUrl. Because definition is
 * stored on the activity, a fallback here changes what later taps start with.
 */
package com.example.examda.module.review.newActivity;

import android.view.View;

import com.example.examda.module.review.model.PackageGroup;
import com.ruking.library.core.util.ToastUtil;

class LessonPlayListener implements View.OnClickListener {

        final ChapterListAdapter adapter;

        private final PackageGroup lesson;

        LessonPlayListener(ChapterListAdapter adapter, PackageGroup lesson) {
            this.adapter = adapter;
            this.lesson = lesson;
        }

        @Override
        public void onClick(View view) {
            String url = "";
            // Falls back to the standard stream when the chosen quality is missing.
            switch (adapter.detailsActivity.definition) {
                case FLUENCY: {
                    url = lesson.getLiuchangUrl();
                    // With no getLiuchangUrl value the user is told by toast, definition drops to
                    // SDTV for later taps, and the free-listen URL plays.
                    if (url.equals("")) {
                        ToastUtil.show(adapter.detailsActivity.activity, 2131166024);
                        adapter.detailsActivity.definition = VideoDefinition.SDTV;
                        url = lesson.getFreelistenUrl();
                    }

                    break;
                }

                case SDTV: {
                    url = lesson.getFreelistenUrl();
                    break;
                }

                case UHD: {
                    url = lesson.getChaoqingUrl();
                    // Same fallback for an empty getChaoqingUrl result, with its own toast
                    // message.
                    if (url.equals("")) {
                        ToastUtil.show(adapter.detailsActivity.activity, 2131166025);
                        adapter.detailsActivity.definition = VideoDefinition.SDTV;
                        url = lesson.getFreelistenUrl();
                    }

                    break;
                }

                default:
                    break;
            }

            adapter.detailsActivity.loadUrl(url, true);
        }
    }
