package com.rentelor.beautycn.bean;

/**
 * The order attached to a Gicm14 record.
 */
public class OrderInfo {
}
