/*
 * Holds external-storage paths for booking folders and temporary images, plus option tables for
 * distance and sort filters. The static block creates the three folders when the class loads, the
 * boka root before its .beautycn child, since mkdir creates only one level.
 */
package app.booking;

import android.os.Environment;

import java.io.File;

/**
 * 描述:预约相关路径常量
 */

public class BookingPaths {

	/** 预约文件夹 */
	public static String customDir = Environment.getExternalStorageDirectory()
			+ "/靓丽预约/";

	/** 保存图片的根文件夹 */
	public static String bokaDir = Environment.getExternalStorageDirectory()
			+ "/boka/";

	/** 图片文件夹 */
	public static String beautycnDir = bokaDir + ".beautycn/";

	/** 缓存图片0路径 */
	public static String tempPic0Path = beautycnDir + "bokapictem.jpg";

	/** 缓存图片1路径 */
	public static String tempPic1Path = beautycnDir + "bokapictem1.jpg";

	/** 缓存图片2路径 */
	public static String tempPic2Path = beautycnDir + "bokapictem2.jpg";

	/** 缓存图片3路径 */
	public static String tempPic3Path = beautycnDir + "bokapictem3.jpg";

	/** 缓存图片4路径 */
	public static String tempPic4Path = beautycnDir + "bokapictem4.jpg";

	/** 保存图片路径 */
	public static String photoPath = beautycnDir + "phototem.jpg";

	static {
		File f = new File(bokaDir);
		if (!f.exists()) {
			// 创建保存图片的根文件夹
			f.mkdir();
		}

		File f2 = new File(customDir);
		if (!f2.exists()) {
			// 创建预约文件夹
			f2.mkdir();
		}

		File f3 = new File(beautycnDir);
		if (!f3.exists())
			f3.mkdir();
	}

	public static String[] distanceLabels = { "不限", "1000米", "2000米", "3000米",
			"4000米", "5000米" };

	/**
	 * Parallel to distanceLabels by index: -1 pairs with the no-limit label and each other value
	 * is that label's metres divided by 1000.
	 */
	public static int[] distanceValues = { -1, 1, 2, 3, 4, 5 };

	public static String[] sortLabels = { "按距离", "按评价" };

	/**
	 * Matched to sortLabels by index.
	 */
	public static String[] sortValues = { "1", "2" };

	public static int pageSize = 2000;


}
