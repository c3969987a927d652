package com.rentelor.beautycn.bean;

/**
 * One comment in a WorkView's discussion list.
 */
public class WorkDiscuss {
}
