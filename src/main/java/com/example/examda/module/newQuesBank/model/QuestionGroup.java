/*
 * Groups ChapterNode items under a title and subtitle; the item list is created with the object,
 * so getItems never returns null and addItem can be called straight away.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

public class QuestionGroup
{
  /**
   * getItems returns this same list, so changes made through it show up in the group.
   */
  private List items = new ArrayList();
  private String subtitle;
  private String title;

  public String getTitle()
  {
    return this.title;
  }

  public void setTitle(String paramString)
  {
    this.title = paramString;
  }

  public String getSubtitle()
  {
    return this.subtitle;
  }

  public void setSubtitle(String paramString)
  {
    this.subtitle = paramString;
  }

  public List getItems()
  {
    return this.items;
  }

  public void addItem(ChapterNode paramChapterNode)
  {
    this.items.add(paramChapterNode);
  }

	/** The "examCount" text stored as the title. */
	public String getTotalCount() {
		return title;
	}

	/** The "downCount" text stored as the subtitle. */
	public String getCompletedCount() {
		return subtitle;
	}
}
