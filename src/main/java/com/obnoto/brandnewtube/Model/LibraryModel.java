/*
 * Plain mutable holder; image and count start at 0 and title null until assigned.
 */
package com.obnoto.brandnewtube.Model;

public class LibraryModel {
    public int image, count;
    public String title;
}
