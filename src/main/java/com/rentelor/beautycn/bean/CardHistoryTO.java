package com.rentelor.beautycn.bean;

/**
 * One entry in a member card's history.
 */
public class CardHistoryTO {
}
