/*
 * Keeps reserveTags in step with one tag's checkbox: checking appends an entry and unchecking
 * drops every entry whose id matches.
 */
package com.rentelor.beautycn.activity.order;

import android.widget.CompoundButton;

import com.rentelor.beautycn.bean.ReserveTag;
import com.rentelor.beautycn.bean.Tag;

import java.util.LinkedList;
import java.util.List;

class TagCheckListener implements CompoundButton.OnCheckedChangeListener {
	final ReserveActivity activity;
	final Tag tag;

	TagCheckListener(ReserveActivity reserveActivity, Tag t) {
		activity = reserveActivity;
		tag = t;
	}

	@Override
	public void onCheckedChanged(CompoundButton v, boolean isChecked) {
		if (isChecked) {
			ReserveTag reserveTag = new ReserveTag();
			reserveTag.setTagId(tag.getId());
			reserveTag.setTagName(tag.getName());
			activity.reserveTags.add(reserveTag);
		} else {
			// Removal runs on a LinkedList copy while the loop walks the original, which avoids
			// ConcurrentModificationException; the copy then replaces the list.
			List<ReserveTag> tags = new LinkedList<ReserveTag>(activity.reserveTags);
			for (ReserveTag tag1 : activity.reserveTags) {
				if (tag1.getTagId().equals(tag.getId())) {
					tags.remove(tag1);
				}
			}
			activity.reserveTags = tags;
		}
	}
}
