/*
 * A label and a fixed type for one ActionMenu row; only the label can change after construction.
 */
package com.dormevio.zhiyue.android.view.activity.menu;

public class MenuItem {

	String name;
	final int type;

	public MenuItem(String name, int type) {
		this.name = name;
		this.type = type;
	}

	public void setName(String name) {
		this.name = name;
	}
}
