/*
 * Feeds an ExpandableListView with string group headers and, under each, a list of member cards
 * whose row shows card number, shop, holder, card type, masked phone and a QR code of the card id.
 * groups and childrenData are parallel lists indexed by group position and can be replaced
 * independently through the setters. Group rows use a fixed layout and ignore the group string,
 * while child rows are recycled through a CardHolder kept in the view tag.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.BitmapUtil;
import app.util.Utils;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.MemberCard;

import java.util.List;

/**
 * 会员卡列表二级适配器
 */
public class MemberCardAdapter extends BaseExpandableListAdapter {

    private List<String> groups;//一级数据集合
    /**
     * Index i holds the cards shown under groups index i; a null inner list counts as zero
     * children.
     */
    private List<List<MemberCard>> childrenData;//二级数据集合，会员卡
    private LayoutInflater inflater;
    Context context;

    public MemberCardAdapter(Context context, List<String> groupsData,
                             List<List<MemberCard>> children) {
        this.context = context;
        this.childrenData = children;
        this.groups = groupsData;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setChildren(List<List<MemberCard>> mcs) {
        this.childrenData = mcs;
    }

    public void setGroups(List<String> gps) {
        this.groups = gps;
    }

    @Override
    public int getGroupCount() {
        return groups != null ? groups.size() : 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Guards only against a null outer list or a null inner entry; a groupPosition past the
        // end of childrenData still throws IndexOutOfBoundsException.
        return childrenData != null && childrenData.get(groupPosition) != null
                ? childrenData.get(groupPosition).size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childrenData.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Ids are plain positions, so they stay stable only while the lists are not reordered.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The inflated header is returned without binding any data, so every group row looks the
        // same whatever its string.
        if (null == convertView)
            convertView = inflater.inflate(R.layout.user_center_card_group_item, null);
        return convertView;
    }


    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        CardHolder holder;

        if (null == convertView) {
            convertView = inflater.inflate(R.layout.user_center_card_item, null);
            holder = new CardHolder();
            holder.cardNoView = (TextView) convertView.findViewById(R.id.tv_cardno);
            holder.shopNameView = (TextView) convertView.findViewById(R.id.tv_shopname);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_myname);
            holder.cardTypeView = (TextView) convertView.findViewById(R.id.tv_cardtype);
            holder.phoneView = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.qrView = (ImageView) convertView.findViewById(R.id.iv_QRCode);
            convertView.setTag(holder);
        } else {
            holder = (CardHolder) convertView.getTag();
        }

        // A null card skips all binding, leaving a recycled row with the previous card's texts and
        // QR image.
        MemberCard cm = (MemberCard) getChild(groupPosition, childPosition);

        if (cm != null) {
            //卡号
            Utils.setTextOrUnknown(holder.cardNoView, cm.getCardId());
            //店名
            Utils.setTextOrUnknown(holder.shopNameView, cm.getShopName());
            //持有人
            Utils.setTextSafe(holder.nameView, cm.getName(), "匿名");
            //卡类型
            Utils.setTextSafe(holder.cardTypeView, cm.getCardType(), "会员卡");
            //手机
            String mobile = Utils.maskPhone(cm.getPhone(), "未知");
            holder.phoneView.setText(mobile);
            //二维码
            BitmapUtil.createQrBitmap(cm.getCardId(), 200, 200);
            try {
                // The QR bitmap is generated again on every bind at 200 by 200 pixels; a null
                // result falls back to the launcher icon from the emptylayout library's resources.
                Bitmap bitmap = BitmapUtil.createQrBitmap(cm.getCardId(), 200, 200);
                if (bitmap == null) {
                    holder.qrView.setImageResource(com.quadaren.emptylayout.R.drawable.ic_launcher);
                } else {
                    holder.qrView.setImageBitmap(bitmap);
                }
            } catch (Exception e) {
                // After a failure the toast is shown but the ImageView keeps whatever image the
                // recycled row last had.
                e.printStackTrace();
                Utils.showToast(context, "转换二维码失败，请稍后重试");
            }
        }


        return convertView;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private final class CardHolder {
        TextView shopNameView;
        TextView cardNoView;
        TextView nameView;
        TextView cardTypeView;
        TextView phoneView;
        ImageView qrView;
    }


}
