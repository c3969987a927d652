package app.common;

public final class StringUtils {

    /**
     * 把多个字符串通过特殊分割符连接成一个
     * 例子如下：
     * join(new String[]{"alpha", "beta", "gamma"}, ",") 的结果为 "alpha,beta,gamma"
     * join(new String[]{"alpha", "beta", "gamma"}, null) 的结果为 "alphabetagamma"
     * join(new String[]{}, ",") 的结果为 ""
     * join(new String[]{null, ""}, ",") 的结果为 ","
     * join(null, *) = null
     *
     * @param strings   字符串数组
     * @param separator 分割符
     * @return 结果
     */
    public static String join(String[] strings, String separator) {
        if (strings == null) {
            return null;
        }
        final int strCount = strings.length;
        // Null and empty separators both count as zero length. Only null is skipped when
        // appending, and appending "" adds nothing.
        final int sepLength = separator == null || separator.equals("") ? 0 : separator.length();
        // Capacity hint only. For example, {"alpha","beta","gamma"} with "," gives (5 + 1) × 3 =
        // 18. A null first element counts as 16.
        final int bufSize = strCount == 0 ? 0 : ((strings[0] == null ? 16 : strings[0].length()) + sepLength) * strCount;
        StringBuilder buf = new StringBuilder(bufSize);

        for (int i = 0; i < strCount; ++i) {
            if (i > 0 && separator != null) {
                buf.append(separator);
            }
            // Null elements add nothing but still get separators around them.
            if (strings[i] != null) {
                buf.append(strings[i]);
            }
        }

        return buf.toString();
    }

    /**
     * 把多个字符串加上双引号后连接起来，连接符为","
     * joinQuoted(new String[]{"alpha", "beta", "gamma"}) = "\"alpha\",\"beta\",\"gamma\""
     *
     * @param strings 字符串数组
     * @return 连接好的字符串
     */
    public static String joinQuoted(String[] strings) {
        // Needs a non-null array with at least one element, since strings[0] sizes the buffer.
        final String sep = ",";
        final int strCount = strings.length;
        // Allows two quotes and a comma per element: three "alpha" give (5 + 3) × 3 = 24.
        final int bufSize = (strings[0].length() + 3) * strCount;
        final StringBuilder buf = new StringBuilder(bufSize);

        for (int i = 0; i < strCount; ++i) {
            if (i > 0) {
                buf.append(sep);
            }
            buf.append('"');
            // A null element is appended as the text null.
            buf.append(strings[i]);
            buf.append('"');
        }
        return buf.toString();
    }
}
