/*
 * Builds, once at class load, a static map from category key (hairStyle, styles, colorStyle) to
 * the list of icon options for that category. Each Common carries a numeric id, a drawable for its
 * icon and a display name, and list order is display order. These lists have the shape
 * CommonIconAdapter renders, an ArrayList of Common with iconResId set.
 */
package app.booking;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.Common;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 常用选项
 */

public class CommonOptions {

    /**
     * A public, mutable HashMap shared by all callers, so any of them can add, replace or change
     * the lists.
     */
    public static Map<String, ArrayList<Common>> categories = new HashMap<String, ArrayList<com.rentelor.beautycn.bean.Common>>();

    static {
        // The hairStyle list ends with five entries, three by length followed by two by gender.
        ArrayList<Common> list = new ArrayList<Common>();
        {
            Common cmn = new Common();
            cmn.id = 4;
            cmn.iconResId = R.drawable.type_long;
            cmn.name = "长发";
            Common cmn1 = new Common();
            cmn1.id = 5;
            cmn1.iconResId = R.drawable.type_medium;
            cmn1.name = "中发";
            Common cmn2 = new Common();
            cmn2.id = 6;
            cmn2.iconResId = R.drawable.type_short;
            cmn2.name = "短发";
            Common cmn3 = new Common();
            // Gender entries use ids 0 and 1 and also set workGender, which the length entries
            // (ids 4 to 6) leave unset.
            cmn3.id = 0;
            cmn3.workGender = "男";
            cmn3.iconResId = R.drawable.type_men;
            cmn3.name = "男发";
            Common cmn4 = new Common();
            cmn4.id = 1;
            cmn4.workGender = "女";
            cmn4.iconResId = R.drawable.type_women;
            cmn4.name = "女发";
            list.add(cmn);
            list.add(cmn1);
            list.add(cmn2);
            list.add(cmn3);
            list.add(cmn4);
            categories.put("hairStyle", list);
        }
        {
            ArrayList<Common> list2 = new ArrayList<Common>();
            Common cmn = new Common();
            // Style ids run 100 to 104 then jump to 107 and 108; the list keeps insertion order,
            // so the gap does not affect display.
            cmn.id = 100;
            cmn.iconResId = R.drawable.style_lovely;
            cmn.name = "可爱风";
            Common cmn1 = new Common();
            cmn1.id = 101;
            cmn1.iconResId = R.drawable.style_fasion;
            cmn1.name = "时尚风";
            Common cmn2 = new Common();
            cmn2.id = 102;
            cmn2.iconResId = R.drawable.style_pure;
            cmn2.name = "清纯风";
            Common cmn3 = new Common();
            cmn3.id = 103;
            cmn3.iconResId = R.drawable.style_elegant;
            cmn3.name = "优雅风";
            Common cmn4 = new Common();
            cmn4.id = 104;
            cmn4.iconResId = R.drawable.style_beauty;
            cmn4.name = "柔美风";
            Common cmn5 = new Common();
            cmn5.id = 107;
            cmn5.iconResId = R.drawable.style_gorgeous;
            cmn5.name = "华丽风";
            Common cmn6 = new Common();
            cmn6.id = 108;
            cmn6.iconResId = R.drawable.style_modern;
            cmn6.name = "摩登风";
            list2.add(cmn);
            list2.add(cmn1);
            list2.add(cmn2);
            list2.add(cmn3);
            list2.add(cmn4);
            list2.add(cmn5);
            list2.add(cmn6);
            categories.put("styles", list2);
        }

        {
            ArrayList<Common> list3 = new ArrayList<Common>();
            Common cmn = new Common();
            // Colour ids run 200 to 203 in display order.
            cmn.id = 200;
            cmn.iconResId = R.drawable.color_cold;
            cmn.name = "冷色";
            Common cmn1 = new Common();
            cmn1.id = 201;
            cmn1.iconResId = R.drawable.color_warm;
            cmn1.name = "暖色";
            Common cmn2 = new Common();
            cmn2.id = 202;
            cmn2.iconResId = R.drawable.color_neutral;
            cmn2.name = "中性";
            Common cmn3 = new Common();
            cmn3.id = 203;
            cmn3.iconResId = R.drawable.color_fasion;
            cmn3.name = "时尚色";
            list3.add(cmn);
            list3.add(cmn1);
            list3.add(cmn2);
            list3.add(cmn3);
            categories.put("colorStyle", list3);
        }
    }

}
