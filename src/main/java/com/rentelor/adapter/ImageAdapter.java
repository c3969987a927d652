/*
 * Supplies ImageView items to a Gallery that loops endlessly over a list of drawables. getCount
 * reports Integer.MAX_VALUE whenever the list has items, and getView maps any position back into
 * the list with a modulo. Each recycled view keeps a ViewHolder in its tag, so the ImageView is
 * built only once.
 */
package com.rentelor.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import java.util.ArrayList;

public class ImageAdapter extends BaseAdapter
{
	private Context _context;
	private ArrayList<Drawable> imgList = null;
	
	/**
	 * Leaves the list null, so getCount reports no items.
	 */
	public ImageAdapter(Context c)
	{
		_context = c;
	}
	
	public ImageAdapter(Context c,ArrayList<Drawable> list)
	{
		_context = c;
		imgList = list;
	}

	public int getCount()
	{
		if (imgList == null || imgList.isEmpty())
		{
			return 0;
		}
		
		//创建无限循环。
		return Integer.MAX_VALUE;
	}

	public Object getItem(int position)
	{
		return position;
	}

	public long getItemId(int position)
	{
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		
		if (convertView == null)
		{
			holder = new ViewHolder();
			ImageView iv = new ImageView(_context);
			convertView = iv;
			iv.setAdjustViewBounds(true);
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			iv.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			holder.imageView = iv;
			convertView.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// Example: with 3 drawables, position 7 shows item 7 % 3 = 1. getView runs only when
		// getCount is nonzero, so the list is not empty here.
		holder.imageView.setImageDrawable(imgList.get(position % imgList.size()));
				
		return convertView;
	}
	
	private static class ViewHolder 
	{
		ImageView imageView;
	}
}
