/*
 * Request callback for the chapter exercise screen that runs in two stages keyed by the loader
 * state. State 1 fetches the category tree for the current course; on success it resolves the
 * selected category and sub-category, then requests state 2 through the activity's loadCallback to
 * fetch chapters. State 2 stores the chapters, rebuilds the year list when no filter type is set,
 * and refreshes the adapter. Both stages read and write selection fields on the activity. Apart
 * from the login dialog, failures show an error view wired to loadCallback.
 */
package com.example.examda.module.newQuesBank.activity;

import android.os.Message;

import com.example.examda.R;
import com.example.examda.api.ExamApi;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.module.newQuesBank.model.ObjectPair2;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 章节练习数据请求回调
 */
class ChapterExerciseTaskCallback extends RequestCallback {
    final NQ02_ChapterExerciseActivity activity;

  ChapterExerciseTaskCallback(NQ02_ChapterExerciseActivity activity) {
    this.activity = activity;
  }

  @Override
  public Message doRequest() {
    // Stays null for any state other than 1 or 2, so the loader gets no message.
    Message message = null;

    switch (activity.loader.getState()) {
      case 1:
        message = new ExamApi().fetchCategory(activity.activity, activity.appManager.getCurrentCourse(activity.activity).getClassId());
        break;
      case 2:
        // Blank ids are normalised to "0" before the request, so the chapter request never gets a
        // null or empty id.
        if (activity.secondId == null || activity.secondId.equals("")) {
          activity.secondId = "0";
        }

        if (activity.selectedClassId == null || activity.selectedClassId.equals("")) {
          activity.selectedClassId = "0";
        }

        message = new ExamApi().fetchChapters(activity.activity, activity.appManager.getCurrentCourse(activity.activity).getClassId(), activity.selectedClassId, activity.secondId, activity.filterType);
        break;
    }

    return message;
  }

  @Override
  public void onFailure(Message message) {
    // Code 10001 opens a dialog instead of an error view; the dialog pairs a no-op listener with
    // one that opens the login screen.
    if (message.arg2 == 10001) {
      ConfirmDialog2.show(activity.activity, R.string.ok, activity.getString(R.string.err_un_login_error), R.string.cancel, R.string.login_text, new EmptyClickListener(this), new LoginClickListener(this));
    } else if (activity.loader.getState() == 1) {
      activity.showError(R.drawable.tip_img01, activity.getString(R.string.tip1), activity.loadCallback, true);
    } else if (message.arg2 == 10007) {
      activity.showError(R.drawable.tip_img01, activity.getString(R.string.tip1), activity.loadCallback, true);
    } else {
      activity.showError(R.drawable.tip_img01, activity.getString(R.string.tip1), activity.loadCallback, true);
    }
  }

  @Override
  public void onSuccess(Message message) {
    // A null payload is ignored in both stages.
    if (message.obj != null) {
      switch (activity.loader.getState()) {
        case 1:
          activity.showContent();

          // 10006 marks a usable payload, and the tree is taken only when the object is a list.
          if (message.arg2 == 10006 && message.obj instanceof List) {
            activity.classTree = (List<ClassTreeNode>) message.obj;

            // An empty tree stops here, without requesting chapters or showing an error.
            if (activity.classTree != null && activity.classTree.size() != 0) {
              String category = "";

              // With no prior selection, the first category is chosen; its first child, if it has
              // one, becomes the second id and supplies the label.
              if (activity.selectedClassId == null || activity.selectedClassId.equals("") || activity.selectedClassId.equals("0")) {
                activity.selectedClassId = activity.classTree.get(0).getClassId();
                category = activity.classTree.get(0).getClassName();

                if (activity.classTree.get(0).getChildren() != null && activity.classTree.get(0).getChildren().size() > 0) {
                  // Only a child list with at least one entry supplies the second id.
                  activity.secondId = activity.classTree.get(0).getChildren().get(0).getClassId();
                  category = activity.classTree.get(0).getChildren().get(0).getClassName();
                }
              } else {
                // Otherwise the saved id is matched against the tree. A top-level match with
                // children selects its first child. A child match switches selectedClassId to the
                // parent and records the names and the parent's index.
                for (int i = 0, size = activity.classTree.size(); i < size; i++) {
                  ClassTreeNode classTreeNode = activity.classTree.get(i);
                  List<ClassTreeNode> subIdList = classTreeNode.getChildren() != null && classTreeNode.getChildren().size() > 0 ? classTreeNode.getChildren() : null;

                  // A matching top-level node counts only when it has children; otherwise the
                  // search moves on and the label may stay empty.
                  if (subIdList != null && classTreeNode.getClassId().equals(activity.selectedClassId)) {
                    activity.secondId = subIdList.get(0).getClassId();
                    category = classTreeNode.getClassName();

                    activity.selectedName = category;
                    break;
                  }

                  if (subIdList != null) {
                    for (ClassTreeNode iClassTreeNode : subIdList) {
                      if (iClassTreeNode.getClassId().equals(activity.selectedClassId)) {
                        // For example, if the saved id is a child of the third node,
                        // selectedClassId becomes that node's id, secondId the child's id, and
                        // selectedIndex 2.
                        activity.selectedClassId = classTreeNode.getClassId();
                        activity.selectedName = classTreeNode.getClassName();
                        activity.secondId = iClassTreeNode.getClassId();
                        category = iClassTreeNode.getClassName();

                        activity.selectedSubName = category;
                        activity.selectedIndex = i;
                        activity.selectedSubIndex = -1;
                        // This break leaves only the inner loop, so the outer scan goes on over
                        // later nodes with selectedClassId now holding the parent id.
                        break;
                      }
                    }
                  }
                }
              }

              activity.firstToggle.setText(category);
              // Reached only for a non-empty tree; the chapter request runs as state 2 once the
              // label is set.
              activity.loader.request(2, activity.loadCallback);
            }
          } else {
            activity.showError(R.drawable.tip_img13, activity.getString(R.string.no_result), activity.loadCallback, false);
          }
          break;
        case 2:
          activity.showContent();

          if (message.arg2 == 10006 && message.obj instanceof ObjectPair2) {
            ObjectPair2 container = (ObjectPair2) message.obj;

            // The pair's second item is the chapter list; its first item, when it is a list, holds
            // the years.
            activity.chapters = (List) container.getSecond();
            // With filter type 0 the year list is rebuilt from scratch, with 0 first and the
            // returned years after, and the year toggle is reset to its all-years text.
            if (activity.filterType == 0) {
              activity.yearList = new ArrayList<Integer>();
              activity.yearList.add(0);

              if (container.getFirst() instanceof List) {
                activity.yearList.addAll((List<Integer>) container.getFirst());
              }

              activity.secondToggle.setText("全部年份");
            }

            // A missing or empty chapter list shows the no-result view instead of refreshing the
            // adapter.
            if (activity.chapters != null && activity.chapters.size() != 0) {
              activity.adapter.refresh();
            } else {
              activity.showError(R.drawable.tip_img13, activity.getString(R.string.no_result), activity.loadCallback, false);
            }
          } else {
            activity.showError(R.drawable.tip_img13, activity.getString(R.string.no_result), activity.loadCallback, false);
          }
          break;
      }
    }
  }

    @Override
    public void onStart() {
        // Both stages show the same loading view.
        if (activity.loader.getState() == 1){
            activity.showLoading();
        }else {
            activity.showLoading();
        }
    }

    @Override
    public void onTimeout(Message message) {
        // Timeouts show the same image and message in either stage, wired to loadCallback.
        if (activity.loader.getState() == 1) {
            activity.showError(R.drawable.tip_img09, activity.getString(R.string.tip12), activity.loadCallback, true);
        } else {
            activity.showError(R.drawable.tip_img09, activity.getString(R.string.tip12), activity.loadCallback, true);
        }
    }

    @Override
    public void onParseError(Message message) {
        // Parse errors reuse the timeout image and message.
        if (activity.loader.getState() == 1) {
            activity.showError(R.drawable.tip_img09, activity.getString(R.string.tip12), activity.loadCallback, true);
        } else {
            activity.showError(R.drawable.tip_img09, activity.getString(R.string.tip12), activity.loadCallback, true);
        }
    }

    @Override
    public void onNoNetwork(final Message message) {
        // A missing network gets its own image and message, again wired to loadCallback.
        if (activity.loader.getState() == 1){
            activity.showError(R.drawable.tip_img04, activity.getString(R.string.tip11), activity.loadCallback, true);
        }else {
            activity.showError(R.drawable.tip_img04, activity.getString(R.string.tip11), activity.loadCallback, true);
        }
    }
}
