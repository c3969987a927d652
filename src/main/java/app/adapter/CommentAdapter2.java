package app.adapter;

import android.content.Context;

import com.rentelor.beautycn.activity.R;
import com.rentelor.beautycn.bean.CommentAdvisory;

import java.util.List;

/**
 * 询问的评论列表: the comment rows of adapter.CommentAdapter in the question's row layout.
 */
public class CommentAdapter2 extends adapter.CommentAdapter {

	public CommentAdapter2(Context context, List<CommentAdvisory> comments) {
		super(context, comments, R.layout.mei_zixun_comment_item);
	}
}
