/*
 * Builds resize and crop query strings for image URLs, decodes downsampled bitmaps, saves bitmaps
 * as JPEG, rotates them by EXIF angle, draws QR codes into bitmaps and loads images into views
 * with Picasso. decodeSampledBitmap reads only the bounds first, then gets a sample factor from
 * computeSampleSize, which calls calculateSampleSize, and then decodes for real. loadImage picks
 * one of the two URL builders by which sizes are nonzero. All methods are static and share no
 * state.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Hashtable;

public class BitmapUtil {

    /**
     * 裁剪
     *
     * @param width    宽
     * @param height   高
     * @param imageUrl 图片路径
     * @return 裁剪微缩略图链接
     */
    public static String cropThumbnailUrl(int width, int height, String imageUrl) {
        // Width and height each appear twice, once for the thumbnail step and once for the crop;
        // 200 and 100 append
        // "?imageMogr2/auto-orient/thumbnail/!200x100r/gravity/Center/crop/200x100/interlace/1".
        return imageUrl + "?imageMogr2/auto-orient/thumbnail/!" + width + "x"
                + height + "r/gravity/Center/crop/" + width + "x" + height + "/interlace/1";
    }

    /**
     * 生成微缩略图链接
     *
     * @param width    宽
     * @param imageUrl 图片路径
     * @return 微缩略图链接
     */
    public static String thumbnailUrl(int width, String imageUrl) {
        // Only the width is set and the height after "x" is left empty, so 300 appends
        // "?imageMogr2/auto-orient/thumbnail/300x/interlace/1".
        return imageUrl + "?imageMogr2/auto-orient/thumbnail/" + width + "x" + "/interlace/1";
    }

    /**
     * 从资源文件获取 bitmap
     *
     * @param context 上下文
     * @param id  资源id
     * @return b
     */
    public static Bitmap decodeRawResource(final Context context, final int id) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4 and has no alpha channel, so
        // transparent resources lose their transparency.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        InputStream is = context.getResources().openRawResource(id);
        try {
            return BitmapFactory.decodeStream(is, null, options);
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 获取 sample bitmap
     *
     * @param pathName  mPath
     * @param thumbnail true,缩略图
     * @return b
     */
    public static Bitmap decodeSampledBitmap(String pathName, boolean thumbnail) {
        Bitmap bitmap = null;

        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, so the
            // bitmap it returns is null.
            opts.inJustDecodeBounds = true;
            bitmap = BitmapFactory.decodeFile(pathName, opts);

            if (thumbnail) {
                // The pixel budget is 136,000 for thumbnails and 544,000 otherwise; -1 as
                // minSideLength means no limit on the shorter side.
                opts.inSampleSize = computeSampleSize(opts, -1, 136 * 1000);
            } else {
                opts.inSampleSize = computeSampleSize(opts, -1, 544 * 1000);
            }

            // Without this reset the second decode would again return only bounds and a null
            // bitmap.
            opts.inJustDecodeBounds = false;

            // If this decode throws, including OutOfMemoryError, bitmap is still the null from the
            // bounds pass, so the caller gets null.
            bitmap = BitmapFactory.decodeFile(pathName, opts);
        } catch (OutOfMemoryError e) {
        } catch (Exception e) {
        }

        return bitmap;
    }

    /**
     * Rounds the raw factor up to a power of two while it is at most 8, and up to a multiple of 8
     * above that.
     */
    public static int computeSampleSize(
            BitmapFactory.Options options, int minSideLength,
            int maxNumOfPixels) {
        int initialSize = calculateSampleSize(options, minSideLength, maxNumOfPixels);

        int roundedSize;
        if (initialSize <= 8) {
            roundedSize = 1;
            // For a raw factor of 5 this doubles 1, 2, 4, 8 and stops at 8.
            while (roundedSize < initialSize) {
                roundedSize <<= 1;
            }
        } else {
            // For a raw factor of 11, (11 + 7) / 8 * 8 = 2 * 8 = 16.
            roundedSize = (initialSize + 7) / 8 * 8;
        }

        return roundedSize;
    }

    /**
     * Derives a lower bound from the pixel budget and an upper bound from the shortest side, then
     * picks one of them.
     */
    private static int calculateSampleSize(
            BitmapFactory.Options options,
            int minSideLength,
            int maxNumOfPixels) {
        int initialSize;
        int w = options.outWidth;
        int h = options.outHeight;

        int lowerBound;
        if (maxNumOfPixels == -1) {
            lowerBound = 1;
        } else {
            // A 4000×3000 image with a 544,000 budget gives sqrt(12,000,000 / 544,000) ≈ 4.70,
            // ceiled to 5, which computeSampleSize turns into 8. A zero dimension gives 0 here,
            // which computeSampleSize turns into 1.
            initialSize = (int) Math.ceil(Math.sqrt((double) w * (double) h / (double) maxNumOfPixels));
            lowerBound = initialSize;
        }

        int upperBound;
        if (minSideLength == -1) {
            // With no side limit the upper bound is 128, which matters only when it is smaller
            // than the budget bound.
            upperBound = 128;
        } else {
            int val1 = (int) Math.floor((double) w / (double) minSideLength);
            int val2 = (int) Math.floor((double) h / (double) minSideLength);
            upperBound = Math.min(val1, val2);
        }

        // If the two bounds conflict, the budget bound wins, so the result never allows more
        // pixels than the budget.
        if (upperBound < lowerBound) {
            return lowerBound;
        } else {
            // With only a budget given, as in every call in this class, the result is the budget
            // bound.
            return maxNumOfPixels == -1 && minSideLength == -1?
                    1 : (minSideLength == -1 ? lowerBound : upperBound);
        }
    }

    /**
     * 按照一定的质量把bitmap存储到指定路径
     *
     * @param bitmap  bitmap
     * @param quality 质量 1-100
     * @param saveTo  存储地址
     * @return 结果
     */
    public static boolean saveBitmap(Bitmap bitmap, int quality, String saveTo) {
        // Returns false without touching the file for a null bitmap, a quality outside 1 to 100,
        // or an empty path.
        if (bitmap == null || quality <= 0 || quality > 100 || Utils.isEmpty(saveTo)) {
            return false;
        }

        OutputStream stream = null;
        try {
            // The whole JPEG is encoded into memory before the file is opened, and an
            // OutOfMemoryError there is caught below and reported as false.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            byte[] bytes = baos.toByteArray();

            // The file stream is kept in its own variable so that the finally block can close it
            // even if the write fails.
            stream = new FileOutputStream(saveTo);
            BufferedOutputStream bos = new BufferedOutputStream(stream);
            bos.write(bytes);
            bos.flush();

            stream.flush();
            stream.close();

            System.gc();

            return true;
        } catch (OutOfMemoryError e) {
            return false;
        } catch (Exception e) {
            return false;
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * The matrix turns around the origin and createBitmap fits the result to the rotated bounds,
     * so turning a 400×300 bitmap by 90 gives 300×400. Passing true filters the pixels while
     * rotating.
     */
    public static Bitmap rotateBitmap(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * 读取照片exif信息中的旋转角度
     *
     * @param path 照片路径
     * @return 角度
     */
    public static int readExifRotation(String path) {
        // Flip orientations and any other value leave the angle at 0.
        int degree = 0;
        ExifInterface exif = null;

        try {
            exif = new ExifInterface(path);
            // A missing orientation tag reads as NORMAL and yields 0.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return degree;
    }

    /**
     * 生成QR Bitmap
     *
     * @param content 输入内容
     * @param width   宽
     * @param height  高
     * @return Bitmap
     */
    public static Bitmap createQrBitmap(String content, int width, int height) {
        Bitmap bitmap = null;
        try {
            // 1.初始化二维矩阵
            new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height);
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            // The character-set hint makes the writer encode non-ASCII content as UTF-8.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            // 2.二维矩阵转为一维像素数组,也就是一直横着排了
            // Row-major layout: index is y * width + x, so with width 200 the cell (5, 2) lands at
            // 405.
            int[] pixels = new int[width * height];

            // Only the requested width×height area of the matrix is read; set modules become
            // opaque black and clear ones opaque white.
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * width + x] = 0xff000000;
                    } else {
                        pixels[y * width + x] = 0xffffffff;
                    }
                }

            }
            // 3.创建bitmap对象,拷贝像素数组数据并设置
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The stride equals the width because rows are packed next to each other in the array.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // If encoding fails with WriterException, the caller gets null.
        return bitmap;
    }

    public static void loadImage(Context context, String url, ImageView imageView,
                                 int width, int height, int placeholder, Callback callback) {
        // Width alone selects the resize URL, width and height select the crop URL, and a zero
        // width leaves the URL unchanged even if a height is given.
        String inputUrl = url;
        if (width != 0 && height == 0) {
            inputUrl = thumbnailUrl(width, inputUrl);
        } else if (width != 0 && height != 0) {
            inputUrl = cropThumbnailUrl(width, height, inputUrl);
        }
        Picasso loader = Picasso.with(context);
        // A placeholder of 0 means none; any other resource is shown both while loading and on
        // error.
        if (placeholder == 0) {
            loader.load(inputUrl)
                    .into(imageView, callback);
        } else {
            loader.load(inputUrl)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView, callback);
        }
    }

    public static void loadResourceImage(Context context, ImageView imageView, int resId) {
        // The same resource is shown as the image, while loading and on error, and no callback is
        // given.
        Picasso.with(context).load(resId).placeholder(resId).error(resId).into(imageView, null);
    }
}
