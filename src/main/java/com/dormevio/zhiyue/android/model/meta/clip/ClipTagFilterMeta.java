/*
 * A node of a tag filter tree parsed from JSON. children holds nested nodes of the same type and
 * is null when the JSON has none.
 */
package com.dormevio.zhiyue.android.model.meta.clip;

import java.util.List;

public class ClipTagFilterMeta {

	String tagId;
	String name;
	List<ClipTagFilterMeta> children;

	public String getTagId() {
		return tagId;
	}

	public String getName() {
		return name;
	}

	public List<ClipTagFilterMeta> getChildren() {
		return children;
	}
}
