/*
 * Defines a hidden root folder on external storage, created with any missing parents at class
 * load, and fixed cache file paths under it. ensureFile makes sure a path's parent folder and file
 * exist, and writeText calls it before overwriting the file with UTF-8 text, logging instead of
 * throwing on failure.
 */
package app.storage;

import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 说明:本地文件路径
 */
public class CacheFiles {

    // 根目录路径
    public static String rootDir = Environment.getExternalStorageDirectory() + "/.BeautyCn/";

    static{
        File rootFile = new File(rootDir);
        if(!rootFile.exists())
            rootFile.mkdirs();
    }

    public static boolean enabled = false;
    public static String logTag = "FileCacheService";
    public static String userInfoPath = rootDir + "USERINFO.properties";
    public static String cityCachePath = rootDir + "CITY.cache";
    public static String cityJsonPath = rootDir + "city.json";	//城市json数据
    public static String city1JsonPath = rootDir + "city1.json";
    public static String searchHotCachePath = rootDir + "SEARCH_HOT_CACHE.cache";
    public static String advCachePath = rootDir + "ADV.cache";
    public static String firstCachePath = rootDir + "FIRST.cache";
    public static String ohairCachePath = rootDir + "OHAIR.cache";
    public static String showWallCachePath = rootDir + "SHOWWALL.cache";


    /**
     * 确保文件存在
     * @param filePath 目标文件路径
     * @return true:创建成功或者目标文件已存在。false:创建失败。
     */
    public static boolean ensureFile(String filePath) {
        File targetFile = new File(filePath);
        // When the parent is missing, only the folders are created and the method returns true
        // without creating the file; the file itself is made only when the parent already exists.
        if (!targetFile.getParentFile().exists()) {
            // 目录文件所在的目录不存在。
            Log.d(logTag,"目标文件所在路径不存在，准备创建。。。");
            if (!targetFile.getParentFile().mkdirs()) {
                Log.e(logTag, "创建目录文件所在的目录[ " + targetFile.getName()+" ]失败！");
                return false;
            }
        } else if (!targetFile.exists()) {
            // 目标文件所在目录存在但是文件不存在
            try {
                targetFile.createNewFile();
            } catch (IOException e) {
                Log.e(logTag, "创建目标文件[ "+ filePath+" ]失败！");
                return false;
            }
        }
        return true;
    }

    public static void writeText(String filePath,String text){
        try {
            if(ensureFile(filePath)){
                // FileOutputStream creates the file if needed and truncates existing content, so
                // each call replaces the whole file.
                FileOutputStream fos = new FileOutputStream(filePath);
                try {
                    fos.write(text.getBytes("UTF-8"));
                } finally {
                    fos.close();
                }
            }

        } catch (Exception e) {
            // Any exception, including an I/O error during the write, is only logged, so callers
            // cannot tell that the write failed.
            Log.e(logTag, "创建目标文件[ " + filePath+" ]失败！");
        }
    }



}
