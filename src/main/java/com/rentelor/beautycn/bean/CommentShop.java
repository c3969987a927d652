package com.rentelor.beautycn.bean;

import java.util.List;

/**
 * A shop review with its replies. level is a primitive int, so it reads 0 when unset.
 */
public class CommentShop {
	/**
	 * ID
	 */
	public String id;

	/**
	 * 用户
	 */
	public UserTO user;

	/**
	 * 评论内容
	 */
	public String content;

	/**
	 * 评星
	 */
	public int level;

	/**
	 * 店铺的ID
	 */
	public String shopId;

	/**
	 * 用户名
	 */
	public String name;
	
	/**
	 * 头像
	 */
	public String avatar;

	/**
	 * 创建时间
	 */
	public long createDate;

	/**
	 * 评论人回复
	 */
	public List<Reply> replies;
}
