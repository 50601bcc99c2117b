/*
 * Request callback that runs every network step of the record screen, keyed on the loader's state.
 * State 1 fetches the category tree; on success it builds the marks menu, picks the first subject
 * id and the tab texts, then starts state 2. States 2, 3 and 4 call fetchVipHistoryList or
 * fetchHistory, chosen by the loading flag, and then replace or append the adapter's rows. The
 * error, timeout, connection and server-failure paths dismiss any loading dialog and show a status
 * or error view that retries through loadCallback. Results reach the activity only through its
 * fields, such as records, subCategories, pageIndex and filterIndex.
 */
package com.example.examda.module.newQuesBank.activity;

import android.content.Intent;
import android.os.Message;

import com.example.examda.api.ExamApi;
import com.example.examda.model.PageResult;
import com.example.examda.module.newQuesBank.model.ClassTreeNode;
import com.example.examda.module.newQuesBank.model.ExamRecord;
import com.example.examda.module.newQuesBank.model.ExamRecord2;
import com.example.examda.module.own.activity.O01_UserLoginActivity;
import com.example.examda.view.dialog.ConfirmDialog2;
import com.ruking.library.core.task.RequestCallback;
import com.ruking.library.core.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class RecordLoadCallback extends RequestCallback {
   final NQ17_DoQuesRecordActivity activity;

   RecordLoadCallback(NQ17_DoQuesRecordActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onError(Message message) {
      if(this.activity.loadingDialog != null) {
         this.activity.loadingDialog.dismiss();
      }

      // arg2 10001 also opens a confirm dialog with NoOpClickListener3 and LoginClickListener7 as
      // its buttons; the state-based view below is still shown as well.
      if(message.arg2 == 10001) {
         ConfirmDialog2.show(this.activity.activity, 2131165226, this.activity.getString(2131165506), 2131165439, 2131165319, new NoOpClickListener3(this), new LoginClickListener7(this));
      }

      // State 1 failures replace the screen with a status view, states 3 and 4 only show a toast
      // with the message so the rows already loaded stay, and every other state shows the error
      // view.
      if(this.activity.loader.getState() == 1) {
         this.activity.showStatusMessageWithAction(Integer.valueOf(2130837531), this.activity.getString(2131165234), this.activity.loadCallback, true);
      } else if(this.activity.loader.getState() != 3 && this.activity.loader.getState() != 4) {
         this.activity.showErrorView(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, true);
      } else {
         ToastUtil.show(this.activity.activity, "" + message.obj);
      }

   }

   // State 1 loads the category tree; states 2, 3 and 4 load, refresh and page the record list.
   @Override
   public Message doRequest() {
      Message message = null;
      switch(this.activity.loader.getState()) {
      case 1:
         // currentSubjectId is appended to an empty string so the request receives it as text.
         message = (new ExamApi()).fetchCategory(this.activity.activity, this.activity.currentSubjectId + "");
         break;
      case 2:
      case 3:
      case 4:
         // When loading is true, fetchVipHistoryList sends only the subject and paging; when it is
         // false, fetchHistory also sends sortMode. Both use pageIndex, which RecordPullListener
         // resets to 1 or increments before it starts state 3 or 4.
         message = this.activity.loading
               ? (new ExamApi()).fetchVipHistoryList(this.activity.activity, this.activity.currentSubjectId + "", this.activity.pageIndex, this.activity.pageSize)
               : (new ExamApi()).fetchHistory(this.activity.activity, 0, this.activity.currentSubjectId + "", this.activity.sortMode, this.activity.pageIndex, this.activity.pageSize);
         break;
      default:
         break;
      }

      // Any state outside 1 to 4 returns null.
      return message;
   }

   @Override
   public void onSuccess(Message message) {
      // A null payload is skipped entirely, so neither the views nor the paging flag change.
      if(message.obj != null) {
         if(this.activity.loader.getState() == 1) {
            this.activity.hideProgress();
            // The category list is used only when arg2 is 10006; any other code, or an empty list,
            // shows a status view that does not retry.
            if(message.arg2 == 10006) {
               this.activity.categories = (List)message.obj;
               if(this.activity.categories == null || this.activity.categories.size() == 0) {
                  this.activity.showStatusMessageWithAction(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, false);
               } else {
                  // Only the first top-level category sets up the screen.
                  ClassTreeNode category = (ClassTreeNode)this.activity.categories.get(0);
                  if(category != null) {
                     // markItems is rebuilt on every category load, so a repeated state 1 does not
                     // duplicate rows. The order of these seven fixed titles sets the sortMode
                     // that FilterMenuClickListener sends for rows it does not match by title.
                     this.activity.markItems = new ArrayList();
                     HashMap item = new HashMap();
                     item.put("title", this.activity.getString(2131165498));
                     this.activity.markItems.add(item);
                     item = new HashMap();
                     item.put("title", this.activity.getString(2131165475));
                     this.activity.markItems.add(item);
                     item = new HashMap();
                     item.put("title", this.activity.getString(2131165474));
                     this.activity.markItems.add(item);
                     item = new HashMap();
                     item.put("title", this.activity.getString(2131165473));
                     this.activity.markItems.add(item);
                     item = new HashMap();
                     item.put("title", this.activity.getString(2131165476));
                     this.activity.markItems.add(item);
                     item = new HashMap();
                     item.put("title", this.activity.getString(2131165478));
                     this.activity.markItems.add(item);
                     item = new HashMap();
                     item.put("title", this.activity.getString(2131165479));
                     this.activity.markItems.add(item);
                     // An eighth row is added only for member type 1 or 2; its title is the one
                     // that sets loading to true in FilterMenuClickListener, switching requests to
                     // fetchVipHistoryList.
                     if(this.activity.appManager.getUserProfile(this.activity.activity).getMemberType() == 1 || this.activity.appManager.getUserProfile(this.activity.activity).getMemberType() == 2) {
                        item = new HashMap();
                        item.put("title", this.activity.getString(2131165481));
                        this.activity.markItems.add(item);
                     }

                     // Uses the same rule as FilterMenuClickListener: the first child is preferred
                     // over the category itself for both the id and the tab text.
                     if(category.getChildren() != null && category.getChildren().size() > 0) {
                        this.activity.currentSubjectId = ((ClassTreeNode)category.getChildren().get(0)).getId();
                        this.activity.tabSubject.setText(((ClassTreeNode)category.getChildren().get(0)).getName());
                     } else {
                        this.activity.currentSubjectId = category.getId();
                        this.activity.tabSubject.setText(category.getName());
                     }

                     // With any extras present, a missing isSpe counts as false, which starts on
                     // the title that sets loading; true starts on sortMode 7 and its matching
                     // title. With no extras at all, loading, sortMode and the marks tab keep
                     // their existing values.
                     if(this.activity.getIntent().getExtras() != null) {
                        this.activity.refreshing = this.activity.getIntent().getBooleanExtra("isSpe", false);
                        if(!this.activity.refreshing) {
                           this.activity.tabMarks.setText(this.activity.getString(2131165481));
                           this.activity.loading = true;
                        } else {
                           this.activity.sortMode = 7;
                           this.activity.tabMarks.setText(this.activity.getString(2131165476));
                        }
                     }

                     // The category step leads straight into the first list load, state 2.
                     this.activity.loader.execute(2, this.activity.loadCallback);
                  }
               }
            } else {
               this.activity.showStatusMessageWithAction(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, false);
            }
         } else {
            // showEmptyView runs for every list result before the payload is checked; the branches
            // below then fill the adapter or show the error view.
            this.activity.showEmptyView();
            if(this.activity.loading) {
               if(message.arg2 == 10006) {
                  // The total and page from the result feed the paging check at the end of this
                  // method.
                  PageResult result = (PageResult)message.obj;
                  this.activity.filterIndex = result.getTotal();
                  this.activity.pageIndex = result.getPage();
                  // records is replaced only when the list is non-empty and its first element is
                  // an ExamRecord; otherwise it keeps its previous value.
                  if(((ArrayList)result.getList()).size() > 0) {
                     if(((ArrayList)result.getList()).get(0) instanceof ExamRecord) {
                        this.activity.records = (List)result.getList();
                     }
                  } else {
                     this.activity.showErrorView(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, false);
                  }
               }

               // A code other than 10006 shows the error view in every state, and only state 4
               // offers a retry. An empty result shows the error view in state 2 but only a toast
               // in states 3 and 4, so rows already on screen stay. States 2 and 3 replace the
               // rows and state 4 appends them.
               switch(this.activity.loader.getState()) {
               case 2:
                  if(message.arg2 != 10006) {
                     this.activity.showErrorView(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, false);
                     break;
                  }

                  if(this.activity.records != null && this.activity.records.size() > 0) {
                     this.activity.adapter.setVipItems(this.activity.records);
                     break;
                  }

                  this.activity.showErrorView(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, false);
                  break;
               case 3:
                  if(message.arg2 != 10006) {
                     this.activity.showErrorView(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, false);
                     break;
                  }

                  if(this.activity.records != null && this.activity.records.size() > 0) {
                     this.activity.adapter.setVipItems(this.activity.records);
                     break;
                  }

                  ToastUtil.show(this.activity.activity, "刷新数据失败");
                  break;
               case 4:
                  if(message.arg2 != 10006) {
                     this.activity.showErrorView(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, true);
                     break;
                  }

                  if(this.activity.records != null && this.activity.records.size() > 0) {
                     this.activity.adapter.addVipItems(this.activity.records);
                     break;
                  }

                  ToastUtil.show(this.activity.activity, "获取数据失败");
                  break;
               default:
                  break;
               }
            } else {
               // Follows the flow above, except that the list must be an ArrayList whose first
               // element is an ExamRecord2, and results go to subCategories and the adapter's
               // normal-item methods.
               if(message.arg2 == 10006) {
                  PageResult result = (PageResult)message.obj;
                  this.activity.filterIndex = result.getTotal();
                  this.activity.pageIndex = result.getPage();
                  if(result.getList() instanceof ArrayList) {
                     if(((ArrayList)result.getList()).size() > 0) {
                        if(((ArrayList)result.getList()).get(0) instanceof ExamRecord2) {
                           this.activity.subCategories = (List)result.getList();
                        }
                     } else {
                        this.activity.showErrorView(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, false);
                     }
                  }
               }

               switch(this.activity.loader.getState()) {
               case 2:
                  if(message.arg2 != 10006) {
                     this.activity.showErrorView(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, false);
                     break;
                  }

                  if(this.activity.subCategories != null && this.activity.subCategories.size() > 0) {
                     this.activity.adapter.setNormalItems(this.activity.subCategories);
                     break;
                  }

                  this.activity.showErrorView(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, false);
                  break;
               case 3:
                  // In state 3 only code 10009 shows the error view; any other code other than
                  // 10006 shows the server message as a toast.
                  if(message.arg2 != 10006) {
                     if(message.arg2 == 10009) {
                        this.activity.showErrorView(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, false);
                        break;
                     }

                     ToastUtil.show(this.activity.activity, "" + message.obj);
                     break;
                  }

                  if(this.activity.subCategories != null && this.activity.subCategories.size() > 0) {
                     this.activity.adapter.setNormalItems(this.activity.subCategories);
                     break;
                  }

                  ToastUtil.show(this.activity.activity, "刷新数据失败");
                  break;
               case 4:
                  if(message.arg2 != 10006) {
                     this.activity.showErrorView(Integer.valueOf(2130837562), this.activity.getString(2131165241), this.activity.loadCallback, true);
                     break;
                  }

                  if(this.activity.subCategories != null && this.activity.subCategories.size() > 0) {
                     this.activity.adapter.addNormalItems(this.activity.subCategories);
                     break;
                  }

                  ToastUtil.show(this.activity.activity, "获取数据失败");
                  break;
               default:
                  break;
               }
            }

            // Ten records per page; further pages can be loaded while more remain.
            if(this.activity.filterIndex > this.activity.pageIndex * 10) {
               this.activity.listView.setPullLoadEnable(true);
            } else {
               this.activity.listView.setPullLoadEnable(false);
            }
         }
      }

   }

   @Override
   public void onStart() {
      // Only the first category load shows progress, and only the first list load switches to the
      // content view; refresh and paging change no view here.
      if(this.activity.loader.getState() == 1) {
         this.activity.showProgress();
      } else if(this.activity.loader.getState() == 2) {
         this.activity.showContentView();
      }

   }

   @Override
   public void onFinish() {
      // The list is told the load has ended after every request except states 1 and 5.
      if(this.activity.loader.getState() != 1 && this.activity.loader.getState() != 5) {
         this.activity.listView.onLoad();
      }

   }

   @Override
   public void onConnectError(Message message) {
      if(this.activity.loadingDialog != null) {
         this.activity.loadingDialog.dismiss();
      }

      // State 1 uses the full-screen status view and every other state uses the error view; both
      // retry through loadCallback.
      if(this.activity.loader.getState() == 1) {
         this.activity.showStatusMessageWithAction(Integer.valueOf(2130837587), this.activity.getString(2131165233), this.activity.loadCallback, true);
      } else {
         this.activity.showErrorView(Integer.valueOf(2130837587), this.activity.getString(2131165233), this.activity.loadCallback, true);
      }

   }

   @Override
   public void onRequestTimeout(Message message) {
      if(this.activity.loadingDialog != null) {
         this.activity.loadingDialog.dismiss();
      }

      // Handled exactly like a connection error, with the same image and message.
      if(this.activity.loader.getState() == 1) {
         this.activity.showStatusMessageWithAction(Integer.valueOf(2130837587), this.activity.getString(2131165233), this.activity.loadCallback, true);
      } else {
         this.activity.showErrorView(Integer.valueOf(2130837587), this.activity.getString(2131165233), this.activity.loadCallback, true);
      }

   }

   @Override
   public void onServerFailure(Message message) {
      if(this.activity.loadingDialog != null) {
         this.activity.loadingDialog.dismiss();
      }

      // arg2 10001 opens the login screen directly and shows no status view.
      if(message.arg2 == 10001) {
         this.activity.startActivity(new Intent(this.activity.activity, O01_UserLoginActivity.class));
      } else if(this.activity.loader.getState() == 1) {
         this.activity.showStatusMessageWithAction(Integer.valueOf(2130837584), this.activity.getString(2131165232), this.activity.loadCallback, true);
      } else {
         this.activity.showErrorView(Integer.valueOf(2130837584), this.activity.getString(2131165232), this.activity.loadCallback, true);
      }

   }
}
