/*
 * Bean grouping the circles of one area under its city's code and name.
 */
package com.rentelor.beautycn.bean;

import java.util.List;

public class CityCircle {

    public String areaCode;

    public String areaName;

    public String cityCode;

    public String cityName;

    public List<Circle> circles;

}
