/*
 * Plain bean for one business circle: its id and its name.
 */
package com.rentelor.beautycn.bean;

public class Circle {

    public String id;

    /**
     * 商圈名称
     */
    public String circleName;

}
