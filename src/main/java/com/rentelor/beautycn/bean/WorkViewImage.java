package com.rentelor.beautycn.bean;

/**
 * One image in a WorkView's image list.
 */
public class WorkViewImage {
}
