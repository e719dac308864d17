/*
 * Carries a single string, image, read and written directly without accessors.
 */
package com.obnoto.brandnewtube.Model;

public class SliderModel {
    public String image;
}
