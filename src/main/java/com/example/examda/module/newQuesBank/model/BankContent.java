/*
 * Collects four lists of question bank content: question ids, Area entries, PaperSummary exercises
 * and ClassTreeNode questions. Each list is created by its own add method on first use, so a
 * getter returns null until something has been added, and after that returns the stored list
 * itself.
 */
package com.example.examda.module.newQuesBank.model;

import java.util.ArrayList;
import java.util.List;

import com.example.examda.model.Area;

public class BankContent
{
  private List<Integer> questionIds;
  private List<Area> entries;
  private List<PaperSummary> exercises;
  private List questions;

  public List getQuestions()
  {
    return this.questions;
  }

  public List<Integer> getQuestionIds()
  {
    return this.questionIds;
  }

  public List<Area> getEntries()
  {
    return this.entries;
  }

  public List<PaperSummary> getExercises()
  {
    return this.exercises;
  }

  public void addQuestionId(int paramInt)
  {
    if (this.questionIds == null)
      this.questionIds = new ArrayList();
    // The int is boxed before it is stored, so getQuestionIds yields Integer values in the order
    // they were added.
    this.questionIds.add(Integer.valueOf(paramInt));
  }

  public void addEntry(Area paramArea)
  {
    if (this.entries == null)
      this.entries = new ArrayList();
    this.entries.add(paramArea);
  }

  public void addExercise(PaperSummary paramPaperSummary)
  {
    if (this.exercises == null)
      this.exercises = new ArrayList();
    this.exercises.add(paramPaperSummary);
  }

  public void addQuestion(ClassTreeNode paramClassTreeNode)
  {
    if (this.questions == null)
      this.questions = new ArrayList();
    this.questions.add(paramClassTreeNode);
  }
}
