/*
 * Carries a position within a paper or question list, together with a limit, a total and a data
 * object of any type. The fields are set and read independently, and nothing checks that position
 * lies within total.
 */
package com.example.examda.module.newQuesBank.model;

/**
 * 进度信息确定一个唯一的资源需要的参数
 */
public class ProgressInfo {
	/**试卷/题*/
	private Object	data;
	/**题在试题中的位置*/
	private int	position;
	/**数量上限*/
	private int	limit;
	/**数量总数*/
	private int	total;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

}
