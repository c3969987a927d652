package com.rentelor.beautycn.bean;

/**
 * One image of a hairstyle shown in ShowHair.
 */
public class ImageInfo {
}
